/*
 * Shows one font sample: a line of text drawn in a font loaded from the app's assets, with a
 * shimmer placeholder shown while no font is given. Taps are reported as an asset path. The view
 * inflates its layout into itself and finds its child views in onFinishInflate. The caller
 * supplies EditorPrefs and a listener, then binds a font with setFontItem.
 */
package com.velnonor.logomaker.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.prefs.EditorPrefs;
import app.view.listener.BaseFontView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.photo_lab.logo_maker.R;

public final class FontView extends BaseFontView {
    /**
     * Gets the "fonts/"-prefixed path on a tap; while it is null, taps are ignored.
     */
    public OnFontSelectedListener listener;

    public TextView fontText;
    public ShimmerFrameLayout shimmerLayout;
    public EditorPrefs defaultSharedPref;

    public FontView(Context context, AttributeSet attrs) {
        super(context,attrs,0);

        LayoutInflater inflater  = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_font,this);

    }
    /**
     * fontPath must be non-null, and an empty string means no font yet. For a non-empty path,
     * defaultSharedPref must already be set if fontText exists, because the preview text is read
     * from it. Example: "a.ttf" loads the asset fonts/a.ttf, and a tap reports "fonts/a.ttf".
     */
    public void setFontItem(String fontPath){

        if(!fontPath.equals("")) {
            TextView textView  = this.fontText;
            if (textView!=null) {
                // The preview shows the text stored under CURRENT_TEXT, or "Logo Maker" when
                // nothing is stored there.
                textView.setText(defaultSharedPref.prefs.getString("CURRENT_TEXT", "Logo Maker"));
                Context context = textView.getContext();

                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontPath);
                textView.setTypeface(typeface);
            }
            FrameLayout s = this.shimmerLayout;
            // INVISIBLE hides the placeholder but keeps its space in the layout, while the
            // empty-path branch uses GONE on the text, which frees its space.
            s.setVisibility(View.INVISIBLE);
            TextView text = this.fontText;
            if (text!=null) {
                text.setVisibility(View.VISIBLE);
            }
        }else {
            TextView text = this.fontText;
            if (text!=null) {
                text.setVisibility(View.GONE);
            }
            FrameLayout s = this.shimmerLayout;
            s.setVisibility(View.VISIBLE);
        }
        TextView textView  = this.fontText;
        if (textView==null) return;
        // Each call replaces the earlier click listener, so a view that is bound again reports
        // only its latest path.
        textView.setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                FontView.OnFontSelectedListener listener = FontView.this.listener;
                if (listener != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("fonts/");
                    sb.append(fontPath);
                    listener.onFontSelected(sb.toString());
                }
            }
        });
    }

    private void getReferences(){
        fontText = findViewById(R.id.txt_font);
        View shimmerView = findViewById(R.id.layout_shimmer_effect);
        shimmerLayout = (ShimmerFrameLayout) shimmerView;
    }

    public final EditorPrefs getDefaultSharedPref() {
        return defaultSharedPref;
    }

    @Override
    public void onFinishInflate() {
        // The child views can be found only once inflation has finished, so the fields stay null
        // until this runs.
        super.onFinishInflate();
        getReferences();
    }

    public final void setDefaultSharedPref(EditorPrefs defaultSharedPref) {
        this.defaultSharedPref = defaultSharedPref;
    }

    public final void setListener(OnFontSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFontSelectedListener {
        void onFontSelected(String fontPath);
    }
}
