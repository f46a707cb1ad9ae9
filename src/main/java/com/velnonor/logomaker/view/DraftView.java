/*
 * A draft thumbnail cell that inflates item_draft. Once inflation finishes, it caches the
 * thumbnail, delete icon, shimmer and item layout in public fields for a caller to fill and wire.
 * Its OnDraftActionListener separates opening a draft, which passes the Draft with its id, from
 * deleting one, which passes only the id.
 */
package com.velnonor.logomaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velnonor.logomaker.data.model.Draft;
import com.photo_lab.logo_maker.R;

public final class DraftView extends FrameLayout {

    public ImageView draftImage;
    public ImageView deleteDraftImage;
    public ShimmerFrameLayout shimmerLayout;
    public ConstraintLayout draftLayout;

    public OnDraftActionListener listener;

    /**
     * The fields stay null unless this view is inflated from XML, since only then does
     * onFinishInflate run getReferences.
     */
    public DraftView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.item_draft, this);
    }

    private final void getReferences() {
        View imageView = this.findViewById(R.id.img_draft);
        this.draftImage = (ImageView) imageView;
        View deleteDraft = this.findViewById(R.id.img_delete_draft);
        this.deleteDraftImage = (ImageView) deleteDraft;
        View findViewById = this.findViewById(R.id.layout_shimmer_effect);
        this.shimmerLayout = (ShimmerFrameLayout) findViewById;
        View draftItem = this.findViewById(R.id.layout_draft_item);
        this.draftLayout = (ConstraintLayout) draftItem;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.getReferences();
    }

    public final void setListener(OnDraftActionListener listener) {
        this.listener = listener;
    }

    /**
     * onDraftClicked gets the whole Draft plus its id; onDraftDeleted needs only the id.
     */
    public interface OnDraftActionListener {
        void onDraftClicked(Draft draft, int draftId);
        void onDraftDeleted(int draftId);
    }
}
