/*
 * Groups an optional image, background settings and both sticker lists into one value.
 */
package com.velnonor.logomaker.data.model

data class Draft(
    val image: String?,
    val bgProperties: SaveBackground,
    val textStickers: List<SaveTextSticker>,
    val drawableSticker: List<SaveDrawableSticker>
)
