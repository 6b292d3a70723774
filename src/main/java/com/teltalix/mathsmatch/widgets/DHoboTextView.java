package com.teltalix.mathsmatch.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view in the Hobo typeface, which also reads back the number it shows.
 */
public class DHoboTextView extends TextView {

    public DHoboTextView(Context context) {
        super(context);
        setHoboTypeface(context);
    }

    public DHoboTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHoboTypeface(context);
    }

    private void setHoboTypeface(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Hobo.ttf"));
    }

    /**
     * The number shown, or 0 while the text is not a number.
     */
    public int getInt() {
        try {
            return Integer.parseInt(getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
