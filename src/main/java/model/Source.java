package model;

/** The source that an ItemQuery finds by. */
public interface Source {
}
