package app.init;

/** The host that a video surface and its overlay belong to. */
public class Host {
}
