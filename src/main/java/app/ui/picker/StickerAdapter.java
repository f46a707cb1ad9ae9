/*
 * Supplies the sticker picker grid and inserts a native ad cell after every twelve stickers.
 * Adapter positions are mapped to list indices by skipping the ad slots before them. Sticker cells
 * report taps through this adapter to an optional listener. Ad cells show an ad picked at random
 * from the application's shared ad list.
 */
package app.ui.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.logomaker.MyApplication;
import com.velnonor.logomaker.view.BaseNativeAdViewSquare;
import com.velnonor.logomaker.view.StickerItemView;
import com.photo_lab.logo_maker.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickerItemView.OnStickerSelectedListener {
    /**
     * Sticker paths, shown in list order between ad slots; this class never calls a notify method
     * when the list changes.
     */
    public List<String> stickers;
    /**
     * Optional; while it is null, taps on stickers are dropped.
     */
    public StickerListener listener;

    public StickerAdapter() {
        this.stickers = new ArrayList<>();
    }

    @Override
    public void onStickerSelected(final String s) {
        Intrinsics.checkNotNullParameter(s, "stickerPath");
        final StickerListener listener = this.listener;
        if (listener != null) {
            listener.onStickerSelected(s);
        }
    }

    /**
     * Examples: 36 stickers give 39 cells, with ads at positions 12, 25 and 38; 12 stickers give
     * 13 cells, with the ad last at position 12.
     */
    @Override
    public int getItemCount() {
        // One native ad slot for every 12 stickers
        return this.stickers.size() + this.stickers.size() / 12;
    }

    @Override
    public int getItemViewType(final int n) {
        // Every 13th position is a native ad (type 0), the rest are stickers (type 1)
        return (n + 1) % 13 != 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder viewHolder, final int n) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The index subtracts the ads before this position: position 14 maps to 14 - 15/13 = 13,
        // and position 38 is an ad and never reaches this branch.
        if (this.getItemViewType(n) != 0) {
            if (viewHolder instanceof StickerHolder) {
                ((StickerHolder) viewHolder).stickerView.setSticker(this.stickers.get(n - ((n + 1) / 13)));
            }
        } else if (viewHolder instanceof AdHolder) {
            // With no ads in MyApplication.items, the ad cell is left as inflated or as last
            // bound. Otherwise a random ad is chosen on every bind.
            if (MyApplication.items.isEmpty()) {
                return;
            }
            ((AdHolder) viewHolder).adView.showNativeAd(CollectionsKt.random(MyApplication.items, Random.Default), R.layout.item_native_ad_square_90_sdp);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View type 0 builds a square native ad cell; any other type builds a sticker cell that
        // reports taps to this adapter.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_view_square, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from((par\u2026ew_square, parent, false)");
            BaseNativeAdViewSquare baseNativeAdViewSquare = (BaseNativeAdViewSquare) inflate.findViewById(R.id.view_native_ad_square);
            Intrinsics.checkNotNullExpressionValue(baseNativeAdViewSquare, "nativeAdView");
            return new AdHolder(baseNativeAdViewSquare);
        }
        StickerItemView stickerItemView = (StickerItemView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_item_view, parent, false).findViewById(R.id.view_sticker_item);
        stickerItemView.setListener(this);
        Intrinsics.checkNotNullExpressionValue(stickerItemView, "stickerItemView");
        return new StickerHolder(stickerItemView);
    }

    public interface StickerListener {
        void onStickerSelected(@NotNull final String stickerPath);
    }


    public static final class StickerHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final StickerItemView stickerView;

        public StickerHolder(@NotNull final StickerItemView stickerItemViewMvc) {
            // itemView is the root of the inflated layout, while stickerView is the inner view
            // that onBindViewHolder binds.
            super(stickerItemViewMvc.getRootView());
            this.stickerView = stickerItemViewMvc;
        }
    }

    public static final class AdHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final BaseNativeAdViewSquare adView;

        public AdHolder(@NotNull final BaseNativeAdViewSquare baseNativeAdViewSquare) {
            super(baseNativeAdViewSquare.getRootView());
            this.adView = baseNativeAdViewSquare;
        }
    }
}
