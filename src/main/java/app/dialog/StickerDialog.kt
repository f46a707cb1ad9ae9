package app.dialog

/**
 * The sticker and background pickers' window: the same fading dialog as FadeDialog.
 */
typealias StickerDialog = FadeDialog
