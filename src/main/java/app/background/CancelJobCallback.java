package app.background;

import y.l.a.l;
import y.l.b.k;

public final class CancelJobCallback extends k implements l {

    public static final CancelJobCallback instance = new CancelJobCallback();

    public CancelJobCallback() {
        super(1);
    }

    @Override
    public Object k(Object o) {
        Throwable cause = (Throwable) o;
        // Reads a non-null cause's message and discards it. A null cause is skipped.
        if (cause != null) cause.getMessage();
        return y.h.a;
    }
}
