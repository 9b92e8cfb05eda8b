/*
 * Records one failed sync edit: the feature's global id, its version, the error text and the edit
 * operation, plus a localized message chosen from that operation.
 */
package app.offline;

import android.content.Context;

import com.esri.arcgisruntime.data.EditResult;
import com.esri.fieldmaps.R;

public final class SyncErrorItem {
    public final String message;
    public final EditResult.EditOperation operation;
    public final String globalId;
    public final String errorMessage;
    public final long version;

    public SyncErrorItem(Context context, String globalId, long version, String errorMessage, EditResult.EditOperation op) {
        this.globalId = globalId;
        this.version = version;
        this.errorMessage = errorMessage;
        this.operation = op;
        String text;
        // Deleted, added and updated each map to their own string resource; any other operation
        // gets an empty message, and a null operation throws NullPointerException at this switch.
        switch (op) {
            case DELETE:
                text = context.getString(R.string.sync_error_list_deleted);
                break;
            case ADD:
                text = context.getString(R.string.sync_error_list_added);
                break;
            case UPDATE:
                text = context.getString(R.string.sync_error_list_updated);
                break;
            default:
                text = "";
                break;
        }
        this.message = text;
    }
}
