/*
 * Shows stickers as layer rows in a RecyclerView and passes each row's up, down and delete actions
 * to a LayerListener. onCreateViewHolder inflates a LayerView and makes this adapter its action
 * listener. onBindViewHolder fills the row's preview from the sticker at that position and wires
 * the three buttons with that position and sticker. The adapter never changes stickers itself; it
 * reads the public list on every count and bind. Code that changes the list must therefore notify
 * the adapter, as RecyclerView requires.
 */
package app.editor.jobs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.editor.core.sticker.ImageSticker;
import app.sticker.editor.core.sticker.Sticker;
import app.sticker.editor.core.sticker.TextSticker;
import unnamed.LayerItemClickListener;

import com.velnonor.logomaker.view.LayerView;
import com.photo_lab.logo_maker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LayerListAdapter extends RecyclerView.Adapter implements LayerView.OnLayerActionListener {
    /**
     * May be null; row actions are then dropped without error.
     */
    public LayerListener listener;
    /**
     * Starts empty, so getItemCount returns 0 until a list is supplied.
     */
    public List<Sticker> stickers = new ArrayList<>();

    public interface LayerListener {
        void onStickerMovedDown(int i, Sticker sticker);

        void onStickerMovedUp(int i, Sticker sticker);

        void onStickerRemoved(Sticker sticker);
    }

    public static final class LayerViewHolder extends RecyclerView.ViewHolder {
        public final LayerView layerView;

        public LayerViewHolder(LayerView layerView) {
            // The holder is built before the row is attached, so getRootView gives the top of the
            // inflated layer_view tree, and RecyclerView recycles that whole row.
            super(layerView.getRootView());
            Intrinsics.checkNotNullParameter(layerView, "layerItemViewMvc");
            this.layerView = layerView;
        }
    }

    @Override // com.velnonor.logomaker.view.LayerView.OnLayerActionListener
    public void onLayerDeleted(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        // Delete, move-up and move-down are forwarded unchanged, with the same null-listener rule
        // for each.
        LayerListener layerListener = this.listener;
        if (layerListener != null) {
            layerListener.onStickerRemoved(sticker);
        }
    }

    @Override // com.velnonor.logomaker.view.LayerView.OnLayerActionListener
    public void onLayerMovedDown(int i, Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        LayerListener layerListener = this.listener;
        if (layerListener != null) {
            layerListener.onStickerMovedDown(i, sticker);
        }
    }

    @Override // com.velnonor.logomaker.view.LayerView.OnLayerActionListener
    public void onLayerMovedUp(int i, Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        LayerListener layerListener = this.listener;
        if (layerListener != null) {
            layerListener.onStickerMovedUp(i, sticker);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LayerViewHolder layerViewHolder = (LayerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(layerViewHolder, "holder");
        // Throws IndexOutOfBoundsException if the list shrank and the adapter was not notified.
        Sticker sticker = this.stickers.get(i);
        LayerView layerView = layerViewHolder.layerView;
        Objects.requireNonNull(layerView);
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        // Visibility 8 is GONE and 0 is VISIBLE. Both branches set both preview views, so a
        // recycled row shows the right preview when the sticker kind changes. A sticker that is
        // neither a TextSticker nor an ImageSticker keeps whatever preview the recycled row last
        // showed.
        if (sticker instanceof TextSticker) {
            TextView textView = layerView.previewText;
            if (textView != null) {
                textView.setText(((TextSticker) sticker).text);
                ImageView imageView = layerView.previewImage;
                if (imageView != null) {
                    imageView.setVisibility(8);
                    TextView textView2 = layerView.previewText;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("previewText");
                        throw null;
                    }
                    textView2.setVisibility(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("previewImage");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("previewText");
                throw null;
            }
        } else if (sticker instanceof ImageSticker) {
            ImageView imageView2 = layerView.previewImage;
            if (imageView2 != null) {
                imageView2.setImageDrawable(sticker.getDrawable());
                ImageView imageView3 = layerView.previewImage;
                if (imageView3 != null) {
                    imageView3.setVisibility(0);
                    TextView textView3 = layerView.previewText;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("previewText");
                        throw null;
                    }
                    textView3.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("previewImage");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("previewImage");
                throw null;
            }
        }
        // Listeners are replaced on every bind so they carry the current position and sticker. The
        // up and down buttons share one listener class and are told apart by a code: 0 on the up
        // button, 1 on the down button. The delete button uses a different class from
        // app.view.listener that takes no position.
        ImageView imageView4 = layerView.upButton;
        if (imageView4 != null) {
            imageView4.setOnClickListener(new LayerItemClickListener(0, i, layerView, sticker));
            ImageView imageView5 = layerView.downButton;
            if (imageView5 != null) {
                imageView5.setOnClickListener(new LayerItemClickListener(1, i, layerView, sticker));
                ImageView imageView6 = layerView.deleteButton;
                if (imageView6 != null) {
                    imageView6.setOnClickListener(new app.view.listener.LayerItemClickListener(layerView, sticker));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteButton");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("downButton");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("upButton");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing the parent with attach=false gives the row correct layout params without adding
        // it to the parent, which RecyclerView does itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layer_view, viewGroup, false);
        LayerView layerView = (LayerView) inflate.findViewById(R.id.view_layer);
        // The layout must contain R.id.view_layer as a LayerView; otherwise the cast or this call
        // throws.
        layerView.setListener(this);
        Intrinsics.checkNotNullExpressionValue(layerView, "layerView");
        return new LayerViewHolder(layerView);
    }

    @Override
    public int getItemCount() {
        boolean isEmpty;
        List<Sticker> list = this.stickers;
        int count;
        // A null list and an empty list both give a count of 0; a list of three stickers gives 3.
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (!isEmpty) {
            count = this.stickers.size();
        } else {
            count = 0;
        }
        return count;
    }
}
