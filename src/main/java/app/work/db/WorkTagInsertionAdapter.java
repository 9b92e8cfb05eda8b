/*
 * Supplies the insert statement for WorkTag rows and binds each WorkTagEntry's tag and work spec
 * id to its two placeholders.
 */
package app.work.db;

public final class WorkTagInsertionAdapter extends app.concurrent.EntityInsertionAdapter {
    @Override
    public final String b() {
        // OR IGNORE makes SQLite skip a row that would violate a constraint, so inserting a pair
        // that already exists is not an error.
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void d(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object value) {
        final WorkTagEntry entry = (WorkTagEntry) value;
        final String tag = entry.tag;
        // Each field takes one of two binding calls by nullness, tag at position 1 and work spec
        // id at position 2, matching the column order of the statement.
        if (tag == null) {
            statement.O(1);
        } else {
            statement.c(1, tag);
        }
        final String workSpecId = entry.workSpecId;
        if (workSpecId == null) {
            statement.O(2);
        } else {
            statement.c(2, workSpecId);
        }
    }

    public WorkTagInsertionAdapter(final app.concurrent.RoomDatabase database) {
        super(database);
    }
}
