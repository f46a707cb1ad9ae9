/*
 * Feeds the category strip of a picker dialog from two parallel lists: category names and icon
 * resource IDs. Each bound cell shows its name and loads its icon as a 300x300 bitmap through
 * Glide into a thumbnail target. Taps go through DialogCategoryClickListener back to
 * onDialogCategorySelected. That method informs the optional listener and refreshes the two
 * positions it is given.
 */
package app.ui.picker;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;

import com.velnonor.logomaker.view.DialogCategoryView;
import com.photo_lab.logo_maker.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import app.view.listener.DialogCategoryClickListener;
import app.view.listener.DialogCategoryThumbnailTarget;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter implements DialogCategoryView.OnDialogCategorySelectedListener {
    /**
     * names and titleIcons are read at the same index in onBindViewHolder, so titleIcons needs at
     * least as many entries as names.
     */
    public List<String> names;
    public List<Integer> titleIcons;
    public CategoryListener listener;

    public CategoryAdapter() {
        this.names = CollectionsKt.emptyList();
        this.titleIcons = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null or empty names list gives zero cells.
        Collection nameList = this.names;
        return (nameList != null && !nameList.isEmpty()) ? this.names.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_category_view, parent, false);
        final DialogCategoryView stickerCategoryView = (DialogCategoryView) inflate.findViewById(R.id.view_category);
        stickerCategoryView.setListener(this);
        Intrinsics.checkNotNullExpressionValue(stickerCategoryView, "stickerCategoryView");
        return new CategoryHolder(stickerCategoryView);
    }

    public final void setCategories(@NotNull final List<String> names, @NotNull final List<Integer> titleIcons) {
        Intrinsics.checkNotNullParameter(names, "names");
        Intrinsics.checkNotNullParameter(titleIcons, "titleIcons");
        this.names = names;
        this.titleIcons = titleIcons;
        // Rebinds every cell, since either list may have changed completely.
        notifyDataSetChanged();
    }

    @Override
    public void onDialogCategorySelected(@NotNull final String category, final int position, final int position2) {
        Intrinsics.checkNotNullParameter(category, "category");
        final CategoryListener listener = this.listener;
        if (listener != null) {
            listener.onCategorySelected(category);
        }
        // Each of the two positions is refreshed with a one-item range, so only those cells
        // rebind; if both are equal, the same cell is notified twice.
        this.notifyItemRangeChanged(position, 1);
        this.notifyItemRangeChanged(position2, 1);
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder viewHolder, final int n) {
        // The cast relies on onCreateViewHolder, which creates only CategoryHolder instances.
        final CategoryHolder categoryHolder = (CategoryHolder) viewHolder;
        Intrinsics.checkNotNullParameter(categoryHolder, "holder");
        final String name = this.names.get(n);
        final int intValue = this.titleIcons.get(n);
        final DialogCategoryView categoryView = categoryHolder.categoryView;
        Intrinsics.checkNotNullParameter(name, "name");
        // An empty name skips all visual setup: the shimmer layout stays visible, no title is set
        // and no icon is loaded, but the click listener below is still attached.
        if (!Intrinsics.areEqual(name, "")) {
            FrameLayout shimmerLayout = categoryView.shimmerLayout;
            if (shimmerLayout == null) {
                // Throws UninitializedPropertyAccessException, naming the field, before a null
                // view is used.
                Intrinsics.throwUninitializedPropertyAccessException("layoutShimmerEffect");
            }
            shimmerLayout.setVisibility(View.GONE);
            TextView titleText = categoryView.titleText;
            if (titleText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerCategoryName");
            }
            titleText.setText(name);
            // The icon resource is decoded as a bitmap at 300x300. The resource signature below
            // ties cached thumbnails to the key it builds. The result goes to a thumbnail target
            // that is also given the position n.
            final RequestBuilder load = com.bumptech.glide.Glide.with(categoryView.getContext()).asBitmap().override(300, 300);
            load.load((Object) intValue);
            // Signature key built from the app version code and the current night mode
            Context context = categoryView.getContext();
            // One key per package name is reused across binds. putIfAbsent keeps whichever key was
            // stored first if two binds race.
                // When the package lookup fails, a random UUID takes the place of the version
                // code. It is stored like any other key and reused by later binds.
            // 0x30 is Configuration.UI_MODE_NIGHT_MASK, so switching between day and night mode
            // produces a different key.
            load.apply(new RequestOptions().signature(AndroidResourceSignature.obtain(context))).into(new DialogCategoryThumbnailTarget(categoryView, n));
        }
        ViewGroup categoryLayout = categoryView.categoryLayout;
        if (categoryLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutCategory");
        }
        // The listener carries the name and position of this cell, so a tap reports which category
        // was chosen.
        categoryLayout.setOnClickListener(new DialogCategoryClickListener(categoryView, name, n));
    }

    public interface CategoryListener {
        void onCategorySelected(@NotNull String categoryName);
    }


    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final DialogCategoryView categoryView;

        public CategoryHolder(@NotNull final DialogCategoryView dialogCategoryViewMvc) {
            // itemView is the root of the inflated layout, while categoryView is the inner view
            // that onBindViewHolder binds.
            super(dialogCategoryViewMvc.getRootView());
            this.categoryView = dialogCategoryViewMvc;
        }
    }
}
