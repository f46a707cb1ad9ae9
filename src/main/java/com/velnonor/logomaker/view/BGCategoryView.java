/*
 * A category row that inflates item_bg_category and caches its arrow, title, two shimmer
 * placeholders and RecyclerView after inflation. It implements
 * CategoryChildAdapter.ChildSelectionListener. A child pick that arrives through onItemSelected is
 * passed on unchanged to the OnCategorySelectedListener set with setListener, if there is one.
 */
package com.velnonor.logomaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.main.category.CategoryChildAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.photo_lab.logo_maker.R;

public final class BGCategoryView extends FrameLayout implements CategoryChildAdapter.ChildSelectionListener {

    public ImageView imgArrow;
    public CategoryChildAdapter categoryChildAdapter;
    public TextView categoryTitle;
    public RecyclerView categoryRecyclerView;
    public ShimmerFrameLayout layoutShimmerEffectText, layoutShimmerEffectImage;
    public OnCategorySelectedListener listener;

    /**
     * The view fields stay null until onFinishInflate runs getReferences, which happens only when
     * this view is inflated from XML.
     */
    public BGCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.item_bg_category, this);
    }

    private final void getReferences() {
        View imageView = this.findViewById(R.id.img_arrow);
        this.imgArrow = (ImageView) imageView;
        View categoryLayout = this.findViewById(R.id.category_layout);
        ConstraintLayout layout = (ConstraintLayout) categoryLayout;
        View textView = this.findViewById(R.id.txt_category_title);
        this.categoryTitle = (TextView) textView;
        View shimmerLayoutText = this.findViewById(R.id.layout_shimmer_effect_text);
        this.layoutShimmerEffectText = (ShimmerFrameLayout) shimmerLayoutText;
        View shimmerLayoutImage = this.findViewById(R.id.layout_shimmer_effect_image);
        this.layoutShimmerEffectImage = (ShimmerFrameLayout) shimmerLayoutImage;
        View recycleView = this.findViewById(R.id.recycler_view_category_item);
        // A missing id leaves its field null, and a view of another type makes its cast throw
        // ClassCastException.
        this.categoryRecyclerView =(RecyclerView) recycleView;
    }

    @Override
    public void onItemSelected(String backgroundType, String imagePath) {
        // Read into a local so the null check and the call use the same reference. With no
        // listener set, the selection is dropped.
        OnCategorySelectedListener listener = this.listener;
        if (listener != null) {
            listener.onCategorySelected(backgroundType, imagePath);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        getReferences();
    }

    public final void setListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * onCategorySelected receives the type and path forwarded from onItemSelected; onImageSelected
     * takes an image path alone.
     */
    public interface OnCategorySelectedListener {
        void onCategorySelected(String backgroundType, String imagePath);
        void onImageSelected(String imagePath);
    }
}
