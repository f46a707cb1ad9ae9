/*
 * Turns a tap into a layer deletion request, handing the captured sticker to the layer view's
 * listener.
 */
package app.view.listener;

import android.view.View;

import com.velnonor.logomaker.view.LayerView;
import app.sticker.editor.core.sticker.Sticker;

public final class LayerItemClickListener implements View.OnClickListener {

    public final LayerView layerView;
    public final Sticker item;

    public LayerItemClickListener(LayerView layerView, Sticker item) {
        this.layerView = layerView;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Checked on every tap. If it is null, nothing is reported and no layer is removed.
        LayerView.OnLayerActionListener listener = layerView.listener;
        if (listener != null) {
            listener.onLayerDeleted(item);
        }
    }
}
