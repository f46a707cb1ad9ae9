package com.velnonor.logomaker.screens.editor

import c.e.b.b.a.y.b
import c.e.b.b.a.y.c_2

/**
 * Implements c_2 with an a that ignores every status it receives.
 */
object EditorActivityNoOpListener : c_2 {
    override fun a(status: b) {
    }
}
