package app.contract;

import android.net.Uri;

import com.velnonor.logomaker.data.model.Draft;
import com.velnonor.logomaker.data.model.Result;

import java.util.List;

import y.e;
import y.j.d;

/**
 * Every lookup takes its continuation argument and returns Object, not a typed value. Callers
 * receive the Result through the continuation.
 */
public interface DraftRepository {

    Object getTaggedImages(String category, d<? super Result<? extends List<String>>> continuation);

    Object getCategoryImages(String category, d<? super Result<? extends List<String>>> continuation);

    Object getRecentImages(d<? super Result<? extends List<String>>> continuation);

    Object getBackgroundImages(d<? super Result<? extends List<String>>> continuation);

    Object getStickers(d<? super Result<? extends List<String>>> continuation);

    Object getColorGroups(d<? super Result<? extends e<? extends List<String>, ? extends List<String>>>> continuation);

    Object getGradientPairs(d<? super Result<? extends e<? extends List<String>, ? extends List<String>>>> continuation);

    Object getGradientGroups(d<? super Result<? extends e<? extends List<String>, ? extends List<List<String>>>>> continuation);

    Object getEffectGroups(d<? super Result<? extends List<e<String, List<Uri>>>>> continuation);

    Object getFrames(d<? super Result<? extends List<String>>> continuation);

    Object getDrafts(d<? super Result<? extends List<Draft>>> continuation);
}
