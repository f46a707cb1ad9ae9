/*
 * Reports a tap to the draft view's listener as a deletion request for the stored position. Only
 * the position is passed, not the draft object.
 */
package app.view.listener;

import android.view.View;

import com.velnonor.logomaker.view.DraftView;

public final class DraftPositionClickListener implements View.OnClickListener {

    public final DraftView draftView;
    public final int position;

    public DraftPositionClickListener(DraftView draftView, int position) {
        this.draftView = draftView;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time; if it is null, the tap is dropped.
        DraftView.OnDraftActionListener listener = this.draftView.listener;
        if (listener != null) {
            listener.onDraftDeleted(position);
        }
    }
}
