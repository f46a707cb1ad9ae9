/*
 * A color swatch cell. setColorItem paints the card with an ARGB int and binds a click handler
 * that reports the same int to the listener set with setListener. The card is found in
 * onFinishInflate, so setColorItem must come after inflation from XML.
 */
package com.velnonor.logomaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;
import com.photo_lab.logo_maker.R;

public final class ColorView extends FrameLayout {

    public MaterialCardView colorCard;
    public OnColorSelectedListener listener;

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.item_color, this);
    }

    private final void getReferences() {
        // A missing id leaves colorCard null, and setColorItem then throws NullPointerException.
        View cardLayout = this.findViewById(R.id.card_color);
        this.colorCard = (MaterialCardView) cardLayout;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.getReferences();
    }

    public final void setColorItem(int color) {
        this.colorCard.setCardBackgroundColor(color);
        // Replacing the handler on every bind ties clicks to the latest color. The listener is
        // read at click time, and a click with none set is ignored.
        this.colorCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnColorSelectedListener listener = ColorView.this.listener;
                if (listener != null) {
                    listener.onColorSelected(color);
                }
            }
        });
    }

    public final void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
