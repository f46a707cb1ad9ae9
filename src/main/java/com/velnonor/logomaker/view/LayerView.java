/*
 * Holds the child views of one layer row: up, down and delete buttons plus an image and a text
 * preview. It also stores a listener for layer actions on a Sticker. The layout is inflated into
 * this view in the constructor, and the fields are filled in onFinishInflate, so they are null
 * until inflation finishes. Nothing in this class fills the previews or calls the listener;
 * callers use the public fields and the listener directly.
 */
package com.velnonor.logomaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.sticker.editor.core.sticker.Sticker;

import com.photo_lab.logo_maker.R;

public final class LayerView extends FrameLayout {
    public OnLayerActionListener listener;
    public ImageView upButton,downButton,previewImage;
    public TextView previewText;
    public ImageView deleteButton;

    public LayerView(Context context,  AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater inflater  = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_layer,this);
    }


    private void getReferences() {
        View upView = findViewById(R.id.img_sticker_up);
        this.upButton = (ImageView) upView;
        View downView = findViewById(R.id.img_sticker_down);
        this.downButton = (ImageView) downView;
        View previewView = findViewById(R.id.img_sticker_preview);
        this.previewImage = (ImageView) previewView;
        View textView = findViewById(R.id.txt_sticker_text);
        this.previewText = (TextView) textView;
        View deleteView = findViewById(R.id.img_delete_sticker);
        this.deleteButton = (ImageView) deleteView;
    }

    @Override // android.widget.FrameLayout, android.view.ViewGroup, android.view.View
    public void onFinishInflate() {
        super.onFinishInflate();

        getReferences();
    }


    public final void setListener(OnLayerActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for deleting a layer or moving it down or up; the move callbacks carry an int i
     * along with the Sticker.
     */
    public interface OnLayerActionListener {
        void onLayerDeleted(Sticker sticker);

        void onLayerMovedDown(int i, Sticker sticker);

        void onLayerMovedUp(int i, Sticker sticker);
    }
}
