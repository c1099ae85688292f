/*
 * Opens a SQLite database by name and version through SQLiteOpenHelper, with no schema creation or
 * migration steps of its own.
 */
package app.init;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String dbName, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        // The database file is only opened, created or upgraded when getReadableDatabase or
        // getWritableDatabase is first called.
        super(context, dbName, cursorFactory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int old, int i) {
    }
}
