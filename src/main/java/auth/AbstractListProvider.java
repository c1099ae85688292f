/*
 * Hands out the enrolled second factors as a raw, untyped List.
 */
package auth;

import java.util.List;

/** The second factors that a user has enrolled. */
public abstract class AbstractListProvider {
    public abstract List getItems();
}
