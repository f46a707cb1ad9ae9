/*
 * A sticker-category cell that inflates dialog_sticker_category. In onFinishInflate it caches its
 * title, icon, shimmer, layout and selection-marker views in public fields for a caller to fill.
 * It also holds an EditorPrefs and a category listener, each set through its own setter.
 */
package com.velnonor.logomaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.prefs.EditorPrefs;
import app.view.listener.BaseDialogCategoryView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.photo_lab.logo_maker.R;

public final class DialogCategoryView extends BaseDialogCategoryView {

    public TextView titleText;
    public ImageView imageSticker;
    public ShimmerFrameLayout shimmerLayout;
    public ConstraintLayout categoryLayout;
    /**
     * Typed as plain View, so the id may name any kind of view without a cast failing.
     */
    public View selectedItemView;
    public OnDialogCategorySelectedListener listener;
    public EditorPrefs defaultSharedPref;
    /**
     * The same view as titleText, under the name the thumbnail target uses.
     */
    public TextView stickerCategoryName;

    public DialogCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.dialog_sticker_category, this);
    }

    private final void getReferences() {
        // The lookups below run only from onFinishInflate; a wrong view type at any id throws
        // ClassCastException.
        View findViewById = this.findViewById(R.id.txt_category_title);
        this.titleText = (TextView) findViewById;
        View imageView = this.findViewById(R.id.card_sticker_category);
        MaterialCardView card = (MaterialCardView) imageView;
        View findViewById2 = this.findViewById(R.id.layout_shimmer_effect);
        this.shimmerLayout = (ShimmerFrameLayout) findViewById2;
        View findViewById3 = this.findViewById(R.id.img_category_icon);
        this.imageSticker = (ImageView) findViewById3;
        View findViewById4 = this.findViewById(R.id.layout_category);
        this.categoryLayout = (ConstraintLayout) findViewById4;
        View findViewById5 = this.findViewById(R.id.view_selected_item);
        this.selectedItemView = findViewById5;
        this.stickerCategoryName = this.titleText;
    }

    /**
     * Static accessor for the cached icon view; it returns null if called before that view's
     * onFinishInflate.
     */
    public static ImageView getImageSticker(DialogCategoryView view) {
        return view.imageSticker;
    }

    public final EditorPrefs getDefaultSharedPref() {
        return this.defaultSharedPref;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.getReferences();
    }

    public final void setDefaultSharedPref(EditorPrefs editorPrefs) {
        this.defaultSharedPref = editorPrefs;
    }


    public final void setListener(OnDialogCategorySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDialogCategorySelectedListener {
        /**
         * Reports a category by name and id, together with its sticker count.
         */
        void onDialogCategorySelected(String categoryName, int categoryId, int stickerCount);
    }
}
