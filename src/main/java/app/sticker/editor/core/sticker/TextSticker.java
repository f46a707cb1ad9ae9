/*
 * Lays text out with StaticLayout and paints it in two passes under the sticker matrix: an outline
 * pass with textPaint, which also carries the shadow, then a fill pass with innerPaint. Every type
 * change goes to textPaint only, and draw copies it into innerPaint first, so both passes break
 * lines the same way. The size is recomputed from a fresh layout on every getWidth or getHeight
 * call, plus a padding sized from stroke width and skew. The many set and update pairs do the same
 * thing, each set forwarding to its update.
 */
package app.sticker.editor.core.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import kotlin.Pair;

/**
 * A sticker that draws text. textPaint holds the type (typeface, size, bold, italic skew,
 * underline, letter and word spacing), the opacity, the stroke width and the shadow; it draws the
 * outline layer in the stroke colour. innerPaint (also called strokePaint by some callers) draws
 * the fill in the text colour on top, with the same type. The box is the text plus padding, with
 * the background colour behind it.
 */
public class TextSticker extends Sticker {
    public String text = "";
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint innerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public String fontPath;
    /**
     * Only setCustomAlign changes this flag; the layout ignores it.
     */
    public boolean isAlignmentSet;
    /**
     * 1 once the fill has been given a solid colour.
     */
    public int fillType;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public int shadowColor = Color.BLACK;
    /**
     * Blur radius of the shadow, 0 to 25; 0 shows no shadow.
     */
    public float shadowRadius;
    public float shadowVertical;
    public float shadowHorizontal;
    /**
     * Line height multiplier: 1 plus a twentieth of the spacing value.
     */
    public float lineSpacing = 1f;
    /**
     * Copied into textPaint at each draw, so a later setColor on textPaint is overwritten.
     */
    private int strokeColor = Color.BLACK;
    /**
     * 0 means no background box: draw skips the rectangle.
     */
    private int backgroundColor;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextSticker(Context context) {
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(50f);
        textPaint.setColor(strokeColor);
        // FILL_AND_STROKE makes the outline glyphs the fill shape grown by half the stroke width
        // on each side, which shows as a border around the fill drawn on top.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Width 0 starts without an outline; draw skips that pass unless a shadow is set.
        textPaint.setStrokeWidth(0f);
        innerPaint.setColor(Color.BLACK);
        innerPaint.setStyle(Paint.Style.FILL);
    }

    public void setText(String text) {
        this.text = text;
    }

    public TextPaint getStrokePaint() {
        return innerPaint;
    }

    public void setStrokePaint(TextPaint paint) {
        // The next draw overwrites this paint's type and alpha from textPaint; only its colour and
        // style stay.
        innerPaint = paint;
    }

    /**
     * The fill takes the type of textPaint, so a change to either paint's type shows on both.
     */
    private void syncInnerPaint() {
        innerPaint.setTypeface(textPaint.getTypeface());
        innerPaint.setTextSize(textPaint.getTextSize());
        innerPaint.setFakeBoldText(textPaint.isFakeBoldText());
        innerPaint.setUnderlineText(textPaint.isUnderlineText());
        innerPaint.setTextSkewX(textPaint.getTextSkewX());
        innerPaint.setLetterSpacing(textPaint.getLetterSpacing());
        if (Build.VERSION.SDK_INT >= 29) {
            innerPaint.setWordSpacing(textPaint.getWordSpacing());
        }
        // Alpha goes last, after the colour is already in place, so at draw time the fill's
        // opacity matches textPaint.
        innerPaint.setAlpha(textPaint.getAlpha());
    }

    private int padding() {
        // Half the stroke width plus the skew's horizontal lean over one text height, rounded up,
        // plus 4. Example: stroke 10, skew -0.25 and size 50 give ceil(5 + 12.5) + 4 = 22 on each
        // side.
        return (int) Math.ceil(textPaint.getStrokeWidth() / 2
                + Math.abs(textPaint.getTextSkewX()) * textPaint.getTextSize()) + 4;
    }

    private StaticLayout buildLayout(TextPaint paint) {
        // The wrap width always comes from textPaint, even when laying out innerPaint, so both
        // passes wrap alike; it is the width of the widest line, at least 1 so that empty text
        // still lays out.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        return new StaticLayout(text, paint, Math.max(1, width), alignment, lineSpacing, 0f, false);
    }

    @Override
    public int getWidth() {
        // Builds a new layout on each call. Example: a desired width of 200.3 rounds up to 201,
        // and a padding of 22 makes 245.
        return buildLayout(textPaint).getWidth() + 2 * padding();
    }

    @Override
    public int getHeight() {
        return buildLayout(textPaint).getHeight() + 2 * padding();
    }

