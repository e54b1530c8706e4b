/*
 * Finds the seven views of a main-menu tile by id and assigns them to a MainItemViewHolder. unbind
 * sets them all back to null. The fields must be package-visible for these assignments to compile.
 */
package com.fenvalio.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class MainItemViewHolder_ViewBinding implements Unbinder {
    private MainItemViewHolder target;

    @UiThread
    public MainItemViewHolder_ViewBinding(MainItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view's type does not match, so
        // main_menu_tile must contain all seven views.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", SalesLifeTextView.class);
        target.mBackground = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'mBackground'", LinearLayout.class);
        target.mUpperSection = Utils.findRequiredViewAsType(source, R.id.upper_section, "field 'mUpperSection'", SalesLifeTextView.class);
        target.mLowerSection = Utils.findRequiredViewAsType(source, R.id.lower_section, "field 'mLowerSection'", LinearLayout.class);
        target.mNumbers = Utils.findRequiredViewAsType(source, R.id.stats_numbers, "field 'mNumbers'", SalesLifeTextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.stats_title, "field 'mTitle'", SalesLifeTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainItemViewHolder target = this.target;
        // Guards against a double unbind: the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the exception above.
        this.target = null;

        target.mIcon = null;
        target.mName = null;
        target.mBackground = null;
        target.mUpperSection = null;
        target.mLowerSection = null;
        target.mNumbers = null;
        target.mTitle = null;
    }
}
