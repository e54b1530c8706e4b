package com.fenvalio.main.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView drawn in the app font. The font is not loaded in the layout editor.
 */
public class SalesLifeTextView extends AppCompatTextView {

    public SalesLifeTextView(Context context) {
        super(context);
        init(context);
    }

    public SalesLifeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (!isInEditMode()) {
            // Keeps a bold or italic textStyle set in the layout
            Typeface current = getTypeface();
            setTypeface(TypeFaceSingleton.getInstance().getTypeface(context), current != null ? current.getStyle() : Typeface.NORMAL);
        }
    }
}
