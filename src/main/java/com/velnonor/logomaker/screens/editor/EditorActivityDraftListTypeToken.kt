/*
 * Gson type token that captures List<Draft> so JSON draft lists can be deserialized.
 */
package com.velnonor.logomaker.screens.editor

import com.google.gson.reflect.TypeToken
import com.velnonor.logomaker.data.model.Draft

class EditorActivityDraftListTypeToken : TypeToken<List<Draft>>()
