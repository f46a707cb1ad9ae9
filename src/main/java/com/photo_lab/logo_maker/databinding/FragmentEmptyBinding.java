/*
 * Inflates fragment_empty without a parent and wraps its root, which must be a LinearLayout or the
 * cast fails. No child views are looked up, so getRoot only hands that root to whoever attaches
 * it.
 */
package com.photo_lab.logo_maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.photo_lab.logo_maker.R;

/**
 * Empty tool panel.
 */
public final class FragmentEmptyBinding {
    private final LinearLayout rootView;

    private FragmentEmptyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEmptyBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_empty, null, false);
        return new FragmentEmptyBinding((LinearLayout) view);
    }

}
