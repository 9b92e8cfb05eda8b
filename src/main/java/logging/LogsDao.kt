package logging

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The "logs" database: one table of log records, newest last. */
class LogsDao(context: Context) : SQLiteOpenHelper(context, "logs", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE logs (id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, level TEXT NOT NULL, tag TEXT NOT NULL, message TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun insert(record: LogRecord) {
        val values = ContentValues()
        values.put("timestamp", record.timestamp)
        values.put("level", record.level)
        values.put("tag", record.tag)
        values.put("message", record.message)
        writableDatabase.insert("logs", null, values)
    }

    /** Records whose message matches the LIKE pattern, oldest first. */
    fun findLogs(pattern: String): List<LogRecord> {
        val result = ArrayList<LogRecord>()
        readableDatabase.rawQuery("SELECT timestamp, level, tag, message FROM logs WHERE message LIKE ? ORDER BY id", arrayOf(pattern)).use { c ->
            while (c.moveToNext()) result.add(LogRecord(c.getLong(0), c.getString(1), c.getString(2), c.getString(3)))
        }
        return result
    }
}
