/*
 * An effect thumbnail cell. setEffectItem clears the previous Glide load and loads the effect
 * image at 200 by 200 pixels into a CustomTarget, or shows a shimmer placeholder when the path is
 * empty. It then rebinds a click handler that reports the path. View fields are found in
 * onFinishInflate, so binding must follow inflation from XML.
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

public final class EffectView extends FrameLayout {

    public ImageView effectImage;
    public ShimmerFrameLayout shimmerLayout;
    public OnEffectSelectedListener listener;

    /**
     * The load started by the last bind; a new bind clears it, so a late result for the old path
     * cannot land in a recycled cell.
     */
    private CustomTarget<Bitmap> loadTarget;

    public EffectView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.item_effect, this);
    }

    private final void getReferences() {
        View findViewById = this.findViewById(R.id.img_effect);
        this.effectImage = (ImageView) findViewById;
        View findViewById1 = this.findViewById(R.id.layout_shimmer_effect);
        this.shimmerLayout = (ShimmerFrameLayout) findViewById1;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.getReferences();
    }

    public final void setEffectItem(String effectPath) {
        // Does nothing on the first bind; afterwards it stops the previous request before a new
        // one starts.
        if (loadTarget != null) Glide.with(this.getContext()).clear(loadTarget);
        // A null path throws NullPointerException here; the empty string selects the placeholder
        // branch.
        if (!effectPath.equals("")) {
            RequestBuilder<Bitmap> request = Glide.with(this.getContext()).asBitmap();
            request.transition(BitmapTransitionOptions.withCrossFade(1000));
            // The override size replaces the CustomTarget's default request for the image's
            // original size.
            RequestBuilder<Bitmap> sizedRequest = request.override(200, 200);
            sizedRequest.load(Uri.parse(effectPath));
            CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // 4 is View.INVISIBLE. The shimmer is left as it was while loading and is
                    // hidden only once the bitmap is ready.
                    shimmerLayout.setVisibility(4);
                    effectImage.setVisibility(View.VISIBLE);
                    effectImage.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            };
            loadTarget = target;
            sizedRequest.into(target);
        } else {
            this.effectImage.setVisibility(View.GONE);
            this.shimmerLayout.setVisibility(View.VISIBLE);
        }

        // Rebound on each bind so a click reports this bind's path. The listener is read at click
        // time, and with none set the click is ignored.
        this.effectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnEffectSelectedListener listener = EffectView.this.listener;
                if (listener != null) {
                    listener.onEffectSelected(effectPath);
                }
            }
        });

    }

    public final void setListener(OnEffectSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnEffectSelectedListener {
        void onEffectSelected(String effectPath);
    }
}
