package app.init;

/** Watches SDK events; its name is a log tag. */
public class EventMonitor {
}
