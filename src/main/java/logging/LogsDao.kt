/*
 * Stores log records in a SQLite table and reads back those whose message matches a LIKE pattern,
 * either as one full list or through a paged data source. The AUTOINCREMENT id follows insertion
 * order, and every read sorts by it, so results come oldest first. The paged source first counts
 * the matching rows, then fetches windows with LIMIT and OFFSET. All reads go through read, which
 * builds each LogRecord from columns 0 to 3 in the order the SELECT names them.
 */
package logging

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.paging.DataSource
import androidx.paging.PositionalDataSource

/** The "logs" database: one table of log records, newest last. */
class LogsDao(context: Context) : SQLiteOpenHelper(context, "logs", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // Runs once, when the database file is first created at version 1.
        db.execSQL("CREATE TABLE logs (id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, level TEXT NOT NULL, tag TEXT NOT NULL, message TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun insert(record: LogRecord) {
        val values = ContentValues()
        values.put("timestamp", record.timestamp)
        values.put("level", record.level)
        values.put("tag", record.tag)
        values.put("message", record.message)
        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, and the
        // returned id is not used here.
        writableDatabase.insert("logs", null, values)
    }

    /** Records whose message matches the LIKE pattern, oldest first. */
    fun findLogs(pattern: String): List<LogRecord> =
        read("SELECT timestamp, level, tag, message FROM logs WHERE message LIKE ? ORDER BY id", arrayOf(pattern))

    /** Records whose message matches the LIKE pattern, oldest first, read a page at a time. */
    fun query(pattern: String): DataSource.Factory<Int, LogRecord> = object : DataSource.Factory<Int, LogRecord>() {
        // Each call builds a new source that captures the same pattern.
        override fun create(): DataSource<Int, LogRecord> = object : PositionalDataSource<LogRecord>() {
            override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<LogRecord>) {
                // The total lets the paged list size itself; with no match it is 0, and the first
                // page is then empty.
                val total = count(pattern)
                val start = computeInitialLoadPosition(params, total)
                // computeInitialLoadSize caps the size at what remains, so with a total of 50 and
                // a start of 40, a requested 20 becomes 10.
                callback.onResult(page(pattern, start, computeInitialLoadSize(params, start, total)), start, total)
            }

            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<LogRecord>) {
                // The start and size come from the paging library, inside the total reported by
                // loadInitial.
                callback.onResult(page(pattern, params.startPosition, params.loadSize))
            }
        }
    }

    private fun count(pattern: String): Int =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM logs WHERE message LIKE ?", arrayOf(pattern)).use { c -> if (c.moveToFirst()) c.getInt(0) else 0 }

    /**
     * rawQuery binds only strings, so LIMIT and OFFSET go in as text, and SQLite reads them as
     * numbers; a start of 40 and a size of 10 give the 41st to 50th matches in id order.
     */
    private fun page(pattern: String, start: Int, size: Int): List<LogRecord> =
        read("SELECT timestamp, level, tag, message FROM logs WHERE message LIKE ? ORDER BY id LIMIT ? OFFSET ?", arrayOf(pattern, size.toString(), start.toString()))

    private fun read(sql: String, args: Array<String>): List<LogRecord> {
        val result = ArrayList<LogRecord>()
        // The cursor starts before the first row, so moveToNext reaches every row, and use closes
        // the cursor even if reading throws.
        readableDatabase.rawQuery(sql, args).use { c ->
            while (c.moveToNext()) result.add(LogRecord(c.getLong(0), c.getString(1), c.getString(2), c.getString(3)))
        }
        return result
    }
}
