/*
 * Shows one image thumbnail loaded through Glide from a Uri, with a shimmer placeholder while the
 * Uri is empty, and hands the Uri back to a listener on tap. Child views are found in
 * onFinishInflate, so setImage must run after inflation. The bitmap arrives asynchronously through
 * a CustomTarget, which then swaps the placeholder for the image.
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

public final class ImageChildView extends FrameLayout {
    /**
     * Gets the same Uri object that was passed to setImage; while it is null, taps are ignored.
     */
    public OnImageSelectedListener listener;
    public ImageView backgroundImage;
    public ShimmerFrameLayout shimmerLayout;

    public ImageChildView(Context context,  AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater inflater  = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_image_child,this);
    }

    /**
     * imagePath must be non-null. A Uri equal to the one parsed from an empty string counts as "no
     * image": the image is hidden with GONE and the shimmer is shown. Any other Uri is requested
     * at 300x300 pixels with a one-second cross-fade.
     */
    public final void setImage(Uri imagePath){

            if (!imagePath.equals(Uri.parse(""))){
                // The try covers only building and starting the request. When it catches an
                // exception, the method goes on without changing the visibility of either the
                // shimmer or the image.
                try {

                    RequestBuilder<Bitmap> requestBuilder =  Glide.with(getContext()).asBitmap();
                    requestBuilder.transition(BitmapTransitionOptions.withCrossFade(1000));
                    // the uri is set directly as the request's model
                    requestBuilder.load(imagePath);

                    RequestBuilder<Bitmap> sizedBuilder = requestBuilder.override(300, 300);
                    CustomTarget target = new CustomTarget() {

                        @Override
                        public void onLoadCleared(Drawable drawable) {
                        }

                        @Override
                        public void onResourceReady(Object obj, Transition transition) {
                            Bitmap bitmap = (Bitmap) obj;
                            FrameLayout shimmer = ImageChildView.this.shimmerLayout;
                            shimmer.setVisibility(View.INVISIBLE);
                            ImageView background = ImageChildView.this.backgroundImage;
                            background.setVisibility(View.VISIBLE);
                            ImageView background1  = ImageChildView.this.backgroundImage;
                            background1.setImageBitmap(bitmap);
                        }
                    };
                    sizedBuilder.into(target);
                } catch (Exception e) {
                }
            }else {
                ImageView background = this.backgroundImage;
                background.setVisibility(View.GONE);
                FrameLayout shimmer = this.shimmerLayout;
                shimmer.setVisibility(View.VISIBLE);
            }

        ImageView background = this.backgroundImage;
        // The click listener is set whether or not an image was requested, and each call replaces
        // the earlier one, so a view that is bound again reports only its latest Uri.
        background.setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                OnImageSelectedListener listener = ImageChildView.this.listener;
                if (listener != null) {
                    listener.onImageSelected(imagePath);
                }
            }
        });
    }

    private void getReferences(){

        // The card is looked up but not kept; only the image and the shimmer are stored in fields.
        View cardView = findViewById(R.id.card_bg_image);
        androidx.cardview.widget.CardView cardBgImage = (androidx.cardview.widget.CardView) cardView;
        View galleryView = findViewById(R.id.img_gallery);
        this.backgroundImage = (ImageView) galleryView;

        View shimmerView = findViewById(R.id.layout_shimmer_effect);
        this.shimmerLayout = (ShimmerFrameLayout) shimmerView;
    }

    @Override // android.widget.FrameLayout, android.view.ViewGroup, android.view.View
    public void onFinishInflate() {
        super.onFinishInflate();
        getReferences();
    }

    public final void setListener(OnImageSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnImageSelectedListener {
        void onImageSelected(Uri imagePath);
    }
}
