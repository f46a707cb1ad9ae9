package app.graphics.draw;

import java.util.ArrayList;

import y.h;
import y.l.a.l;
import y.l.b.j;
import y.l.b.k;

import app.color.ColorAdapter;

public final class ColorListCallback extends k implements l {
    public ColorListCallback(GraphicsDrawFragment owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * value must be an ArrayList. The owner's colorAdapter must already be set, or this throws
     * instead of updating.
     */
    @Override
    public Object k(Object value) {
        ArrayList colors = (ArrayList) value;
        j.e(colors, "it");
        ColorAdapter colorAdapter = this.owner.colorAdapter;
        if (colorAdapter == null) {
            j.i("colorAdapter");
            throw null;
        }
        colorAdapter.setColors(colors);
        return h.a;
    }

    public final GraphicsDrawFragment owner;
}
