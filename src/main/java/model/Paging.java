package model;

/** The paging that an ItemQuery finds by. */
public interface Paging {
}
