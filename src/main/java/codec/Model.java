package codec;

/** The value that app.typeinfo.ModelCodecs describes. */
public class Model {
}
