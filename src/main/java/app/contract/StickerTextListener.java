/*
 * Receives text entered for a new sticker or for an existing one.
 */
package app.contract;

public interface StickerTextListener {
    void onNewStickerText(String inputText);
    void onOldStickerText(String inputText);
}
