package provider;

/** The scheduler that the transport runtime hands events to. */
public interface Binding {
}
