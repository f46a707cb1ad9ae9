/*
 * Feeds a RecyclerView of background images with a native ad slot after every 18 images, so
 * positions 18, 37, 56 and so on hold ads. Image positions map back into backgrounds by
 * subtracting the ads before them. Ad slots show a random ad from MyApplication.items, and image
 * clicks reach BackgroundPickListener through onImageClicked.
 */
package app.background;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import com.velnonor.logomaker.MyApplication;
import com.velnonor.logomaker.view.BackgroundView;
import com.velnonor.logomaker.view.BaseNativeAdViewSquare;
import com.photo_lab.logo_maker.R;

import java.util.Collections;
import java.util.List;

public final class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BackgroundView.OnBackgroundImageClickListener {
    // Every 19th position holds a native ad
    private static final int NATIVE_AD_POSITION_INTERVAL = 19;
    /**
     * Starts empty, giving zero items; both the item count and the position mapping read this
     * list.
     */
    @NonNull
    public List<String> backgrounds = Collections.emptyList();

    /**
     * May be null, and clicks are then ignored.
     */
    public BackgroundPickListener listener;

    @Override
    public void onImageClicked(@NonNull String imagePath) {
        if (listener != null) {
            listener.onBackgroundPicked(imagePath);
        }
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final BackgroundView imageView;
        public ImageViewHolder(@NonNull BackgroundView imageChildItemViewMvc) {
            super(imageChildItemViewMvc.getRootView());
            imageView = imageChildItemViewMvc;
        }
    }

    public static final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final BaseNativeAdViewSquare adView;

        public NativeAdViewHolder(@NonNull BaseNativeAdViewSquare baseNativeAdViewSquare) {
            super(baseNativeAdViewSquare.getRootView());
            adView = baseNativeAdViewSquare;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 gets the square ad layout; anything else gets a background view whose clicks
        // come back to this adapter.
        if (viewType != 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View background_view = inflater.inflate(R.layout.background_view, parent, false);
            BackgroundView categoryChildView = background_view.findViewById(R.id.view_background_view);
            categoryChildView.setListener(this);
            return new ImageViewHolder(categoryChildView);
        } else {
            View nativeAdView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.native_ad_view_square, parent, false);

            BaseNativeAdViewSquare baseNativeAdViewSquare = nativeAdView
                    .findViewById(R.id.view_native_ad_square);

            return new NativeAdViewHolder(baseNativeAdViewSquare);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 0) {
            if (holder instanceof ImageViewHolder) {
                // Each completed block of 19 positions holds one ad. For example, position 20
                // gives 20 - 21/19 = 19, the twentieth background.
                int managedPosition = position - (position + 1) / NATIVE_AD_POSITION_INTERVAL;
                String path = backgrounds.get(managedPosition);
                ((ImageViewHolder) holder).imageView.setImage(path);
            }
        } else {
            if (holder instanceof NativeAdViewHolder) {
                List<NativeAd> items = MyApplication.items;
                // With no ads loaded the holder is left unbound. Each bind picks a new random ad,
                // so a rebound slot can change ad.
                if (items.isEmpty()) return;
                // Shows a randomly chosen loaded native ad
                ((NativeAdViewHolder) holder).adView
                        .showNativeAd(kotlin.collections.CollectionsKt.random(items, kotlin.random.Random.Default), R.layout.item_native_ad_square_85_sdp);
            }
        }
    }

    // 0: native ad, 1: background image
    @Override
    public int getItemViewType(int position) {
        // Position 18 gives 19 % 19 == 0, an ad; positions 0 to 17 are all images.
        return ((position + 1) % NATIVE_AD_POSITION_INTERVAL == 0) ?
                0 : 1;
    }

    @Override
    public int getItemCount() {
        // There is one ad per full 18 images. For example, 36 backgrounds give 36 + 2 = 38 items
        // with ads at 18 and 37, and 17 backgrounds give no ad.
        return backgrounds.size() + (backgrounds.size() / (NATIVE_AD_POSITION_INTERVAL - 1));
    }

    public interface BackgroundPickListener {
        void onBackgroundPicked(final String backgroundPath);
    }
}
