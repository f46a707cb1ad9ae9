/*
 * Holds a main-looper Handler b, an Executor c that posts each task through b so it runs on the
 * main thread, and a, a new h built from the given background executor.
 */
package u.y.r.p.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import u.y.r.p.h;

public class b implements a {
  public final Executor a;
  public final Executor c;
  public final Handler b;


  public b(Executor backgroundExecutor) {
    b = new Handler(Looper.getMainLooper());
    // Runs each task on the main thread
    c = new Executor() {
      @Override
      public void execute(Runnable command) {
        b.post(command);
      }
    };
    this.a = new h(backgroundExecutor);
  }

}
