/*
 * Reports a tap on a draft item to the draft view's listener, together with the draft and the
 * position captured at construction.
 */
package app.view.listener;

import android.view.View;

import com.velnonor.logomaker.data.model.Draft;
import com.velnonor.logomaker.view.DraftView;

public final class DraftClickListener implements View.OnClickListener {

    public final DraftView draftView;
    public final Draft draft;
    public final int position;


    public DraftClickListener(DraftView draftView, Draft draft, int position) {
        this.draftView = draftView;
        this.draft = draft;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Looked up on each tap, so a listener set later is honoured. With none set, the tap does
        // nothing.
        DraftView.OnDraftActionListener listener = draftView.listener;
        if (listener != null) {
            listener.onDraftClicked(draft, position);
        }
    }
}
