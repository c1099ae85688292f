/*
 * Builds immutable Descriptor records for extension fields. Descriptor's constructor is
 * package-private, so code outside the package gets descriptors only through the two factory
 * methods, and those methods fix the repeated and packed flags.
 */
package app.entries;

/** Makes extension field descriptors: {@link #create} a repeated one, {@link #createOf} a singular one. */
public final class FieldFactory {
    private FieldFactory() {
    }

    /**
     * A repeated field has no single default value, so null is stored as its default; packed is
     * taken as given.
     */
    public static Descriptor create(Object containing, Object messageDefault, Object enumMap, int number,
                                    WireTypes.Kind kind, boolean packed, Class<?> type) {
        return new Descriptor(containing, null, messageDefault, number, kind, true, packed, type);
    }

    /**
     * A singular field is stored as neither repeated nor packed, whatever its kind.
     */
    public static Descriptor createOf(Object containing, Object defaultValue, Object messageDefault, Object enumMap,
                                      int number, WireTypes.Kind kind, Class<?> type) {
        return new Descriptor(containing, defaultValue, messageDefault, number, kind, false, false, type);
    }

    /** An extension field: the message type it extends (by its default instance), its number, kind and value type. */
    public static final class Descriptor {
        /**
         * Together with number, containing forms the key that Registry stores the descriptor
         * under.
         */
        public final Object containing;
        /**
         * Null for repeated fields.
         */
        public final Object defaultValue;
        public final Object messageDefault;
        public final int number;
        public final WireTypes.Kind kind;
        public final boolean repeated;
        public final boolean packed;
        public final Class<?> type;

        Descriptor(Object containing, Object defaultValue, Object messageDefault, int number, WireTypes.Kind kind,
                   boolean repeated, boolean packed, Class<?> type) {
            this.containing = containing;
            this.defaultValue = defaultValue;
            this.messageDefault = messageDefault;
            this.number = number;
            this.kind = kind;
            this.repeated = repeated;
            this.packed = packed;
            this.type = type;
        }
    }
}
