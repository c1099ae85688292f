/*
 * A single no-argument completion hook that receives no result and no error.
 */
package callbacks;

/** Told once a signal collection has finished, whether it gave signals or failed. */
public interface CollectionCallback {
    void complete();
}
