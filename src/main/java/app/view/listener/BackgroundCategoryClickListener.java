/*
 * Forwards a tap on a background category item to the category view's selection listener. It
 * passes the category name that was fixed when this click listener was built.
 */
package app.view.listener;

import android.view.View;

import com.velnonor.logomaker.view.BGCategoryView;

public final class BackgroundCategoryClickListener implements android.view.View.OnClickListener {

    public final BGCategoryView backgroundCategoryView;
    public final String categoryName;

    public BackgroundCategoryClickListener(BGCategoryView backgroundCategoryView, String categoryName) {
        this.backgroundCategoryView = backgroundCategoryView;
        this.categoryName = categoryName;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after this object was created is still
        // used. If none is set, the tap is ignored.
        BGCategoryView.OnCategorySelectedListener listener = backgroundCategoryView.listener;
        if (listener != null) {
            listener.onImageSelected(categoryName);
        }
    }
}