    public Pair<Integer, Integer> measuredSize() {
        // Lays the text out twice, once per dimension.
        return new Pair<>(getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        syncInnerPaint();
        // setColor also replaces the alpha, so the opacity is saved first and put back after the
        // stroke colour is set.
        int alpha = textPaint.getAlpha();
        textPaint.setColor(strokeColor);
        textPaint.setAlpha(alpha);
        // A radius of 0 clears the shadow instead of setting one with no blur.
        if (shadowRadius > 0) {
            textPaint.setShadowLayer(shadowRadius, shadowHorizontal, shadowVertical, shadowColor);
        } else {
            textPaint.clearShadowLayer();
        }
        StaticLayout outline = buildLayout(textPaint);
        StaticLayout fill = buildLayout(innerPaint);
        int padding = padding();

        canvas.save();
        canvas.concat(matrix);
        if (backgroundColor != 0) {
            backgroundPaint.setColor(backgroundColor);
            // Background alpha is scaled by text opacity: a colour with alpha 128 at opacity 128
            // draws at 64.
            backgroundPaint.setAlpha(Color.alpha(backgroundColor) * alpha / 255);
            // The rectangle covers the padded box, the same size getWidth and getHeight report.
            canvas.drawRect(0, 0, outline.getWidth() + 2 * padding, outline.getHeight() + 2 * padding, backgroundPaint);
        }
        // The text starts inside the padding, so the stroke and skew stay within the box.
        canvas.translate(padding, padding);
        // The outline layer carries the stroke and the shadow; without either it is left out.
        if (textPaint.getStrokeWidth() > 0 || shadowRadius > 0) {
            outline.draw(canvas);
        }
        // The fill is always drawn, on top of any outline.
        fill.draw(canvas);
        canvas.restore();
    }

    public void updateTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public void setTypeface(Typeface typeface) {
        updateTypeface(typeface);
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    public void updateTextSize(float size) {
        textPaint.setTextSize(size);
    }

    public void setTextSize(float size) {
        updateTextSize(size);
    }

    public int getOpacity() {
        return textPaint.getAlpha();
    }

    public int getTextOpacity() {
        return getOpacity();
    }

    public void updateOpacity(int alpha) {
        textPaint.setAlpha(alpha);
        // Both paints take the alpha now; draw would copy it to innerPaint anyway.
        innerPaint.setAlpha(alpha);
    }

    public void setOpacity(int alpha) {
        updateOpacity(alpha);
    }

    public boolean isBold() {
        return textPaint.isFakeBoldText();
    }

    public boolean isUnderline() {
        return textPaint.isUnderlineText();
    }

    public float getItalicValue() {
        return textPaint.getTextSkewX();
    }

    public float getTextSkew() {
        return getItalicValue();
    }

    public void updateItalicValue(float skew) {
        textPaint.setTextSkewX(skew);
    }

    public void setSkew(float skew) {
        updateItalicValue(skew);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void updateBackground(int color) {
        backgroundColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void updateStrokeColor(int color) {
        strokeColor = color;
    }

    public void setStrokeColor(int color) {
        updateStrokeColor(color);
    }

    public void updateStrokeSize(float width) {
        textPaint.setStrokeWidth(width);
    }

    public void setStrokeWidth(float width) {
        updateStrokeSize(width);
    }

    public void updateShadowColor(int color) {
        shadowColor = color;
    }

    public void setShadowColor(int color) {
        updateShadowColor(color);
    }

    public void updateShadowOpacity(float radius) {
        // The blur radius draw hands to setShadowLayer; 0 or less turns the shadow off.
        shadowRadius = radius;
    }

    public void setShadowRadius(float radius) {
        updateShadowOpacity(radius);
    }

    public void updateShadowVertical(float dy) {
        shadowVertical = dy;
    }

    public void setShadowDy(float dy) {
        updateShadowVertical(dy);
    }

    public void updateShadowHorizontal(float dx) {
        shadowHorizontal = dx;
    }

    public void setShadowDx(float dx) {
        updateShadowHorizontal(dx);
    }

    /**
     * Word spacing in pixels; Android draws it from API 29.
     */
    public void updateWordSpacing(float spacing) {
        // Below API 29 the call does nothing and the spacing is dropped, not stored.
        if (Build.VERSION.SDK_INT >= 29) {
            textPaint.setWordSpacing(spacing);
        }
    }

    public void setWordSpacing(float spacing) {
        updateWordSpacing(spacing);
    }

    /**
     * The value is in hundredths of an em: 5 gives 0.05.
     */
    public void updateLetterSpacing(float spacing) {
        textPaint.setLetterSpacing(spacing / 100f);
    }

    public void setLetterSpacing(float spacing) {
        updateLetterSpacing(spacing);
    }

    public void updateLineSpacing(float spacing) {
        // Example: 10 gives 1.5 times the normal line height, and -20 gives 0.
        lineSpacing = 1 + spacing / 20f;
    }

    public void setLineSpacing(float spacing) {
        updateLineSpacing(spacing);
    }

    public Layout.Alignment getAlignmentState() {
        return alignment;
    }

    /**
     * A null alignment means normal alignment.
     */
    public void updateAlignment(Layout.Alignment alignment) {
        this.alignment = alignment != null ? alignment : Layout.Alignment.ALIGN_NORMAL;
    }

    public void setAlignment(Layout.Alignment alignment) {
        updateAlignment(alignment);
    }

    public boolean isCustomAlign() {
        return isAlignmentSet;
    }

    public void setCustomAlign(boolean customAlign) {
        // Only the flag changes; alignment keeps its current value.
        isAlignmentSet = customAlign;
    }
}
