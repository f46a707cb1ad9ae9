package app.editor.jobs;

/**
 * Stateless, so the single INSTANCE can be shared. The reward passed to a() is ignored.
 */
public final class NoOpAdListener implements c.e.b.b.a.q {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override
    public final void a(c.e.b.b.a.f0.a reward) {
    }
}
