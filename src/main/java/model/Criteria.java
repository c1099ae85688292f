package model;

/** The criteria that an ItemQuery finds by. */
public interface Criteria {
}
