package com.fenvalio.main.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText drawn in the app font. The font is not loaded in the layout editor.
 */
public class SalesLifeEditText extends AppCompatEditText {

    public SalesLifeEditText(Context context) {
        super(context);
        init(context);
    }

    public SalesLifeEditText(Context context, AttributeSet attrs) {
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
