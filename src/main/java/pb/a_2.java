package pb;

/** Decoded metadata: its entries in order. */
public final class a_2 {
    /** One decoded metadata entry. */
    public interface b_2 {
    }

    private final b_2[] entries;

    public a_2(b_2[] entries) {
        this.entries = entries;
    }

    public b_2 get(int index) {
        return entries[index];
    }
}
