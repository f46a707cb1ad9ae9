/*
 * Shows a list of image Uris as RecyclerView items, one ImageChildView each, and passes the Uri of
 * a tapped image to an optional ChildImageListener. The adapter registers itself as the listener
 * of each item view it creates, so a tap goes from the view to onImageSelected and then to
 * listener.
 */
package app.cyroria.images;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.logomaker.view.ImageChildView;
import com.photo_lab.logo_maker.R;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ImageChildAdapter extends RecyclerView.Adapter
        implements ImageChildView.OnImageSelectedListener {
    /**
     * Starts as an empty list, so a new adapter reports zero items.
     */
    public List<? extends Uri> images = EmptyList.INSTANCE;
    public ChildImageListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildImageViewHolder viewHolder = (ChildImageViewHolder) holder;
        final Uri uri = images.get(position);
        viewHolder.childView.setImage(uri);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.image_child_view, parent, false);
        final ImageChildView categoryChildView =
                (ImageChildView) view.findViewById(R.id.view_image_child_view);
        // Each created item view reports back to this adapter, which is why no listener has to be
        // set at bind time.
        categoryChildView.setListener(this);
        return new ChildImageViewHolder(categoryChildView);
    }

    @Override
    public void onImageSelected(final Uri imagePath) {
        // With no listener set, selections are dropped.
        if (listener != null) {
            listener.onChildImageSelected(imagePath);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero items, otherwise the list size is used; for example,
        // three Uris give 3.
        return (images == null || images.isEmpty() ? 1 : 0) == 0 ? images.size() : 0;
    }

    public static final class ChildImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageChildView childView;

        public ChildImageViewHolder(ImageChildView imageChildItemViewMvc) {
            super(imageChildItemViewMvc.getRootView());
            childView = imageChildItemViewMvc;
        }
    }

    public interface ChildImageListener {
        void onChildImageSelected(Uri imagePath);
    }
}
