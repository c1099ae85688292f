package model;

/** The payload of a dispatched event. */
public interface EventPayload {
}
