/*
 * Shows a list of font paths in a RecyclerView. onCreateViewHolder inflates the font_view layout,
 * pulls out its FontView and registers this adapter as that view's listener. onBindViewHolder then
 * gives each position's path to its FontView. A tap on any row comes back through onFontSelected
 * and is passed on to the optional FontSelectListener.
 */
package app.font.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.logomaker.view.FontView;
import com.photo_lab.logo_maker.R;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FontAdapter extends RecyclerView.Adapter implements FontView.OnFontSelectedListener {

    /**
     * Starts as Kotlin's shared empty list; assigning a new list calls no notify method here.
     */
    public List<String> fonts = kotlin.collections.EmptyList.INSTANCE;

    public interface FontSelectListener {
        void onFontSelected(String fontPath);
    }

    /**
     * May stay null, in which case selections are dropped.
     */
    public FontAdapter.FontSelectListener listener;

    public static final class FontViewHolder extends RecyclerView.ViewHolder {

        public final FontView fontView;

        public FontViewHolder(FontView fontItemView) {
            // The holder's item view is the FontView's root view, which need not be the FontView
            // itself.
            super(fontItemView.getRootView());
            Intrinsics.checkNotNullParameter(fontItemView, "fontItemViewMvc");
            this.fontView = fontItemView;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        String font = fonts.get(i);
        holder.fontView.setFontItem(font);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_view, viewGroup, false);
        FontView mvc = view.findViewById(R.id.view_font);
        Intrinsics.checkNotNullExpressionValue(mvc, "view.findViewById(R.id.view_font)");
        FontView fontView = mvc;
        // Every created view reports to this adapter, so taps on any row reach onFontSelected.
        fontView.setListener(this);
        return new FontViewHolder(fontView);
    }

    @Override
    public int getItemCount() {
        Collection collection = this.fonts;
        // A null list and an empty list both give zero items.
        boolean b = collection == null || collection.isEmpty();
        if (!b) return this.fonts.size();
        return 0;
    }

    @Override
    public void onFontSelected(String fontPath) {
        Intrinsics.checkNotNullParameter(fontPath, "fontPath");
        FontAdapter.FontSelectListener listener = this.listener;
        if (listener != null) listener.onFontSelected(fontPath);
    }

}
