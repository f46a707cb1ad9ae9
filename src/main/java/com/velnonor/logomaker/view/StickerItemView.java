/*
 * Shows one sticker thumbnail loaded through Glide, sized from the screen width kept in
 * EditorPrefs, with a shimmer placeholder while the path is empty. It reports the path to a
 * listener on tap. setDefaultSharedPref must be called before setSticker, which reads the screen
 * width. Child views are found in onFinishInflate. The bitmap arrives asynchronously through a
 * CustomTarget, which swaps the placeholder for the image.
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

import app.prefs.EditorPrefs;
import app.view.listener.BaseStickerItemView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.photo_lab.logo_maker.R;

public final class StickerItemView extends BaseStickerItemView {
    public OnStickerSelectedListener listener;
    public ImageView stickerItemImage;
    public ShimmerFrameLayout shimmerLayout;
    public EditorPrefs defaultSharedPref;

    public StickerItemView(Context context, AttributeSet attrs) {
        super(context,attrs,0);

        LayoutInflater inflater  = LayoutInflater.from(context);
        inflater.inflate(R.layout.dialog_sticker_item,this);
    }

    private void getReferences(){
        View stickerView = findViewById(R.id.img_sticker_item);
        this.stickerItemImage = (ImageView) stickerView;

        View shimmerView = findViewById(R.id.layout_shimmer_effect);
        this.shimmerLayout = (ShimmerFrameLayout) shimmerView;
    }

    public final EditorPrefs getDefaultSharedPref() {
        return defaultSharedPref;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        getReferences();
    }

    public final void setDefaultSharedPref(EditorPrefs defaultSharedPref) {
        this.defaultSharedPref = defaultSharedPref;
    }

    public final void setListener(OnStickerSelectedListener listener) {
        this.listener = listener;
    }
    /**
     * stickerPath must be non-null, and defaultSharedPref must already be set, because the width
     * is read even when the path is empty. An empty path shows the shimmer and hides the image
     * with GONE. Any other path is parsed as a Uri and loaded as a square bitmap with a one-second
     * cross-fade.
     */
    public final void setSticker(String stickerPath){

        // thumbnail size derived from the screen width
        int width = (int) ((((double) getDefaultSharedPref().getScreenWidth()) / 3.75d) / 1.5d);
        if (!stickerPath.equals("")){

            RequestBuilder<Bitmap> requestBuilder = Glide.with(getContext())
                    .asBitmap()
                    .override(width, width);
            requestBuilder.load(Uri.parse(stickerPath));
            requestBuilder.transition(BitmapTransitionOptions.withCrossFade(1000));
            CustomTarget target = new CustomTarget() {

                @Override
                public void onLoadCleared(Drawable drawable) {
                }

                @Override
                public void onResourceReady(Object obj, Transition transition) {
                    Bitmap bitmap = (Bitmap) obj;
                    FrameLayout s = StickerItemView.this.shimmerLayout;
                    s.setVisibility(View.INVISIBLE);

                    ImageView stickerImage = StickerItemView.this.stickerItemImage;
                    stickerImage.setVisibility(View.VISIBLE);
                    ImageView image = StickerItemView.this.stickerItemImage;
                    image.setImageBitmap(bitmap);
                }
            };
            requestBuilder.into(target);
        }else {
            ImageView stickerImage1 = this.stickerItemImage;
            stickerImage1.setVisibility(View.GONE);

            FrameLayout s = this.shimmerLayout;
            s.setVisibility(View.VISIBLE);
        }

        ImageView logoImage = this.stickerItemImage;
        // The click listener is set in both branches and replaces any earlier one. A tap reports
        // the string exactly as passed, even an empty one, and while no listener is set the tap is
        // ignored.
        logoImage.setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                OnStickerSelectedListener listener = StickerItemView.this.listener;
                if (listener != null) {
                    listener.onStickerSelected(stickerPath);
                }
            }
        });

    }
    public interface OnStickerSelectedListener {
        void onStickerSelected(String stickerPath);
    }
}
