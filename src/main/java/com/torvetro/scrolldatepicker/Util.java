package com.torvetro.scrolldatepicker;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Util class, provides a singular method for drawable background colour
 */
public class Util {

    /**
     * Sets the fill colour of a mutated copy of the given gradient drawable.
     */
    public static Drawable setDrawableBackgroundColor(Drawable drawable, int colour) {
        // mutate() keeps this colour off drawables sharing its state; non-gradient drawables throw
        // ClassCastException here.
        GradientDrawable mutated = (GradientDrawable) drawable.mutate();
        mutated.setColor(colour);
        return mutated;
    }

}
