/*
 * Takes a list of colors and hands it to the color adapter of the owning BackgroundEffectHelper,
 * failing if that adapter has not been set yet.
 */
package app.ui.textshadow;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.color.ColorAdapter;

public final class ColorListUpdater extends Lambda<Unit> implements Function1<Object, Unit> {

    public final BackgroundEffectHelper fragment;

    public ColorListUpdater(BackgroundEffectHelper fragment) {
        super(1);
        this.fragment = fragment;
    }


    public Unit invoke(Object value) {
        // The argument is cast unchecked to ArrayList, so any other type raises ClassCastException
        // before the null check runs.
        ArrayList it = (ArrayList) value;
        Intrinsics.checkNotNullParameter(it, "it");
        ColorAdapter colorAdapter = this.fragment.colorAdapter;
        if (colorAdapter != null) {
            colorAdapter.setColors(it);
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("colorAdapter");
            throw null;
        }
    }
}
