package com.velnonor.logomaker.screens.editor

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Implements OnInitializationCompleteListener with an onInitializationComplete that ignores every
 * status it receives.
 */
object EditorActivityNoOpListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
    }
}
