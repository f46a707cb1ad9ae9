/*
 * Lists named image galleries, each a title paired with its Uris, in a RecyclerView and inserts a
 * native ad after every four galleries. getItemViewType decides which slots hold ads, getItemCount
 * adds those slots to the gallery count, and onBindViewHolder maps a list position back to a
 * gallery index. Image taps inside a gallery view come back through onImageChildSelected and go on
 * to GalleryImageListener.
 */
package app.cyroria.images;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.logomaker.MyApplication;
import com.velnonor.logomaker.view.BaseNativeAdView;
import com.velnonor.logomaker.view.ImageGalleryView;
import com.photo_lab.logo_maker.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class LogoGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ImageGalleryView.OnImageChildSelectedListener {
    /**
     * Holds only galleries and stores no ad slots, so once an ad has been passed the list indexes
     * differ from adapter positions.
     */
    public List<Pair<String, List<Uri>>> galleries = new ArrayList<>();

    public List<Pair<String, List<Uri>>> getImageGalleries() {
        return galleries;
    }

    public void setImageGalleries(List<Pair<String, List<Uri>>> imageGalleries) {
        galleries = imageGalleries;
    }
    public GalleryImageListener listener;

    // every fifth item is a native ad (type 0), the rest are galleries (type 1)
    @Override
    public int getItemViewType(int position) {
        return ((position + 1) % 5 != 0) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) != 0) {
            if (holder instanceof GalleryImageViewHolder) {
                // Subtracts the ads that come before this position: position 7 has (7+1)/5 = 1 ad
                // before it, so it shows gallery 6.
                int galleryPosition = position - (position + 1) / 5;
                final Pair<String, List<Uri>> gallery = galleries.get(galleryPosition);
                ((GalleryImageViewHolder) holder).imageView.setImageItem(gallery);
            }
        } else if (holder instanceof GalleryAdViewHolder) {
            // With no ad items loaded, the slot stays as it was created; otherwise a random item
            // is picked on each bind, so a rebound slot may show a different ad.
            if (!MyApplication.items.isEmpty())
                ((GalleryAdViewHolder) holder).adView.showNativeAd(CollectionsKt.random(MyApplication.items, Random.Default), R.layout.item_native_ad_view_medium);
        }
    }

    @Override
    public int getItemCount() {
        // One ad slot per full group of four galleries: 8 galleries give 8 + 2 = 10 items, with
        // ads at positions 4 and 9, while 3 galleries give 3 items and no ad.
        return galleries.size() + galleries.size() / 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == 0) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            final View view = layoutInflater.inflate(R.layout.native_ad_view_medium, parent, false);
            final BaseNativeAdView nativeAdView =
                    (BaseNativeAdView) view.findViewById(R.id.view_native_ad_medium);
            return new GalleryAdViewHolder(nativeAdView);
        } else {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            final View view = layoutInflater.inflate(R.layout.image_view, parent, false);

            final ImageGalleryView imageGalleryView = (ImageGalleryView) view.findViewById(R.id.view_image);
            // Each gallery view reports image taps to this adapter instead of going straight to
            // listener.
            imageGalleryView.setListener(this);
            return new GalleryImageViewHolder(imageGalleryView);
        }
    }


    @Override
    public void onImageChildSelected(final Uri imagePath) {
        if (listener != null) {
            listener.onImageSelected(imagePath);
        }
    }

    public static final class GalleryImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageGalleryView imageView;

        public GalleryImageViewHolder(ImageGalleryView imageItemViewMvc) {
            super(imageItemViewMvc.getRootView());
            imageView = imageItemViewMvc;
        }
    }

    public static final class GalleryAdViewHolder extends RecyclerView.ViewHolder {
        public final BaseNativeAdView adView;

        public GalleryAdViewHolder(BaseNativeAdView baseNativeAdView) {
            super(baseNativeAdView.getRootView());
            adView = baseNativeAdView;
        }
    }


    public interface GalleryImageListener {
        public void onImageSelected(final Uri imagePath);
    }

}
