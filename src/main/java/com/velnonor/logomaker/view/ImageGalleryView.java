/*
 * Shows one group of saved images: a text label above a RecyclerView of thumbnails. A shimmer
 * stands in for the label while the label is empty. Before setImageItem, the caller must supply an
 * ImageChildAdapter with setImgChildAdapter and may set a listener. Taps on thumbnails go from the
 * adapter to this view, through ChildImageListener, and on to OnImageChildSelectedListener. Child
 * views are found in onFinishInflate.
 */
package com.velnonor.logomaker.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cyroria.images.ImageChildAdapter;
import app.view.listener.BaseImageGalleryView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.photo_lab.logo_maker.R;

import java.util.List;

import kotlin.Pair;

public final class ImageGalleryView extends BaseImageGalleryView implements ImageChildAdapter.ChildImageListener {
    public TextView dateText;
    public RecyclerView imageRecyclerView;
    public ShimmerFrameLayout shimmerLayout;
    public ImageChildAdapter imgChildAdapter;
    public OnImageChildSelectedListener listener;

    public ImageGalleryView(Context context,AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater inflater  = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_save_image,this);
    }


    /**
     * imgChildAdapter must already be set. The Pair's first value is the label, and its second
     * value is the Uri list given to the adapter. The shimmer is hidden with GONE when the label
     * is not empty; this method never shows it again. A null label also hides it, since
     * "".equals(null) is false.
     */
    public final void setImageItem(Pair<String, ? extends List<Uri>> imageItem){

        if (!"".equals(imageItem.getFirst())) {
            FrameLayout shimmer = this.shimmerLayout;
            shimmer.setVisibility(View.GONE);
        }

        TextView dataText = this.dateText;
        dataText.setText(imageItem.getFirst());
        RecyclerView imgRecyclerView = this.imageRecyclerView;
            ImageChildAdapter imageChildAdapter = this.imgChildAdapter;
            imgRecyclerView.setAdapter(imageChildAdapter);
            imgRecyclerView.setHasFixedSize(true);
            ImageChildAdapter imgChildAdapterItem  = this.imgChildAdapter;
            // Makes this view the adapter's listener, so thumbnail taps come back through
            // onChildImageSelected.
            imgChildAdapterItem.listener = this;
            ImageChildAdapter imgChildAdapterItem2  = this.imgChildAdapter;
            imgChildAdapterItem2.images = imageItem.getSecond();
            // The whole list is swapped, so every visible row is bound again instead of being
            // updated item by item.
            imgChildAdapterItem2.notifyDataSetChanged();
    }
    private void getReferences(){
        View dateView = findViewById(R.id.txt_date);
        this.dateText = (TextView) dateView;
        View recyclerView = findViewById(R.id.recycler_view_image_item);
        this.imageRecyclerView = (RecyclerView) recyclerView;

        View shimmerView = findViewById(R.id.layout_shimmer_effect_text);
        this.shimmerLayout = (ShimmerFrameLayout) shimmerView;
    }

    @Override
    public void onChildImageSelected(Uri imagePath) {

        OnImageChildSelectedListener childListener = this.listener;
        if (childListener != null) {
            childListener.onImageChildSelected(imagePath);
        }
    }

    public final ImageChildAdapter getImgChildAdapter() {
        return this.imgChildAdapter;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        getReferences();
    }

    public final void setImgChildAdapter(ImageChildAdapter imgChildAdapter) {
        this.imgChildAdapter = imgChildAdapter;
    }

    public final void setListener(OnImageChildSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnImageChildSelectedListener {
        void onImageChildSelected(Uri imagePath);
    }
}
