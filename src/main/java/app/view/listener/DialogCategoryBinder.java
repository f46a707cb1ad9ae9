/*
 * Declares the call through which a view component hands its bindings to a DialogCategoryView.
 */
package app.view.listener;

import com.velnonor.logomaker.view.DialogCategoryView;

public interface DialogCategoryBinder {
    void bindDialogCategoryView(DialogCategoryView dialogCategoryView);
}
