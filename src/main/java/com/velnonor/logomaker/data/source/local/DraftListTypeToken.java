package com.velnonor.logomaker.data.source.local;

import com.google.gson.reflect.TypeToken;
import com.velnonor.logomaker.data.model.Draft;

import java.util.List;

// Captures the generic type so Gson can deserialize a list of drafts
public final class DraftListTypeToken extends TypeToken<List<Draft>> {
}
