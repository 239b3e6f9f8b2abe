/*
 * Retrofit converter that parses response bodies with Gson in lenient mode, reading with the
 * charset given to the constructor. It closes the body stream in a finally block once fromBody has
 * produced or failed to produce a result.
 */
package com.renvovia.ekhidmat.util;

import com.google.gson.Gson;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedInput;

public class LenientGsonConverter extends GsonConverter
{
    public Gson mGson;
    public String mCharset;

    public LenientGsonConverter(Gson gson)
    {
        super(gson);
        mGson = gson;
        mCharset = Charset.defaultCharset().name();
    }

    public LenientGsonConverter(Gson gson, String charset)
    {
        super(gson, charset);
        mGson = gson;
        mCharset = charset;
    }

    /**
     * Failures while closing are ignored, so a result already read is still returned.
     */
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
            // The reader uses the charset passed to the second constructor, else the platform
            // default.
            JsonReader jsonReader = new JsonReader(new InputStreamReader(typedInput.in(), mCharset));
            // Lenient mode accepts input that strict parsing rejects, such as {name:'x'} with an
            // unquoted name and a single-quoted value.
            jsonReader.setLenient(true);
            result = mGson.fromJson(jsonReader, type);
        } catch (IOException ex)
        {
            // An IOException here comes from typedInput.in() or from an unknown charset name in
            // the reader constructor. Gson reports parse errors as unchecked exceptions, which
            // pass through uncaught.
            return super.fromBody(typedInput, type);
        } finally
        {
            // The stream is closed whether or not the parse succeeds.
            closeStream(typedInput);
        }
        return result;
    }
}
