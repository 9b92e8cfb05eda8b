package app.markup;

/**
 * Non-interactive trailing row in the markup list.
 */
public final class SectionFooterItem extends MarkupItemBase {
    public SectionFooterItem(String title) {
        super(title);
    }
}
