/*
 * A Button subclass whose constructors apply the Black Helvetica asset font through the nested
 * helper, which loads it via FontUtils.
 */
package com.teltalix.mathsmatch.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.widget.Button;

import com.teltalix.mathsmatch.R;

public class DButton extends AppCompatButton {

    public DButton(Context context) {
        super(context);
        TextViewHelper.setTypeface(context, this);
    }

    public DButton(Context context, AttributeSet attrs) {

        super(context, attrs);
        TextViewHelper.setTypeface(context, this);
    }

    public static class TextViewHelper {

        /**
         * Both fields are static, so each call overwrites them for every button.
         */
        private static Typeface typeface;
        private static int type;

        /**
         * Maps the fontType attribute through FontUtils.getTypeface; neither constructor calls
         * this overload.
         */
        public static void setTypeface(Context context, Button textView, AttributeSet attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DTextView);
            try {
                // Reads fontType and defaults to 1, which FontUtils.getTypeface maps to Black.
                type = a.getInt(R.styleable.DTextView_fontType, 1);

                typeface = FontUtils.getTypeface(context, type);
            } finally {
                // Doing this in finally returns the TypedArray even when reading the attribute
                // throws.
                a.recycle();
            }
            textView.setTypeface(typeface);
        }

        public static void setTypeface(Context context, Button textView) {

            // Passing false selects the Black file, so buttons built through the constructors
            // ignore any fontType set in XML.
            typeface = FontUtils.createTypeface(context, false);
            textView.setTypeface(typeface);
        }
    }
}
