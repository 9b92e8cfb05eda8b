/*
 * Snapshot of a ConfigBuilder: the constructor copies each of the ten fields into a final field,
 * so later assignments to the builder do not change this object.
 */
package app.codec;

public final class ImmutableConfig {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String url;
    public final EmptyStateBindingBase<String> tags;
    public final String author;
    public final Boolean featured;
    public final Boolean hidden;
    public final Boolean locked;
    public final Integer priority;

    /**
     * Copies references, not objects, so tags is the same EmptyStateBindingBase instance the
     * builder holds; a null builder fails with NullPointerException.
     */
    public ImmutableConfig(ConfigBuilder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.url = builder.url;
        this.tags = builder.tags;
        this.author = builder.author;
        this.featured = builder.featured;
        this.hidden = builder.hidden;
        this.locked = builder.locked;
        this.priority = builder.priority;
    }
}
