/*
 * Runnable tied to a ConstraintTrackingWorker and a future; when run, it holds the worker's l lock
 * and calls b() on the worker if m is set, otherwise passes the future to n.m().
 */
package u.y.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a implements Runnable {
    public final ConstraintTrackingWorker g;
    public final c.e.c.e.a.a f;

    public a(ConstraintTrackingWorker worker,
             c.e.c.e.a.a future) {
        this.g = worker;
        this.f = future;
    }

    @Override
    public void run() {
        synchronized (g.l) {
            if (g.m) {
                g.b();
            } else {
                g.n.m(f);
            }
        }
    }
}
