package app.signals;

/** Options of a signal collection. */
public final class SignalOptions {
}
