package app.base;

import v.a.a.b.a;

/**
 * Only combines interfaces and declares no members of its own.
 */
public abstract class ViewModelComponent implements
        a,
        v.a.a.c.c.a.a_2,
        v.a.a.c.c.b.d,
        v.a.b.a {

}
