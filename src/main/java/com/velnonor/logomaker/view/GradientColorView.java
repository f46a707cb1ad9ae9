/*
 * Shows one gradient swatch loaded through Glide from a URI string, with a shimmer placeholder
 * while the path is empty, and passes the path back to a listener on tap. Child views are found in
 * onFinishInflate, so setGradientItem must be called after inflation. Loading is asynchronous:
 * setGradientItem starts the request and returns at once. The swatch is swapped in only when the
 * bitmap arrives in the CustomTarget callback.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.photo_lab.logo_maker.R;

public final class GradientColorView extends FrameLayout {
    /**
     * Gets the same string that was passed to setGradientItem, with no prefix added; while it is
     * null, taps are ignored.
     */
    public OnGradientSelectedListener listener;

    public ImageView backgroundGradient;
    public ShimmerFrameLayout shimmerLayout;

    public GradientColorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater inflater  = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_gradient_color,this);
    }

    public final void setListener(OnGradientSelectedListener listener) {
        this.listener = listener;
    }

    private void getReferences(){

        View gradientView = findViewById(R.id.img_gradient_color);
        this.backgroundGradient = (ImageView) gradientView;
        View shimmerView = findViewById(R.id.layout_shimmer_effect);
        this.shimmerLayout = (ShimmerFrameLayout) shimmerView;
    }

    @Override // android.widget.FrameLayout, android.view.ViewGroup, android.view.View
    public void onFinishInflate() {
        super.onFinishInflate();
        getReferences();
    }

    /**
     * gradientPath must be non-null. An empty string shows the placeholder and hides the image
     * with GONE. Any other value is parsed as a Uri and decoded at 200x200 pixels, with a
     * one-second cross-fade.
     */
    public final void setGradientItem(final String gradientPath) {
        if (!gradientPath.equals("")) {
            // bitmap request with a cross-fade, sized 200x200
            RequestBuilder<Bitmap> requestBuilder = Glide.with(getContext()).asBitmap();
            requestBuilder.transition(BitmapTransitionOptions.withCrossFade(1000));
            RequestBuilder<Bitmap> sizedBuilder = requestBuilder.override(200, 200);
            sizedBuilder.load(Uri.parse(gradientPath));
            CustomTarget target = new CustomTarget() {

                @Override
                public void onLoadCleared(Drawable drawable) {
                }

                @Override
                public void onResourceReady(Object obj, Transition transition) {
                    Bitmap bitmap = (Bitmap) obj;
                    FrameLayout s = GradientColorView.this.shimmerLayout;
                    // The shimmer becomes INVISIBLE, so it still takes space in the layout, and
                    // the image is made visible before the bitmap is set.
                    s.setVisibility(View.INVISIBLE);
                    ImageView backGround = GradientColorView.this.backgroundGradient;
                    backGround.setVisibility(View.VISIBLE);
                    ImageView background = GradientColorView.this.backgroundGradient;
                    background.setImageBitmap(bitmap);
                }
            };
            sizedBuilder.into(target);
        }else {
            ImageView background = this.backgroundGradient;
            background.setVisibility(View.GONE);
            FrameLayout s = this.shimmerLayout;
            s.setVisibility(View.VISIBLE);
        }

        ImageView background = this.backgroundGradient;
        // The click listener is set in both branches, so a tap on a swatch that is still loading
        // or empty still reports its path, even an empty one. Each call replaces the earlier
        // listener.
        background.setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                OnGradientSelectedListener listener = GradientColorView.this.listener;
                if (listener != null) {
                    listener.onGradientSelected(gradientPath);
                }
            }
        });
    }

    public interface OnGradientSelectedListener {
        void onGradientSelected(String gradientPath);
    }
}
