/*
 * Loads Helvetica Neue Cyr typefaces from the app's assets and applies them to text views.
 * createTypeface picks a weight by a boolean flag, getTypeface picks one by a numeric code, and
 * the setFont overloads assign one typeface to a single view or to every text view in a view
 * hierarchy. Each load call creates a new Typeface, and nothing is cached between calls.
 */
package com.teltalix.mathsmatch.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FontUtils {

    public static Typeface createTypeface(Context context, boolean isBold) {
        Typeface tf;
        // True loads Bold; false loads Black, the same file as getTypeface code 1.
        if (isBold) {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueCyr-Bold.otf");
        } else {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueCyr-Black.otf");
        }

        return tf;
    }

    public static void setFont(ViewGroup group, Typeface font) {
        int count = group.getChildCount();
        View v;
        for (int i = 0; i < count; i++) {
            v = group.getChildAt(i);
            // EditText and Button both extend TextView, so the cast succeeds for all three tests;
            // any other ViewGroup is searched recursively, which covers nested layouts to any
            // depth.
            if (v instanceof TextView || v instanceof EditText || v instanceof Button) {
                ((TextView) v).setTypeface(font);
            } else if (v instanceof ViewGroup)
                setFont((ViewGroup) v, font);
        }
    }

    public static void setFont(View v, Typeface font) {
        // Unlike the ViewGroup overload, this one does not recurse, so a layout passed here is
        // left unchanged.
        if ((v instanceof TextView || v instanceof EditText || v instanceof Button)) {
            ((TextView) v).setTypeface(font);
        }
    }

    public static Typeface getTypeface(Context context, int type) {

        Typeface typeface;

        // Codes 1 to 7 map in order to Black, Bold, BoldItalic, Italic, Light, Medium and
        // UltraLight.
        switch (type) {
            case 1:
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueCyr-Black.otf");
                break;
            case 2:

                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueCyr-Bold.otf");
                break;
            case 3:

                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueCyr-BoldItalic.otf");
                break;
            case 4:

                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueCyr-Italic.otf");
                break;
            case 5:

                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueCyr-Light.otf");
                break;
            case 6:

                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueCyr-Medium.otf");
                break;
            case 7:

                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueCyr-UltraLight.otf");
                break;
            // Any other code, for example 0 or 8, falls back to Black.
            default:

                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueCyr-Black.otf");
                break;
        }
        return typeface;
    }
}
