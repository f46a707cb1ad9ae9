/*
 * Handles a tap on a dialog category item. It sends the view's listener the item name, the stored
 * selected position and the tapped position, then stores the tapped position as the new selection.
 */
package app.view.listener;

import android.view.View;

import com.velnonor.logomaker.view.DialogCategoryView;

public final class DialogCategoryClickListener implements View.OnClickListener {

    public final DialogCategoryView categoryView;
    public final String itemName;
    public final int position;

    public DialogCategoryClickListener(DialogCategoryView categoryView, String itemName, int position) {
        this.categoryView = categoryView;
        this.itemName = itemName;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Read before the new value is saved, so the listener gets both the old and the new
        // position. The value defaults to 0 when nothing is stored.
        int oldPosition = categoryView.getDefaultSharedPref().sharedPreferences.getInt("SET_POSITION", 0);
        DialogCategoryView.OnDialogCategorySelectedListener listener = categoryView.listener;
        if (listener != null) {
            listener.onDialogCategorySelected(itemName, oldPosition, position);
        }

        // Saved even when no listener is set, so the selection is recorded either way.
        categoryView.getDefaultSharedPref().setSelectedPosition(position);
    }
}
