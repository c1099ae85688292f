package model;

/** The group that an ItemQuery finds by. */
public interface Group {
}
