/*
 * Immutable holder of five references taken from a SnapshotBuilder: config, region, pages, labels
 * and flags.
 */
package app.codec;

import app.build.SnapshotBuilder;

public final class Snapshot {
    public final ConfigInfo config;
    public final EntryHolder region;
    public final EmptyStateBindingBase<Page> pages;
    public final EmptyStateBindingBase<Label> labels;
    public final KeyValuePair flags;

    public Snapshot(SnapshotBuilder builder) {
        // Each builder field is cast, so a wrong type throws ClassCastException at construction,
        // while null values pass through.
        this.config = (ConfigInfo) builder.config;
        this.region = (EntryHolder) builder.region;
        this.pages = (EmptyStateBindingBase) builder.pages;
        this.labels = (EmptyStateBindingBase) builder.labels;
        this.flags = (KeyValuePair) builder.flags;
    }
}
