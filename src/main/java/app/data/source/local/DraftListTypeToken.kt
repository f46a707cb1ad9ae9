package app.data.source.local

import com.google.gson.reflect.TypeToken
import com.velnonor.logomaker.data.model.Draft

/** Gson type token for the draft list stored as JSON in shared preferences. */
class DraftListTypeToken : TypeToken<List<Draft>>()
