/*
 * Supplies the background picker grid and inserts a native ad cell after every twelve backgrounds.
 * Each adapter position is mapped to a list index by skipping the ad slots before it. Background
 * cells report taps back through this adapter to an optional listener. Ad cells show an ad picked
 * at random from the application's shared ad list.
 */
package app.ui.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.logomaker.MyApplication;
import com.velnonor.logomaker.view.BackgroundItemView;
import com.velnonor.logomaker.view.BaseNativeAdViewSquare;
import com.photo_lab.logo_maker.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BackgroundItemView.OnBackgroundSelectedListener {
    /**
     * Optional; while it is null, selections are dropped.
     */
    public BackgroundListener listener;
    public List<String> backgrounds = CollectionsKt.emptyList();

    public List<String> getImages() {
        return backgrounds;
    }

    /**
     * Replaces the list reference only; no notify call is made here, so the grid changes only
     * after the adapter is refreshed elsewhere.
     */
    public void setImages(List<String> images) {
        backgrounds = images;
    }

    @Override
    public void onBackgroundSelected(@NotNull String backgroundPath) {
        Intrinsics.checkNotNullParameter(backgroundPath, "stickerPath");
        // The path is forwarded unchanged from the tapped BackgroundItemView.
        BackgroundListener backgroundListener = this.listener;
        if (backgroundListener != null) {
            backgroundListener.onBackgroundSelected(backgroundPath);
        }
    }

    /**
     * Examples: 24 backgrounds give 26 cells, with ads at positions 12 and 25; 11 backgrounds give
     * 11 cells and no ad.
     */
    @Override
    public int getItemCount() {
        // One native ad slot for every 12 backgrounds
        return this.backgrounds.size() + this.backgrounds.size() / 12;
    }

    @Override
    public int getItemViewType(int position) {
        // Every 13th position is a native ad (type 0), the rest are backgrounds (type 1)
        return (position + 1) % 13 != 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (getItemViewType(position) != 0) {
            // The index subtracts the ads that come before this position: position 13 maps to 13 -
            // 14/13 = 12, and position 24 maps to 24 - 25/13 = 23.
            if (viewHolder instanceof BackgroundHolder) {
                ((BackgroundHolder) viewHolder).backgroundView.setBackground(this.backgrounds.get(position - ((position + 1) / 13)));
            }
        } else if (viewHolder instanceof AdHolder) {
            // With no ads in MyApplication.items, the ad cell is left as inflated or as last
            // bound. Otherwise each bind picks a random ad, so a cell scrolled back into view can
            // show a different one.
            if (MyApplication.items.isEmpty()) {
                return;
            }
            ((AdHolder) viewHolder).adView.showNativeAd(CollectionsKt.random(MyApplication.items, Random.Default), R.layout.item_native_ad_square_90_sdp);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View type 1 builds a background cell that reports taps to this adapter; type 0 builds a
        // square native ad cell.
        if (viewType != 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_item_view, parent, false);
            BackgroundItemView backgroundItemView = (BackgroundItemView) inflate.findViewById(R.id.view_background_item);
            backgroundItemView.setListener(this);
            Intrinsics.checkNotNullExpressionValue(backgroundItemView, "backgroundItemView");
            return new BackgroundHolder(backgroundItemView);
        }
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_view_square, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "LayoutInflater.from((par\u2026ew_square, parent, false)");
        BaseNativeAdViewSquare baseNativeAdViewSquare = (BaseNativeAdViewSquare) inflate2.findViewById(R.id.view_native_ad_square);
        Intrinsics.checkNotNullExpressionValue(baseNativeAdViewSquare, "nativeAdView");
        return new AdHolder(baseNativeAdViewSquare);
    }

    public interface BackgroundListener {
        void onBackgroundSelected(@NotNull String backgroundPath);

        void onStickerPicked(@NotNull String stickerPath);
    }

    public static final class BackgroundHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final BackgroundItemView backgroundView;

        public BackgroundHolder(@NotNull BackgroundItemView backgroundItemView) {
            // itemView is the root of the inflated layout, while backgroundView keeps the inner
            // view that onBindViewHolder binds.
            super(backgroundItemView.getRootView());
            this.backgroundView = backgroundItemView;
        }
    }

    public static final class AdHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final BaseNativeAdViewSquare adView;

        public AdHolder(@NotNull BaseNativeAdViewSquare baseNativeAdViewSquare) {
            // As with the background holder, the root view becomes itemView and the inner ad view
            // is kept for binding.
            super(baseNativeAdViewSquare.getRootView());
            this.adView = baseNativeAdViewSquare;
        }
    }
}
