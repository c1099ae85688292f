package app.init;

/** The SDK's file storage. */
public class Storage {
}
