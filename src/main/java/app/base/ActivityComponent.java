package app.base;

/**
 * Implements ApplicationInjector, so an instance can inject MyApplication.
 */
public abstract class ActivityComponent implements
        ApplicationInjector,
        v.a.a.c.c.b.b_2,
        v.a.b.a {

}
