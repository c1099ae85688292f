package observe;

/** An observer a handle reports to. */
public interface Observer {
}
