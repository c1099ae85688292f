/*
 * Empty marker interfaces: Database, with Table nested inside it.
 */
package app.types;

/** The database an ItemQuery searches; Table is one of its tables. */
public interface Database {
    interface Table {
    }
}
