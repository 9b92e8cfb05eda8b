package app.markup;

/**
 * Trailing switch row in the share list (share to public).
 */
public final class SectionFooterItem extends MarkupItemBase {
    public SectionFooterItem(String title) {
        super(title);
    }
}
