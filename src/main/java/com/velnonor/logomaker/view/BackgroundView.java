/*
 * A thumbnail cell that loads an image with Glide at a size derived from the stored screen width,
 * or shows a shimmer when the path is empty, and reports clicks with the bound path. setImage is
 * the bind step. Before it runs, setDefaultSharedPref must have supplied an EditorPrefs and
 * onFinishInflate must have filled the view fields.
 */
package com.velnonor.logomaker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.prefs.EditorPrefs;
import app.view.listener.BaseBackgroundView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.photo_lab.logo_maker.R;

public final class BackgroundView extends BaseBackgroundView {

    public ImageView backgroundImage;
    public ShimmerFrameLayout shimmerLayout;
    public OnBackgroundImageClickListener listener;
    /**
     * Source of the screen width that sizes each load; setImage uses it with no null check.
     */
    public EditorPrefs defaultSharedPref;

    /**
     * The load started by the last bind; a new bind clears it, so a late result for the old path
     * cannot land in a recycled cell.
     */
    private CustomTarget<Bitmap> loadTarget;

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.item_background, this);
    }

    private final void getReferences() {
        View imageView = this.findViewById(R.id.img_gallery);
        this.backgroundImage = (ImageView) imageView;
        View shimmerEffect = this.findViewById(R.id.layout_shimmer_effect);
        this.shimmerLayout = (ShimmerFrameLayout) shimmerEffect;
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

    public final void setImage(String imagePath) {
        // Stops the previous request so its late result cannot overwrite this bind; it does
        // nothing on the first bind.
        if (loadTarget != null) Glide.with(this.getContext()).clear(loadTarget);
        EditorPrefs editorPrefs = defaultSharedPref;

        // The target edge in pixels is the screen width divided by 3.75, then by 1.5, then
        // truncated. A 1080-pixel-wide screen gives 1080 / 3.75 = 288, and 288 / 1.5 = 192.
        int size = (int) ((editorPrefs.getScreenWidth() / 3.75) / 1.5);
        // A null path throws NullPointerException here; the empty string selects the placeholder
        // branch.
        if (!imagePath.equals("")) {
            // Any exception while the request is built or started is caught and dropped. The cell
            // then keeps whatever visibility it had.
            try {
                RequestBuilder<Bitmap> request = Glide.with(this.getContext()).asBitmap();
                request.transition(BitmapTransitionOptions.withCrossFade(1000));
                request.load(Uri.parse(imagePath));
                // Both edges use the same size, so the decoded bitmap is requested as a square.
                RequestBuilder<Bitmap> sizedRequest = request.override(size, size);
                CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The shimmer is not touched when the load starts, so it keeps its earlier
                        // state until this callback hides it.
                        shimmerLayout.setVisibility(View.INVISIBLE);
                        backgroundImage.setVisibility(View.VISIBLE);
                        backgroundImage.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                };
                loadTarget = target;
                sizedRequest.into(target);
            } catch (Exception e) {
            }
        } else {
            this.backgroundImage.setVisibility(View.GONE);
            this.shimmerLayout.setVisibility(View.VISIBLE);
        }

        // Rebound on each bind so a click reports this bind's path. The listener is read at click
        // time, and with none set the click is ignored.
        this.backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnBackgroundImageClickListener listener = BackgroundView.this.listener;
                if (listener != null) {
                    listener.onImageClicked(imagePath);
                }
            }
        });

    }

    public final void setListener(OnBackgroundImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnBackgroundImageClickListener {
        void onImageClicked(String imagePath);
    }
}
