/*
 * Passes the repository, scheduler and page straight to Result's constructor and adds nothing
 * else.
 */
package app.init;

/** A list page that a repository loads on a scheduler. */
public final class ListResult extends Result {
    public ListResult(Object repository, Object scheduler, Object page) {
        super(repository, scheduler, page);
    }
}
