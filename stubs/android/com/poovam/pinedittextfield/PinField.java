/*
 * Stand-in for PinField of com.poovam:pin-edittext-field, which no registry serves: an EditText
 * that reports the code once it reaches its length (android:maxLength, else 4).
 */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinField extends AppCompatEditText {
    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        onTextCompleteListener = listener;
    }

    private int getLength() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return 4;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onTextCompleteListener != null && text.length() == getLength()) {
            onTextCompleteListener.onTextComplete(text.toString());
        }
    }

    public interface OnTextCompleteListener {
        /** The return value is not used by this stand-in. */
        boolean onTextComplete(String enteredText);
    }
}
