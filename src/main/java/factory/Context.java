package factory;

/** The context a factory passes to the stage it makes. */
public interface Context {
}
