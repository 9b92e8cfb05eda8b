/*
 * Abstract layer between DataItem and the concrete items that only forwards the id and title to
 * DataItem's constructor.
 */
package app.offline2;

public abstract class TitledItemBase extends DataItem {
    public TitledItemBase(String itemId, String title) {
        super(itemId, title);
    }
}
