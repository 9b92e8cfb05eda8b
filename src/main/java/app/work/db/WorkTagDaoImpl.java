/*
 * Reads the distinct tags stored for one work spec id and owns an insertion adapter for WorkTag
 * rows; getTags builds a one-argument query, runs it on the shared database and copies column 0 of
 * each row into a list.
 */
package app.work.db;

import android.database.Cursor;

import java.util.ArrayList;

public final class WorkTagDaoImpl implements WorkTagDao {
    public final app.concurrent.RoomDatabase database;

    public final WorkTagInsertionAdapter insertionAdapter;

    public final ArrayList<String> getTags(final String id) {
        final app.concurrent.RoomSQLiteQuery _sql = app.concurrent.RoomSQLiteQuery.d(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // Null and non-null ids take separate binding calls for position 1; in SQL,
        // work_spec_id=NULL matches no row, so a null id yields an empty list.
        if (id == null) {
            _sql.O(1);
        } else {
            _sql.c(1, id);
        }
        this.database.b();
        final Cursor _cursor = androidx.room.util.DBUtil.b(this.database, _sql, false);
        try {
            // DISTINCT means a tag stored twice for the same id appears once in the list.
            ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            // The cursor is closed and f is called on the query even when reading fails.
            _cursor.close();
            _sql.f();
        }
    }

    public WorkTagDaoImpl(final app.concurrent.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new WorkTagInsertionAdapter(database);
    }
}
