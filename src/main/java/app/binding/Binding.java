package app.binding;

/** The registry of backends that the uploader sends events to. */
public interface Binding {
}
