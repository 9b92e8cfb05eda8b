/*
 * Mutable holder of ten public fields, all initially null, that the ImmutableConfig constructor
 * reads.
 */
package app.codec;

public final class ConfigBuilder {
    public String title;
    public String subtitle;
    public String description;
    public String url;
    public EmptyStateBindingBase<String> tags;
    public String author;
    public Boolean featured;
    public Boolean hidden;
    public Boolean locked;
    public Integer priority;
}
