/*
 * Lets an action mode start but gives it an empty menu, so no action items appear and no item
 * click is ever handled.
 */
package app.ui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionModeCallback implements ActionMode.Callback {
    
    @Override
    public boolean onCreateActionMode(ActionMode actionMode , Menu menu) {
        return true;
    }
    
    @Override
    public boolean onPrepareActionMode(ActionMode actionMode , Menu menu) {
        // A null menu is skipped; returning false reports that the menu was not updated.
        if (menu != null) {
            menu.clear();
        }
        return false;
    }
    
    @Override
    public boolean onActionItemClicked(ActionMode actionMode , MenuItem menuItem) {
        return false;
    }
    
    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
    }
}
