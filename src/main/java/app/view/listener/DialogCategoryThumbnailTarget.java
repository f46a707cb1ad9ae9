/*
 * Gets a loaded bitmap from Glide for one dialog category item, shows it in the item's image view
 * and then styles the item. The stored SET_POSITION preference, defaulting to 0, picks the style.
 * The item at that position gets an accent tint, an accent marker background, a category-colored
 * layout and accent text. Any other item gets a title-bar tint and text with white backgrounds.
 */
package app.view.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.velnonor.logomaker.view.DialogCategoryView;
import com.photo_lab.logo_maker.R;

/**
 * Keeps the item position this load was made for, so the highlight check compares the stored
 * selection against this one item.
 */
public final class DialogCategoryThumbnailTarget extends com.bumptech.glide.request.target.CustomTarget {

    public final DialogCategoryView categoryView;
    public final int position;

    public DialogCategoryThumbnailTarget(DialogCategoryView categoryView, int position) {
        this.categoryView = categoryView;
        this.position = position;
    }

    @Override
    public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Context context;
        int colorRes;
        TextView textView;
        // The cast needs the Glide request to have been made for a Bitmap.
        Bitmap resource = (Bitmap) obj;
        BitmapDrawable bitmapDrawable = new BitmapDrawable(categoryView.getResources(), resource);
        // The new image must be set before tinting, because the tint below wraps the image view's
        // current drawable.
        DialogCategoryView.getImageSticker(categoryView).setImageDrawable(bitmapDrawable);
        // Highlight the item if it is the stored selected position
        if (categoryView.getDefaultSharedPref().sharedPreferences.getInt("SET_POSITION", 0) == position) {
            // DrawableCompat.wrap returns a drawable that can be tinted through DrawableCompat on
            // all supported platform versions.
            Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(DialogCategoryView.getImageSticker(categoryView).getDrawable());
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, androidx.core.content.ContextCompat.getColor(categoryView.getContext(), R.color.color_accent));
            categoryView.selectedItemView.setBackground(androidx.core.content.ContextCompat.getDrawable(categoryView.getContext(), R.color.color_accent));
            categoryView.categoryLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(categoryView.getContext(), R.color.stickerCategoryColor));
            // Each branch records only the context, color and text view, and one call after the
            // branches sets the text color.
            context = categoryView.getContext();
            colorRes = R.color.color_accent;
            textView = categoryView.stickerCategoryName;
        } else {
            Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(DialogCategoryView.getImageSticker(categoryView).getDrawable());
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, androidx.core.content.ContextCompat.getColor(categoryView.getContext(), R.color.colorTitleBar));
            categoryView.selectedItemView.setBackground(androidx.core.content.ContextCompat.getDrawable(categoryView.getContext(), R.color.white));
            categoryView.categoryLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(categoryView.getContext(), R.color.white));
            context = categoryView.getContext();
            colorRes = R.color.colorTitleBar;
            textView = categoryView.stickerCategoryName;
        }

        textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
