/*
 * A list cell that inflates item_bg_category_child into itself. Once inflation finishes, it caches
 * its image, card and shimmer children in public fields for a caller to fill. It also holds a
 * selection listener set through setListener.
 */
package com.velnonor.logomaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.photo_lab.logo_maker.R;

public final class BGCategoryChildView extends FrameLayout {

    public ImageView bgImage;
    public MaterialCardView bgCard;
    public ShimmerFrameLayout layoutShimmerEffect;
    public OnCategoryChildSelectedListener listener;

    /**
     * Inflating with this as root attaches the layout's views as children. The lookups wait for
     * onFinishInflate, which Android runs only when this view itself is inflated from XML. A view
     * built in code with this constructor alone keeps null fields.
     */
    public BGCategoryChildView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.item_bg_category_child, this);
    }

    /**
     * Each cast throws ClassCastException if the layout gives that id a view of another type. An
     * id missing from the layout leaves its field null.
     */
    private final void getReferences() {
        View findViewById = this.findViewById(R.id.img_category_child);
        this.bgImage = (ImageView) findViewById;
        View findViewById2 = this.findViewById(R.id.card_category_child);
        this.bgCard = (MaterialCardView) findViewById2;
        View findViewById3 = this.findViewById(R.id.layout_shimmer_effect);
        this.layoutShimmerEffect = (ShimmerFrameLayout) findViewById3;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.getReferences();
    }

    public final void setListener(OnCategoryChildSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Callback carrying the chosen background type and its image path.
     */
    public interface OnCategoryChildSelectedListener {
        void onChildSelected(String backgroundType, String imagePath);
    }
}
