/*
 * Fills one category row with its items, each shown in a square card sized from the parent's
 * imageSize. In the "Solid Colors" category an item is a colour string painted as the card
 * background; in any other category it is a URI string loaded with Glide into the card's image.
 * Empty items keep their shimmer placeholder. Selections that child views report through
 * onChildSelected are forwarded to listener, which CategoryAdapter sets after construction.
 */
package app.main.category;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import com.google.android.material.card.MaterialCardView;
import com.velnonor.logomaker.view.BGCategoryChildView;
import com.photo_lab.logo_maker.R;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BgCategoryClickListener;

public final class CategoryChildAdapter extends RecyclerView.Adapter implements BGCategoryChildView.OnCategoryChildSelectedListener {
    public String category;
    public List<String> items;
    /**
     * Base size that each bind scales down to the card size and the image-load size.
     */
    public int imageSize;
    /**
     * Null until set; while it is null, selections are dropped.
     */
    public CategoryChildAdapter.ChildSelectionListener listener;

    public CategoryChildAdapter(String category, List<String> categoryItems, int imageSize) {
        super();
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(categoryItems, "categoryItems");
        this.category = category;
        this.items = categoryItems;
        // The list is kept as given, not copied; CategoryAdapter already passes a fresh copy.
        this.imageSize = imageSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_child_view, parent, false);
        BGCategoryChildView categoryChildView = (BGCategoryChildView)view.findViewById(R.id.categoryChildView);
        categoryChildView.setListener((BGCategoryChildView.OnCategoryChildSelectedListener)this);
        Intrinsics.checkNotNullExpressionValue(categoryChildView, "categoryChildView");
        // Each child view reports selections to this adapter, which forwards them in
        // onChildSelected.
        return (RecyclerView.ViewHolder)(new CategoryChildAdapter.ChildViewHolder(categoryChildView));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CategoryChildAdapter.ChildViewHolder itemHolder = (CategoryChildAdapter.ChildViewHolder)holder;
        // position indexes items directly; this list has no extra rows.
        String imagePath = this.items.get(position);
        BGCategoryChildView childView = itemHolder.childView;
        String category = this.category;
        // Cards are imageSize / 3.75, truncated, e.g. 1080 gives 288.
        int cardSize = (int) ((double) this.imageSize / 3.75);
        FrameLayout bgCard = childView.bgCard;
        if (bgCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgCard");
            throw null;
        }
        bgCard.setLayoutParams(new FrameLayout.LayoutParams(cardSize, cardSize));
        // Images are requested at two thirds of the card, e.g. 288 / 1.5 = 192 pixels square.
        int loadSize = (int) ((double) cardSize / 1.5);
        // An empty path skips loading and leaves the shimmer showing.
        if (!Intrinsics.areEqual(imagePath, "")) {
            FrameLayout shimmer = childView.layoutShimmerEffect;
            if (shimmer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutShimmerEffect");
                throw null;
            }
            shimmer.setVisibility(View.GONE);
            ImageView bgImage;
            int visibility;
            // The category name decides how the item string is read; only an exact "Solid Colors"
            // match takes the colour branch.
            if (!category.equals("Solid Colors")) {
                // Resolves the request manager for the view's hosting fragment or activity.
                // Walks up from the child view toward the activity's content view. It
                // stops at the first view mapped to a fragment, or when a parent is
                // not a View.
                // Uses the activity when no enclosing fragment was found.
                // A fragment that has no activity makes the bind throw instead of
                // loading.
                // retriever.l is emptied before and after the lookup, so it holds no
                // views or fragments between binds.
                // retriever.m is emptied before and after the lookup, so it holds no
                // views or fragments between binds.
                RequestManager requestManager = com.bumptech.glide.Glide.with(childView);
                com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().override(loadSize, loadSize);
                requestBuilder.load(Uri.parse(imagePath));
                // Fades the bitmap in over 500 ms.
                requestBuilder.transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade(500));
                ImageView target = childView.bgImage;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bgImage");
                    throw null;
                }
                requestBuilder.into(target);
                bgImage = childView.bgImage;
                if (bgImage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bgImage");
                    throw null;
                }
                visibility = View.VISIBLE;
            } else {
                // Color.parseColor accepts #RRGGBB, #AARRGGBB and some colour names, and throws
                // IllegalArgumentException on anything else, which fails the bind.
                int parseColor = Color.parseColor(imagePath);
                MaterialCardView card = childView.bgCard;
                if (card == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bgCard");
                    throw null;
                }
                card.setCardBackgroundColor(parseColor);
                bgImage = childView.bgImage;
                if (bgImage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bgImage");
                    throw null;
                }
                // INVISIBLE rather than GONE keeps the image's space in the layout while the card
                // colour shows.
                visibility = View.INVISIBLE;
            }
            bgImage.setVisibility(visibility);
        }
        ImageView imageView = childView.bgImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgImage");
            throw null;
        }
        // Listeners are attached even for an empty path, so a placeholder cell still reacts to
        // clicks and passes its empty path along.
        imageView.setOnClickListener(new BgCategoryClickListener(0, childView, category, imagePath));
        FrameLayout cardView = childView.bgCard;
        if (cardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgCard");
            throw null;
        }
        cardView.setOnClickListener(new BgCategoryClickListener(1, childView, category, imagePath));
    }

    @Override
    public void onChildSelected(String backgroundType, String imagePath) {
        Intrinsics.checkNotNullParameter(backgroundType, "backgroundType");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        CategoryChildAdapter.ChildSelectionListener selectionListener = this.listener;
        if (selectionListener != null) {
            selectionListener.onItemSelected(backgroundType, imagePath);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero items.
        return this.items != null && !this.items.isEmpty() ? this.items.size() : 0;
    }

    public interface ChildSelectionListener {
        void onItemSelected(String backgroundType, String imagePath);
    }

    public static final class ChildViewHolder extends RecyclerView.ViewHolder {
        public final BGCategoryChildView childView;

        public ChildViewHolder(BGCategoryChildView childView) {
            // getRootView yields the inflated layout's root because the view is not attached yet,
            // so that root becomes itemView.
            super(childView.getRootView());
            Intrinsics.checkNotNullParameter(childView, "BGCategoryChildItemViewMvc");
            this.childView = childView;
        }
    }
}
