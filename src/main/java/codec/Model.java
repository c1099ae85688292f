package codec;

/** The value that app.typeinfo.TokenResponse describes. */
public class Model {
}
