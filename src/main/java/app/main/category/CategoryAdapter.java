/*
 * Lists background categories in a RecyclerView and mixes a native ad into every fourth row.
 * categoryData pairs category names with each category's item list, and the two lists are indexed
 * in parallel, so the second must be at least as long as the first. Each category row gets a fresh
 * child adapter for its items, and the row view is registered with this adapter as its listener.
 * Selections reaching onCategorySelected and onImageSelected are passed on to listener, or dropped
 * when it is null.
 */
package app.main.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.logomaker.MyApplication;
import com.velnonor.logomaker.view.BGCategoryView;
import com.velnonor.logomaker.view.BaseNativeAdView;
import com.photo_lab.logo_maker.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.view.listener.BackgroundCategoryClickListener;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BGCategoryView.OnCategorySelectedListener {
    public CategoryAdapter.CategoryListener listener;
    /**
     * Passed to each child adapter on bind, which derives its cell sizes from it.
     */
    public int imageSize;
    /**
     * Starts as two empty lists, so the adapter shows nothing until real data is assigned.
     */
    public kotlin.Pair<? extends List<String>, ? extends List<List<String>>> categoryData = new kotlin.Pair<>(new ArrayList<>(), new ArrayList<>());

    @Override
    public int getItemCount() {
        // One ad slot per three categories, e.g. 6 categories give 6 + 2 = 8 rows with ads at
        // positions 3 and 7; with 3 categories the ad is the last row.
        return this.categoryData.getFirst().size() + this.categoryData.getFirst().size() / 3;
    }

    // Every fourth position holds a native ad (type 0), the others a category (type 1).
    @Override
    public int getItemViewType(int position) {
        return (position + 1) % 4 == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Object holder;
        BGCategoryView categoryView;
        View adView;
        // Only type 0 gets the ad layout; every other type gets a category row wired back to this
        // adapter.
        if (viewType != 0) {
            categoryView = (BGCategoryView)LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_view, parent, false).findViewById(R.id.view_bg_category);
            categoryView.setListener((BGCategoryView.OnCategorySelectedListener)this);
            Intrinsics.checkNotNullExpressionValue(categoryView, "categoryView");
            holder = new CategoryAdapter.CategoryViewHolder(categoryView);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            adView = inflater.inflate(R.layout.native_ad_view_medium, parent, false);

            Intrinsics.checkNotNullExpressionValue(adView, "LayoutInflater.from((par…ew_medium, parent, false)");
            BaseNativeAdView nativeAdView = (BaseNativeAdView)adView.findViewById(R.id.view_native_ad_medium);
            Intrinsics.checkNotNullExpressionValue(nativeAdView, "nativeAdView");
            holder = new CategoryAdapter.AdViewHolder(nativeAdView);
        }

        return (RecyclerView.ViewHolder)holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (this.getItemViewType(position) != 0) {
            if (holder instanceof CategoryAdapter.CategoryViewHolder) {
                // Subtracts the ads before this position to find the category index, e.g. position
                // 5 has (5 + 1) / 4 = 1 ad before it, so it shows category 4.
                int adOffset = (position + 1) / 4;
                String category = this.categoryData.getFirst().get(position - adOffset);
                List<String> categoryItem = this.categoryData.getSecond().get(position - adOffset);
                BGCategoryView categoryView = ((CategoryAdapter.CategoryViewHolder)holder).categoryView;
                int imageSize = this.imageSize;
                // An empty name leaves the arrow and the shimmer placeholders as they are; any
                // other name shows the arrow and hides both shimmers.
                if (!Intrinsics.areEqual(category, "")) {
                    ImageView imgArrow = categoryView.imgArrow;
                    if (imgArrow == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imgArrow");
                        throw null;
                    }
                    imgArrow.setVisibility(View.VISIBLE);
                    FrameLayout shimmerText = categoryView.layoutShimmerEffectText;
                    if (shimmerText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutShimmerEffectText");
                        throw null;
                    }
                    shimmerText.setVisibility(View.GONE);
                    FrameLayout shimmerImage = categoryView.layoutShimmerEffectImage;
                    if (shimmerImage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutShimmerEffectImage");
                        throw null;
                    }
                    shimmerImage.setVisibility(View.GONE);
                }
                TextView categoryTitle = categoryView.categoryTitle;
                if (categoryTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryTitle");
                    throw null;
                }
                categoryTitle.setText(category);
                // The child adapter gets its own copy of the items, so later adds or removals in
                // categoryData's lists don't reach a bound row.
                ArrayList<String> childItems = new ArrayList<>();
                childItems.addAll(categoryItem);
                // A new child adapter is built on every bind, replacing the one from the view's
                // previous position.
                CategoryChildAdapter childAdapter = categoryView.categoryChildAdapter = new CategoryChildAdapter(category, childItems, imageSize);
                RecyclerView categoryRecyclerView = categoryView.categoryRecyclerView;
                if (categoryRecyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
                    throw null;
                }
                categoryRecyclerView.setAdapter(childAdapter);
                categoryRecyclerView.setHasFixedSize(true);
                categoryRecyclerView.setNestedScrollingEnabled(false);
                CategoryChildAdapter categoryChildAdapter = categoryView.categoryChildAdapter;
                if (categoryChildAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryChildAdapter");
                    throw null;
                }
                // Child selections go to the row view, which this adapter registered itself with
                // in onCreateViewHolder.
                categoryChildAdapter.listener = categoryView;
                ImageView arrow = categoryView.imgArrow;
                if (arrow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgArrow");
                    throw null;
                }
                // The arrow listener is rebuilt on each bind so it carries this row's category.
                arrow.setOnClickListener(new BackgroundCategoryClickListener(categoryView, category));
            }
        } else if (holder instanceof CategoryAdapter.AdViewHolder) {
            // With no loaded ads the ad row is left unchanged.
            if (MyApplication.items.isEmpty()) {
                return;
            }

            ((CategoryAdapter.AdViewHolder)holder).adView.showNativeAd(kotlin.collections.CollectionsKt.random(MyApplication.items, kotlin.random.Random.Default), R.layout.item_native_ad_view_medium);
        }

    }

    @Override
    public void onCategorySelected(String category, String imagePath) {
        Intrinsics.checkNotNullParameter(category, "backgroundType");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        CategoryAdapter.CategoryListener categoryListener = this.listener;
        // Nothing happens when no listener is set.
        if (categoryListener != null) {
            categoryListener.onCategorySelected(category, imagePath);
        }
    }

    @Override
    public void onImageSelected(String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        CategoryAdapter.CategoryListener categoryListener = this.listener;
        if (categoryListener != null) {
            categoryListener.onImageSelected(category);
        }
    }

    /**
     * Receiver for selections from any category row: a background type plus image path, or just a
     * category.
     */
    public interface CategoryListener {
        void onCategorySelected(String backgroundType, String imagePath);

        void onImageSelected(String category);
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final BaseNativeAdView adView;

        public AdViewHolder(BaseNativeAdView adView) {
            // getRootView climbs to the top of the inflated layout, which is not attached yet, so
            // the whole layout becomes itemView while adView keeps the inner view.
            super(adView.getRootView());
            Intrinsics.checkNotNullParameter(adView, "baseNativeAdView");
            this.adView = adView;
        }
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final BGCategoryView categoryView;

        public CategoryViewHolder(BGCategoryView categoryView) {
            // As in AdViewHolder, the inflated layout's root becomes itemView.
            super(categoryView.getRootView());
            Intrinsics.checkNotNullParameter(categoryView, "BGCategoryItemViewMvc");
            this.categoryView = categoryView;
        }
    }
}
