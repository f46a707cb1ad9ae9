package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * imgColorPicker is the preview image and recyclerView is the tools recycler viewer; only these two and
 * the root are stored.
 */
public final class ImageRecyclerBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgColorPicker;
    public final RecyclerView recyclerView;

    public ImageRecyclerBinding(ConstraintLayout rootView, ImageView toolsActivityPreviewImage,
            RecyclerView toolsActivityRecyclerViewer) {
  this.rootView = rootView;
  this.imgColorPicker = toolsActivityPreviewImage;
  this.recyclerView = toolsActivityRecyclerViewer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

}
