/*
 * A centred text view that draws its text with the typeface from the asset fonts/fontawsome.otf.
 * Both constructors call createView once the superclass is set up.
 */
package com.renvovia.ekhidmat.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class FontAwsome extends AppCompatTextView
{
    public Context context;

    public FontAwsome(Context context)
    {
        super(context);
        this.context = context;
        createView();
    }

    public FontAwsome(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        createView();
    }

    private void createView()
    {
        setGravity(Gravity.CENTER);
        // The typeface is loaded again for each new view, and a missing asset makes
        // createFromAsset throw a RuntimeException.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/fontawsome.otf"));
    }
}
