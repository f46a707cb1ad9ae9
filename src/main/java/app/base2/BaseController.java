/*
 * A base class with no members, extended by the dialog controller classes.
 */
package app.base2;

public abstract class BaseController {
}
