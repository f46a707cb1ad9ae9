/*
 * Shows saved drafts in a RecyclerView with a square native ad after every eight drafts.
 * getItemViewType splits positions into ad and draft slots, getItemCount counts them, and
 * onBindViewHolder maps each one back to a draft index. A draft item shows a shimmer while its
 * image path is empty and the decoded image otherwise; click and delete listeners are wired at
 * each bind. DraftView callbacks reach the DraftActionListener through this adapter.
 */
package app.ui.drafts;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.view.listener.DraftClickListener;
import app.view.listener.DraftPositionClickListener;

import com.velnonor.logomaker.MyApplication;
import com.velnonor.logomaker.data.model.Draft;
import com.velnonor.logomaker.view.BaseNativeAdViewSquare;
import com.velnonor.logomaker.view.DraftView;
import com.photo_lab.logo_maker.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class DraftsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DraftView.OnDraftActionListener {
    /**
     * Holds draft indexes only and stores no ad slots, so adapter positions past the first ad
     * differ from these indexes.
     */
    public List<Draft> drafts = new ArrayList<>();
    public DraftActionListener listener;

    // every ninth item is a native ad (type 0), the rest are drafts (type 1)
    @Override
    public int getItemViewType(final int position) {
        return (position + 1) % 9 == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) != 0) {
            if (holder instanceof DraftViewHolder) {
                // Removes the ads that come before this slot: position 10 has (10+1)/9 = 1 ad
                // before it, so it shows draft 9.
                int draftPosition = position - (position + 1) / 9;
                final Draft draft = drafts.get(draftPosition);
                final DraftView draftView = ((DraftViewHolder) holder).draftView;
                final String image = draft.getImage();
                // Only an empty path shows the shimmer; a null path passes this check and binds a
                // null bitmap, which clears the image.
                if (!"".equals(image)) {
                    try {
                        // decodeFile returns null for a file it cannot read or decode, and that
                        // also leaves the image empty.
                        Bitmap bitmap = image != null ? BitmapFactory.decodeFile(image) : null;
                        draftView.shimmerLayout.setVisibility(View.INVISIBLE);
                        draftView.draftLayout.setVisibility(View.VISIBLE);
                        draftView.draftImage.setImageBitmap(bitmap);
                    } catch (Exception ignored) {
                        // leave the item as it is if the image can't be shown
                    }
                    // Receives draftPosition, the draft's index in the list without the ad slots.
                    draftView.draftImage.setOnClickListener(new DraftClickListener(draftView, draft, draftPosition));
                } else {
                    draftView.shimmerLayout.setVisibility(View.VISIBLE);
                    draftView.draftLayout.setVisibility(View.GONE);
                }
                // Set in both branches, so a draft without an image can still be deleted.
                draftView.deleteDraftImage.setOnClickListener(new DraftPositionClickListener(draftView, draftPosition));
            }
        } else if (holder instanceof AdViewHolder) {
            // When no ad items are loaded the slot is left unfilled; otherwise a random item is
            // chosen on every bind.
            if (!MyApplication.items.isEmpty())
                ((AdViewHolder) holder).adView.showNativeAd(CollectionsKt.random(MyApplication.items, Random.Default), R.layout.item_native_ad_square_130_sdp);
        }
    }

    public void setDrafts(final List<Draft> draftList) {
        drafts = draftList;
        // Refreshes the whole list, because ad positions shift whenever the draft count changes.
        notifyDataSetChanged();
    }

    @Override
    public void onDraftDeleted(final int position) {
        // Forwards the delete callback from DraftView; nothing happens while listener is null.
        if (listener != null) {
            listener.onDraftDelete(position);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one ad slot per full group of eight drafts: 16 drafts give 16 + 2 = 18 items, with
        // ads at positions 8 and 17, while 7 drafts give 7 items and no ad.
        return drafts.size() + drafts.size() / 8;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == 0) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            final View view = layoutInflater.inflate(R.layout.native_ad_view_square, parent, false);
            final BaseNativeAdViewSquare nativeAdView =
                    (BaseNativeAdViewSquare) view.findViewById(R.id.view_native_ad_square);
            return new AdViewHolder(nativeAdView);
        } else {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            final View view = layoutInflater.inflate(R.layout.draft_view, parent, false);

            final DraftView draftItemViewMvc = (DraftView) view.findViewById(R.id.view_draft);

            // Each draft view reports clicks and deletes to this adapter, which relays them to
            // listener.
            draftItemViewMvc.setListener(this);

            return new DraftViewHolder(draftItemViewMvc);
        }
    }

    @Override
    public void onDraftClicked(final Draft draftValue, final int position) {
        if (listener != null) {
            listener.onDraftSelected(draftValue, position);
        }
    }

    public static final class DraftViewHolder extends RecyclerView.ViewHolder {
        public final DraftView draftView;

        public DraftViewHolder(DraftView draftItemViewMvc) {
            super(draftItemViewMvc.getRootView());
            draftView = draftItemViewMvc;
        }
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final BaseNativeAdViewSquare adView;

        public AdViewHolder(BaseNativeAdViewSquare baseNativeAdViewSquare) {
            super(baseNativeAdViewSquare.getRootView());
            adView = baseNativeAdViewSquare;
        }
    }


    public interface DraftActionListener {
        void onDraftSelected(final Draft draft, final int position);

        void onDraftDelete(final int position);
    }
}
