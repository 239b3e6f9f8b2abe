/*
 * Stand-in for SquarePinField of com.poovam:pin-edittext-field, which no registry serves: the
 * PinField stand-in, drawn as a plain EditText.
 */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

public class SquarePinField extends PinField {
    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
