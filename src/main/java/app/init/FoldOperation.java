/*
 * Four static steps change the operation passed to them. doFold appends each session's value.
 * failWith records an error and casts the given result to Result, which throws ClassCastException
 * for any other type. attachErrors replaces failedResult with the session's result only if some
 * error was recorded. completeFold only sets the completed flag.
 */
package app.init;

import app.status.StatusCodes;

import java.util.ArrayList;
import java.util.List;

/** Folds sessions into a result, keeping the errors met on the way. */
public final class FoldOperation {
    public final List<Object> folded = new ArrayList<>();
    public final List<StatusCodes> errors = new ArrayList<>();
    public Result failedResult;
    public boolean completed;

    public static void doFold(FoldOperation operation, FoldScope scope, SessionData session) {
        operation.folded.add(session.value);
    }

    public static void attachErrors(FoldOperation operation, SessionData session) {
        if (!operation.errors.isEmpty()) {
            operation.failedResult = session.toResult();
        }
    }

    public static void failWith(FoldOperation operation, StatusCodes error, Object result) {
        operation.errors.add(error);
        operation.failedResult = (Result) result;
    }

    public static void completeFold(FoldOperation operation, FoldScope scope, SessionData session) {
        operation.completed = true;
    }
}
