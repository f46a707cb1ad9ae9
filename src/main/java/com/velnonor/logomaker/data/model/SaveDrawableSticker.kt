/*
 * Stores one drawable sticker's path, opacity, transform matrix, color and deleted flag.
 */
package com.velnonor.logomaker.data.model

data class SaveDrawableSticker(
    val path: String,
    var opacity: Int,
    var matrix: FloatArray,
    var color: Int,
    val isDeleted: Boolean,
)
