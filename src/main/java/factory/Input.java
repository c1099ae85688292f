package factory;

/** The input a factory passes to the stage it makes. */
public interface Input {
}
