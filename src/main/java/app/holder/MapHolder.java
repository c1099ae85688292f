/*
 * Holds a map given at construction, rejecting null, in a final public field with a getter.
 */
package app.holder;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MapHolder {
    public final Map map;

    public MapHolder(Map map) {
        // A null argument throws here, so the field is never null.
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
    }

    public final Map getMap() {
        return map;
    }
}
