/*
 * A grid cell that shows one background image loaded by Glide, or a shimmer placeholder when the
 * path is empty, and reports clicks on the image with the bound path. setBackground is the bind
 * step. It clears the previous load, starts a new one into a CustomTarget and rebinds the click
 * handler. It needs onFinishInflate to have filled the view fields first.
 */
package com.velnonor.logomaker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.photo_lab.logo_maker.R;

public final class BackgroundItemView extends FrameLayout {

    public ShimmerFrameLayout shimmerLayout;
    public ImageView backgroundImage;
    public OnBackgroundSelectedListener listener;

    /**
     * The load started by the last bind; a new bind clears it, so a late result for the old path
     * cannot land in a recycled cell.
     */
    private CustomTarget<Bitmap> loadTarget;

    public BackgroundItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.dialog_background_item, this);
    }

    private final void getReferences() {
        View imageView = this.findViewById(R.id.img_bg_item);
        this.backgroundImage = (ImageView) imageView;
        View shimmerEffect = this.findViewById(R.id.layout_shimmer_effect);
        this.shimmerLayout = (ShimmerFrameLayout) shimmerEffect;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.getReferences();
    }

    public final void setBackground(String imagePath) {
        // Does nothing on the first bind, when no load has started yet.
        if (loadTarget != null) Glide.with(this.getContext()).clear(loadTarget);
        // A null path throws NullPointerException here; the empty string selects the placeholder
        // branch.
        if (!imagePath.equals("")) {
            // 4 is View.INVISIBLE. The shimmer is hidden as soon as the load starts, not when the
            // bitmap arrives.
            this.shimmerLayout.setVisibility(4);
            // The override size replaces the CustomTarget's default request for the image's
            // original size.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this.getContext()).asBitmap().override(500, 500);
            requestBuilder.load(Uri.parse(imagePath));
            requestBuilder.transition(BitmapTransitionOptions.withCrossFade(1000));
            CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // 0 is View.VISIBLE. The image is shown and set only when a bitmap is ready.
                    backgroundImage.setVisibility(0);
                    backgroundImage.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            };
            loadTarget = target;
            requestBuilder.into(target);
        } else {
            this.backgroundImage.setVisibility(View.GONE);
            this.shimmerLayout.setVisibility(View.VISIBLE);
        }

        // Replaced on every bind so a click reports this bind's imagePath. The listener field is
        // read at click time, so a listener set after binding still gets the click, and with none
        // set the click does nothing. In the placeholder branch the image is GONE and cannot be
        // clicked.
        this.backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnBackgroundSelectedListener listener = BackgroundItemView.this.listener;
                if (listener != null) {
                    listener.onBackgroundSelected(imagePath);
                }
            }
        });
    }

    public final void setListener(OnBackgroundSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnBackgroundSelectedListener {
        void onBackgroundSelected(String imagePath);
    }
}
