/*
 * Keeps the editor's text settings in EditorPrefs: one method writes a fixed set of defaults and
 * the other copies a text sticker's styling into the same keys. Both write through the single
 * injected prefs object. Copying leaves sticker opacity, effect opacity, the text and the
 * selection untouched.
 */
package com.velnonor.logomaker.screens.editor;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;

import app.prefs.EditorPrefs;
import app.sticker.editor.core.sticker.TextSticker;
import app.util.AppUtils;

import androidx.lifecycle.ViewModel;

public final class EditorViewModel extends ViewModel {
    public final EditorPrefs sharedPref;

    // Resets the editor preferences to their default values.
    public final void d() {
        this.sharedPref.setCurrentTextSize(50);
        this.sharedPref.setCurrentTextStrokeSize(0.0f);
        this.sharedPref.setCurrentTextOpacity(255);
        this.sharedPref.setCurrentTextBold(false);
        this.sharedPref.setCurrentTextUnderline(false);
        this.sharedPref.setCurrentTextItalic(false);
        this.sharedPref.setCurrentTextAlignment(1);
        EditorPrefs editorPrefs = this.sharedPref;
        // The shadow color is written straight under its key, not through a setter; #000000 parses
        // to opaque black.
        AppUtils.putIntPref(editorPrefs.prefs, "_CurrentTextShadowColor", Color.parseColor("#000000"));
        this.sharedPref.setCurrentTextShadow(0.0f);
        this.sharedPref.setCurrentTextShadowVertical(0.0f);
        this.sharedPref.setCurrentTextShadowHorizontal(0.0f);
        this.sharedPref.setCurrentTextLineSpacing(0);
        // Word and letter spacing are only reset on API levels where Paint exposes them, 29 and
        // 21.
        if (Build.VERSION.SDK_INT >= 29) {
            this.sharedPref.setCurrentTextWordSpacing(0);
        }
        this.sharedPref.setCurrentSticker(null);
        if (Build.VERSION.SDK_INT >= 21) {
            this.sharedPref.setCurrentTextLetterSpacing(0);
        }
        this.sharedPref.setCurrentStickerOpacity(255);
        EditorPrefs editorPrefs2 = this.sharedPref;
        AppUtils.putIntPref(editorPrefs2.prefs, "_CurrentEffectOpacity", 128);
        // Besides styling, the reset sets the default text and clears the current sticker and
        // color-picker tag.
        this.sharedPref.setCurrentText("Logo Maker");
        this.sharedPref.setColorPickerTag(null);
    }

    // Copies the text properties of the given sticker into the editor preferences.
    public final void e(TextSticker sticker) {
        // The float size is truncated, so 50.7 is stored as 50.
        this.sharedPref.setCurrentTextSize((int) sticker.getTextSize());
        this.sharedPref.setCurrentTextStrokeSize(sticker.textPaint.getStrokeWidth());
        this.sharedPref.setCurrentTextOpacity(sticker.getTextOpacity());
        this.sharedPref.setCurrentTextBold(sticker.isBold());
        this.sharedPref.setCurrentTextUnderline(sticker.isUnderline());
        // Italic is inferred from any non-zero skew.
        this.sharedPref.setCurrentTextItalic(sticker.getTextSkew() != 0.0f);
        EditorPrefs editorPrefs = this.sharedPref;
        int i;
        // Stored codes are 1 for normal, 2 for center and 3 for anything else; the reset's 1
        // equals normal.
        switch (sticker.alignment) {
            case ALIGN_NORMAL:
                i = 1;
                break;
            case ALIGN_CENTER:
                i = 2;
                break;
            default:
                i = 3;
                break;
        }
        editorPrefs.setCurrentTextAlignment(i);
        EditorPrefs editorPrefs2 = this.sharedPref;
        AppUtils.putIntPref(editorPrefs2.prefs, "_CurrentTextShadowColor", sticker.shadowColor);
        this.sharedPref.setCurrentTextShadow(sticker.shadowRadius);
        this.sharedPref.setCurrentTextShadowVertical(sticker.shadowVertical);
        this.sharedPref.setCurrentTextShadowHorizontal(sticker.shadowHorizontal);
        // Stored as (lineSpacing - 1) * 20, so a spacing of 1 stores 0, the reset value, and 2
        // stores 20.
        this.sharedPref.setCurrentTextLineSpacing((int) ((sticker.lineSpacing - 1) * 20));
        if (Build.VERSION.SDK_INT >= 29) {
            this.sharedPref.setCurrentTextWordSpacing((int) sticker.textPaint.getWordSpacing());
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Letter spacing in ems is scaled by 100 and truncated, so 0.05 stores 5.
            this.sharedPref.setCurrentTextLetterSpacing((int) (sticker.textPaint.getLetterSpacing() * 100));
        }
    }

    /**
     * The context is not kept; only the prefs object is stored.
     */
    public EditorViewModel(Context context, EditorPrefs defaultSharedPref) {
        this.sharedPref = defaultSharedPref;
    }
}
