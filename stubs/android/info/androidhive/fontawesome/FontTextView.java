/*
 * Stand-in for FontTextView of info.androidhive:fontawesome, which no registry serves: a TextView
 * drawn with the FontAwesome font that android-iconify-fontawesome ships as an asset.
 */
package info.androidhive.fontawesome;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "iconify/android-iconify-fontawesome.ttf"));
    }
}
