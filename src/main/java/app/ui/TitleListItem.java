/*
 * Header row type, drawn by ListItemAdapter with the title layout.
 */
package app.ui;

public final class TitleListItem extends ListItem {
    public TitleListItem() {
        super(null, null);
    }
}
