package model;

/** The query that an ItemQuery finds by. */
public interface Query {
}
