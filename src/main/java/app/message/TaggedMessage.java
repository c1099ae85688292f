/*
 * Pairs a message with the code and tag read once from a ConfigSource at construction; toString
 * shows only the tag and message.
 */
package app.message;

public class TaggedMessage {
    public final int code;
    public final String tag;
    public final String message;

    public TaggedMessage(final ConfigSource source, final String msg) {
        this.code = source.getCode();
        this.tag = source.getTag();
        this.message = msg;
    }

    public TaggedMessage(final ConfigSource source, final String fmt, final Object... args) {
        this.code = source.getCode();
        this.tag = source.getTag();
        // String.format throws IllegalFormatException when fmt does not match args.
        this.message = String.format(fmt, args);
    }

    @Override
    public String toString() {
        return "<" + tag + ">: " + message;
    }
}
