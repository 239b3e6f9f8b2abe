package com.renvovia.ekhidmat.util;

import com.google.gson.Gson;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedInput;

/**
 * Parses responses with a lenient JsonReader, which accepts input strict Gson rejects, such as
 * unquoted names or single-quoted strings.
 */
public class LenientGsonConverter extends GsonConverter
{
    public Gson mGson;

    public LenientGsonConverter(Gson gson)
    {
        super(gson);
        mGson = gson;
    }

    public LenientGsonConverter(Gson gson, String charset)
    {
        super(gson, charset);
        mGson = gson;
    }

    private void closeStream(TypedInput in)
    {
        try
        {
            in.in().close();
        } catch (IOException e)
        {

        }
    }

    @Override
    public Object fromBody(TypedInput typedInput, Type type) throws ConversionException
    {
        Object result;
        try
        {
            // The reader uses the platform default charset, even when a charset was passed to the
            // second constructor.
            JsonReader jsonReader = new JsonReader(new InputStreamReader(typedInput.in()));
            jsonReader.setLenient(true);
            result = mGson.fromJson(jsonReader, type);
        } catch (IOException ex)
        {
            // On IOException the same input is handed to the superclass.
            return super.fromBody(typedInput, type);
        }
        // The stream is closed only after a successful parse.
        closeStream(typedInput);
        return result;
    }
}
