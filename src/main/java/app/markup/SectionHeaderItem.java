package app.markup;

/**
 * Heading switch row in the share list (share to the organization).
 */
public final class SectionHeaderItem extends MarkupItemBase {
    public SectionHeaderItem(String title) {
        super(title);
    }
}
