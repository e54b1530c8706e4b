/*
 * Creates one shared holder on first request and loads the font Typeface from assets the first
 * time it is asked for. Both methods are synchronized, so concurrent callers get the same objects.
 */
package com.fenvalio.main.ui;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the app font from assets/fonts/SalesLife.ttf once and hands out the same Typeface.
 */
public class TypeFaceSingleton {
    private static TypeFaceSingleton instance;
    private Typeface typeface;

    private TypeFaceSingleton() {}

    public static synchronized TypeFaceSingleton getInstance() {
        if (instance == null) {
            instance = new TypeFaceSingleton();
        }
        return instance;
    }

    public synchronized Typeface getTypeface(Context context) {
        if (typeface == null) {
            // Assets are reached through the application context, and the caller's context is not
            // kept.
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/SalesLife.ttf");
        }
        return typeface;
    }
}
