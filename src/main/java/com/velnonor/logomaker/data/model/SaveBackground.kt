/*
 * Holds a background's color, optional image and effect paths, and effect opacity.
 */
package com.velnonor.logomaker.data.model

data class SaveBackground(
    val color: Int,
    val imagePath: String?,
    val effectPath: String?,
    val effectOpacity: Int
)
