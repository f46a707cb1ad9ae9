/*
 * Callable that takes a nullable Throwable; invoke reads its message and discards the value.
 */
package com.velnonor.logomaker.screens.editor

object EditorActivityErrorHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.message
    }
}
