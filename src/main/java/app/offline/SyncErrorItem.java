package app.offline;

import android.content.Context;

import com.esri.arcgisruntime.data.EditResult;
import com.esri.fieldmaps.R;

/**
 * One edit that failed to sync, with a localized message chosen from the edit operation.
 */
public final class SyncErrorItem {
    public final String message;
    public final EditResult.EditOperation operation;
    public final String tableName;
    public final String globalId;
    public final long version;

    public SyncErrorItem(Context context, String tableName, long version, String gId, EditResult.EditOperation op) {
        this.tableName = tableName;
        this.version = version;
        this.globalId = gId;
        this.operation = op;
        String text;
        // Any operation other than delete, add or update gets an empty message instead of
        // throwing.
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
