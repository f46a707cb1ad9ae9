package com.velnonor.logomaker;

import c.e.b.b.a.y.b;
import c.e.b.b.a.y.c_2;

/**
 * Stateless singleton handed to o.k at start-up; its callback ignores the status.
 */
public final class InitListener implements c_2 {
    public static final InitListener INSTANCE = new InitListener();

    @Override // c.e.b.b.a.y.c_2
    public final void a(b status) {
    }
}
