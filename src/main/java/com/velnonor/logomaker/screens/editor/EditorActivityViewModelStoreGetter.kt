/*
 * Function object whose invoke returns the given activity's ViewModelStore, looked up on every
 * call.
 */
package com.velnonor.logomaker.screens.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class EditorActivityViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
