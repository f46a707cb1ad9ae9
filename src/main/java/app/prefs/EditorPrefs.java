/*
 * Wraps one private SharedPreferences file, opened once in the constructor, with typed getters and
 * setters for editor state: the current text and its styling, the current sticker, a draft, a
 * colour-picker tag, a came-from-main flag and a position. Every setter writes one key and calls
 * apply, which updates memory at once so a following getter sees the value, and writes to disk in
 * the background. Some setters forward to another, so both names write the same key. All three
 * public fields refer to the same preferences object.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class EditorPrefs {
    public final SharedPreferences prefs;
    // The same preferences under the names other callers use
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;

    public EditorPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Every read and write in this class goes to this one file, opened in private mode.
        this.prefs = context.getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
        this.sharedPreferences = prefs;
        this.preferences = prefs;
    }

    public final int getScreenWidth() {
        // Returns 0 when no width has been stored; no method in this class writes SCREEN_WIDTH.
        return prefs.getInt("SCREEN_WIDTH", 0);
    }

    public final void setDraft(String draft) {
        // Passing null stores a removal of the key, so getDraft then returns null again.
        prefs.edit().putString("DRAFT", draft).apply();
    }

    public final String getCurrentSticker() {
        // Returns null until a sticker has been set.
        return prefs.getString("CURRENT_STICKER", null);
    }

    public final void setCurrentSticker(String current) {
        prefs.edit().putString("CURRENT_STICKER", current).apply();
    }

    public final void setCurrentText(String inputText) {
        // Unlike the other string setters here, this one rejects null before writing.
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        prefs.edit().putString("CURRENT_TEXT", inputText).apply();
    }

    public final void setCurrentStickerOpacity(int currentStickerOpacity) {
        // Styling keys use an underscore-prefixed form that differs from the upper-case keys. Any
        // reader must use the exact same spelling to find the value.
        prefs.edit().putInt("_CurrentStickerOpacity", currentStickerOpacity).apply();
    }

    public final void setCurrentTextAlignment(int textAlignment) {
        // setTextAlignment forwards here, so both names write _CurrentTextAlignment.
        prefs.edit().putInt("_CurrentTextAlignment", textAlignment).apply();
    }

    public final void setCurrentTextBold(boolean bold) {
        prefs.edit().putBoolean("_CurrentTextBold", bold).apply();
    }

    public final void setCurrentTextItalic(boolean italic) {
        prefs.edit().putBoolean("_CurrentTextItalic", italic).apply();
    }

    public final void setCurrentTextLetterSpacing(int currentTextLetterSpacing) {
        prefs.edit().putInt("_CurrentTextLetterSpacing", currentTextLetterSpacing).apply();
    }

    public final void setCurrentTextLineSpacing(int currentTextLineSpacing) {
        prefs.edit().putInt("_CurrentTextLineSpacing", currentTextLineSpacing).apply();
    }

    public final void setCurrentTextOpacity(int currentTextOpacity) {
        prefs.edit().putInt("_CurrentTextOpacity", currentTextOpacity).apply();
    }

    public final void setCurrentTextShadow(float currentTextShadow) {
        // setCurrentTextShadowOpacity forwards here, so shadow and shadow opacity share the
        // _CurrentTextShadow key and overwrite each other.
        prefs.edit().putFloat("_CurrentTextShadow", currentTextShadow).apply();
    }

    public final void setCurrentTextShadowHorizontal(float currentTextShadowHorizontal) {
        prefs.edit().putFloat("_CurrentTextShadowHorizontal", currentTextShadowHorizontal).apply();
    }

    public final void setCurrentTextShadowVertical(float currentTextShadowVertical) {
        prefs.edit().putFloat("_CurrentTextShadowVertical", currentTextShadowVertical).apply();
    }

    public final void setCurrentTextSize(int currentTextSize) {
        prefs.edit().putInt("_CurrentTextSize", currentTextSize).apply();
    }

    public final void setCurrentTextStrokeSize(float currentTextStrokeSize) {
        prefs.edit().putFloat("_CurrentTextStrokeSize", currentTextStrokeSize).apply();
    }

    public final void setCurrentTextUnderline(boolean underline) {
        prefs.edit().putBoolean("_CurrentTextUnderline", underline).apply();
    }

    public final void setCurrentTextWordSpacing(int currentTextWordSpacing) {
        prefs.edit().putInt("_CurrentTextWordSpacing", currentTextWordSpacing).apply();
    }

    public final void setColorPickerTag(String colorPickerTag) {
        prefs.edit().putString("COLOR_PICKER_TAG", colorPickerTag).apply();
    }

    public final void setComeFromMain(boolean comeFromMain) {
        prefs.edit().putBoolean("COME_FROM_MAIN", comeFromMain).apply();
    }

    public final void setPosition(int position) {
        // setSelectedPosition forwards here; both names write SET_POSITION.
        prefs.edit().putInt("SET_POSITION", position).apply();
    }

    public final SharedPreferences fetchSharedPref() {
        // Returns the live preferences object, the same one held in all three public fields.
        return prefs;
    }

    public final void setSelectedPosition(int position) {
        setPosition(position);
    }

    public final String getCurrentText() {
        // Falls back to the literal Logo Maker until setCurrentText has stored a value.
        return prefs.getString("CURRENT_TEXT", "Logo Maker");
    }

    public final String getDraft() {
        // Null until setDraft has stored a non-null string.
        return prefs.getString("DRAFT", null);
    }

    public final boolean getComeFromMain() {
        // False until setComeFromMain(true) has been applied.
        return prefs.getBoolean("COME_FROM_MAIN", false);
    }

    public final void setTextAlignment(int textAlignment) {
        setCurrentTextAlignment(textAlignment);
    }

    public final void setCurrentTextShadowOpacity(float currentTextShadow) {
        // The float lands under _CurrentTextShadow, replacing any value written by
        // setCurrentTextShadow.
        setCurrentTextShadow(currentTextShadow);
    }
}
