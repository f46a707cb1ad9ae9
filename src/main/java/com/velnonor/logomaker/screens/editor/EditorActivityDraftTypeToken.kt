/*
 * Gson type token that captures Draft for deserializing a single draft from JSON.
 */
package com.velnonor.logomaker.screens.editor

import com.google.gson.reflect.TypeToken
import com.velnonor.logomaker.data.model.Draft

class EditorActivityDraftTypeToken : TypeToken<Draft>()
