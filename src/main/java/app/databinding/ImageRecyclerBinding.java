package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * imageView is the preview image and recyclerView is the tools recycler viewer; only these two and
 * the root are stored.
 */
public final class ImageRecyclerBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public ImageRecyclerBinding(ConstraintLayout rootView, ImageView toolsActivityPreviewImage,
            RecyclerView toolsActivityRecyclerViewer) {
  this.rootView = rootView;
  this.imageView = toolsActivityPreviewImage;
  this.recyclerView = toolsActivityRecyclerViewer;
    }

}
