/*
 * Holds one of two forms: a plain value, or a repository, scheduler and page. Each public
 * constructor leaves the other form's fields null, so callers tell the forms apart by which fields
 * are set.
 */
package app.init;

/** A result: either a plain value, or a page that a repository loads on a scheduler. */
public class Result {
    public final Object value;
    public final Object repository;
    public final Object scheduler;
    public final Object page;

    public Result(Object value) {
        this(value, null, null, null);
    }

    public Result(Object repository, Object scheduler, Object page) {
        this(null, repository, scheduler, page);
    }

    private Result(Object value, Object repository, Object scheduler, Object page) {
        this.value = value;
        this.repository = repository;
        this.scheduler = scheduler;
        this.page = page;
    }
}
