package app.markup;

/**
 * Non-interactive heading row in the markup list.
 */
public final class SectionHeaderItem extends MarkupItemBase {
    public SectionHeaderItem(String title) {
        super(title);
    }
}
