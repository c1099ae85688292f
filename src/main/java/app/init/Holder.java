package app.init;

/** An empty holder the SDK fills later. */
public class Holder {
}
