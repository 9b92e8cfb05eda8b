package app.editing;

/**
 * The row the feature template picker shows, in a section of its own ahead of the others, while
 * its templates are still loading.
 */
public final class LoadingItem {
}
