package app.composite;

/** A range of values, as numeric.LongOps.toRange gives it. */
public interface Range {
}
