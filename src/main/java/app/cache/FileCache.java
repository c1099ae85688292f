/*
 * Holds the context, a name and an int named size, all set once in the constructor.
 */
package app.cache;

import android.content.Context;

/** The event database's schema: its context, database name and version. */
public final class FileCache {
    public final Context context;
    public final String name;
    public final int size;

    public FileCache(Context context, String name, int size) {
        this.context = context;
        this.name = name;
        this.size = size;
    }
}
