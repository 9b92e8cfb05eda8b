/*
 * Immutable pair of a tag and a work spec id; either may be null, and WorkTagInsertionAdapter
 * binds both cases.
 */
package app.work.db;

public final class WorkTagEntry {
    public final String tag;

    public final String workSpecId;

    public WorkTagEntry(final String tag, final String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
