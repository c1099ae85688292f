/*
 * Supplies the page object, typed only as Object, that a result belongs to.
 */
package app.init;

/** Hands out the page a result is for. */
public interface PageSource {
    Object getPage();
}
