/*
 * Binder for one note row. The constructor takes the holder and its item view and assigns three
 * fields. Unbind releases them once and throws if called again.
 */
package com.fenvalio.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

/**
 * Sets and clears the three note row fields by view id. Each lookup requires the view to exist
 * with the given type.
 */
public class NoteViewHolder_ViewBinding implements Unbinder {
    private NoteViewHolder target;

    /**
     * There is no single-argument constructor here: a view holder has no window, so the row view
     * must be passed as source.
     */
    @UiThread
    public NoteViewHolder_ViewBinding(NoteViewHolder target, View source) {
        this.target = target;

        target.mIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mIcon'", ImageView.class);
        target.mNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'mNote'", SalesLifeTextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.note_description, "field 'mDescription'", SalesLifeTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NoteViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeat call throw.
        this.target = null;

        target.mIcon = null;
        target.mNote = null;
        target.mDescription = null;
    }
}
