/*
 * Declares an empty interface with no members, which b implements.
 */
package u.y.r.p.m;

public interface a {
}
