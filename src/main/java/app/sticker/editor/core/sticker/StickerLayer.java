package app.sticker.editor.core.sticker;

/**
 * A layer over the stickers. CanvasView keeps a list of them; none is ever added.
 */
public class StickerLayer {
}
