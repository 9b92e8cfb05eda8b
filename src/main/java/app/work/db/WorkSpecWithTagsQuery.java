/*
 * Runs an acquired query over work rows and turns each row into a WorkInfoPojo with its tag and
 * progress lists. call() first walks the cursor to build two maps keyed by the id column, each
 * holding an empty list per distinct id, hands those maps to the dao's b and a calls, rewinds, and
 * on a second pass copies the columns and the two lists of each row into a pojo. The whole read
 * runs between the database's c and g calls, with j called just before the result is returned.
 */
package app.work.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkSpecWithTagsQuery implements Callable<Object> {
    /**
     * Bound query kept for the lifetime of this callable; call() itself does not release it, so
     * each call reruns the same query.
     */
    public final app.concurrent.RoomSQLiteQuery acquiredQuery;

    public final WorkSpecDao_Impl dao;

    @Override
    public final Object call() {
        app.concurrent.RoomDatabase __db = this.dao.a_5;
        __db.c();
        // Both maps are keyed by id and start empty; the first pass only adds keys with empty
        // lists, never list contents.
        androidx.collection.ArrayMap<String, ArrayList<String>> _collectionTags = new androidx.collection.ArrayMap<String, ArrayList<String>>();
        androidx.collection.ArrayMap<String, ArrayList<androidx.work.Data>> _collectionProgress = new androidx.collection.ArrayMap<String, ArrayList<androidx.work.Data>>();
        try {
            // The cursor opened here is closed in the inner finally even if mapping a row throws.
            Cursor _cursor = androidx.room.util.DBUtil.b(__db, this.acquiredQuery, true);
            try {
                // Column indexes are looked up once by name; a missing column throws instead of
                // giving -1.
                int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                int _cursorIndexOfOutput = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "output");
                int _cursorIndexOfRunAttemptCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "run_attempt_count");
                while (_cursor.moveToNext()) {
                    // Rows with a null id get no entry, and a repeated id keeps its first list, so
                    // ids x, y, x give two keys.
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        String _tmpKey = _cursor.getString(_cursorIndexOfId);
                        ArrayList<String> _tmpTagsCollection = _collectionTags.getOrDefault(_tmpKey, null);
                        if (_tmpTagsCollection == null) {
                            _collectionTags.put(_tmpKey, new ArrayList<String>());
                        }
                    }
                    // Same rule for the progress map, so after this pass both maps hold the same
                    // keys.
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        ArrayList<androidx.work.Data> _tmpProgressCollection = _collectionProgress.getOrDefault(_tmpKey_1, null);
                        if (_tmpProgressCollection == null) {
                            _collectionProgress.put(_tmpKey_1, new ArrayList<androidx.work.Data>());
                        }
                    }
                }
                // Rewinds to before the first row so the second loop sees every row again.
                _cursor.moveToPosition(-1);
                // The maps go to the dao before any pojo is built, so whatever lists these calls
                // leave in the maps are the ones attached to the rows.
                this.dao.b(_collectionTags);
                this.dao.a(_collectionProgress);
                // Sized to the row count, since each row yields one pojo.
                java.util.List<WorkSpec.WorkInfoPojo> _result = new java.util.ArrayList<WorkSpec.WorkInfoPojo>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    java.util.ArrayList<String> _tmpTagsCollection_1 = null;
                    java.util.ArrayList<String> _tmpTmp = null;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        _tmpTmp = _collectionTags.getOrDefault(_cursor.getString(_cursorIndexOfId), null);
                    }
                    // A null id, or an id with no entry, gets a fresh empty list, so each pojo
                    // receives a non-null tag list.
                    if (_tmpTmp == null) {
                        _tmpTagsCollection_1 = new java.util.ArrayList<String>();
                    } else {
                        _tmpTagsCollection_1 = _tmpTmp;
                    }
                    java.util.ArrayList<androidx.work.Data> _tmpProgressCollection_1 = null;
                    java.util.ArrayList<androidx.work.Data> _tmpTmp_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        _tmpTmp_1 = _collectionProgress.getOrDefault(_cursor.getString(_cursorIndexOfId), null);
                    }
                    // Same fallback for the progress list.
                    if (_tmpTmp_1 == null) {
                        _tmpProgressCollection_1 = new java.util.ArrayList<androidx.work.Data>();
                    } else {
                        _tmpProgressCollection_1 = _tmpTmp_1;
                    }
                    WorkSpec.WorkInfoPojo _item;
                    _item = new WorkSpec.WorkInfoPojo();
                    // The four columns fill the pojo in order: id as a string, state passed as an
                    // int to WorkTypeConverters.e, output bytes passed to Data.a, and the attempt
                    // count as an int.
                    _item.a = _cursor.getString(_cursorIndexOfId);
                    _item.b = WorkTypeConverters.e(_cursor.getInt(_cursorIndexOfState));
                    _item.c = androidx.work.Data.a(_cursor.getBlob(_cursorIndexOfOutput));
                    _item.d = _cursor.getInt(_cursorIndexOfRunAttemptCount);
                    _item.e = _tmpTagsCollection_1;
                    _item.f = _tmpProgressCollection_1;
                    _result.add(_item);
                }
                // Reached only after every row is mapped; an exception skips j but still reaches g
                // in the outer finally.
                __db.j();
                return _result;
            } finally {
                // The cursor is closed before g runs, because the inner finally completes first.
                _cursor.close();
            }
        } finally {
            __db.g();
        }
    }

    @Override
    public final void finalize() {
        // Runs f on the query when this object is finalised by the garbage collector, not when
        // call() returns.
        this.acquiredQuery.f();
    }

    public WorkSpecWithTagsQuery(final WorkSpecDao_Impl dao, final app.concurrent.RoomSQLiteQuery acquiredQuery) {
        this.dao = dao;
        this.acquiredQuery = acquiredQuery;
    }
}
