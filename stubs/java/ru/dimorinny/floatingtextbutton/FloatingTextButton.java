// Stand-in for ru.dimorinny:floating-text-button: a clickable frame a layout can hold.
package ru.dimorinny.floatingtextbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatingTextButton extends FrameLayout {

    public FloatingTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
