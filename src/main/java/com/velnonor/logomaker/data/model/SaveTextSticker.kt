/*
 * Captures one text sticker's text, styling, alignment, transform matrix and deleted flag as a
 * single value.
 */
package com.velnonor.logomaker.data.model

data class SaveTextSticker(
    val text: String,
    val matrix: FloatArray,
    val textColor: Int,
    val textBackgroundColor: Int,
    val textSize: Float,
    val textStrokeColor: Int,
    val textStrokeSize: Float,
    val textSkew: Float,
    val textOpacity: Int,
    val textShadowOpacity: Float,
    val textShadowColor: Int,
    val textShadowVertical: Float,
    val textShadowHorizontal: Float,
    val textTypeface: String,
    val textUnderline: Boolean,
    val textBold: Boolean,
    val textWordSpacing: Float,
    val textLetterSpacing: Float,
    val textLineSpacing: Float,
    val isDeleted: Boolean,
    val textAlignment: String

)
