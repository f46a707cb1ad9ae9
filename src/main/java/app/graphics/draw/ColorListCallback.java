/*
 * Kotlin one-argument callback that hands a received colour list to the drawing fragment's colour
 * adapter.
 */
package app.graphics.draw;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.color.ColorAdapter;

public final class ColorListCallback extends Lambda<Unit> implements Function1<ArrayList<Integer>, Unit> {
    public ColorListCallback(GraphicsDrawFragment owner) {
        // Arity 1 matches Function1.
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(ArrayList<Integer> value) {
        ArrayList colors = (ArrayList) value;
        Intrinsics.checkNotNullParameter(colors, "it");
        // The adapter must be initialised before the callback fires; otherwise an
        // UninitializedPropertyAccessException is thrown and the colours are not applied.
        ColorAdapter colorAdapter = this.owner.colorAdapter;
        if (colorAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorAdapter");
            throw null;
        }
        colorAdapter.setColors(colors);
        return Unit.INSTANCE;
    }

    public final GraphicsDrawFragment owner;
}
