/*
 * Builds the rows of a sync error report at construction time. The rows are a map title with a
 * line formatted from the parent title and item id, the offline area title, the current user as
 * full name and username, and the current local date and time in a pattern read from resources.
 * The header and the raw errors string are stored as given. All strings are read through the
 * application context.
 */
package app.syncerror;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.esri.account.User;
import com.esri.fieldmaps.R;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import app.account.UserService;

public final class SyncErrorViewModel extends AndroidViewModel {
    public final String errorsString;
    public final String header;
    public final ArrayList<SyncErrorItem> items;

    public SyncErrorViewModel(Application application, String parentTitle, String itemId, String areaTitle, String header, String errorsString) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(parentTitle, "parentTitle");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(areaTitle, "areaTitle");
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(errorsString, "errorsString");
        this.header = header;
        this.errorsString = errorsString;
        // The timestamp is taken once, at construction. If the pattern read from resources is
        // invalid, ofPattern throws IllegalArgumentException.
        String format = LocalDateTime.now().format(DateTimeFormatter.ofPattern(getContext().getString(R.string.sync_error_sync_date_format)));
        String string = getContext().getString(R.string.sync_error_map_title);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.sync_error_map_title)");
        String string2 = getContext().getString(R.string.sync_error_mapid_content, parentTitle, itemId);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…ent, parentTitle, itemId)");
        String string3 = getContext().getString(R.string.sync_error_offline_area_title);
        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…error_offline_area_title)");
        String string4 = getContext().getString(R.string.sync_error_user_title);
        Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.sync_error_user_title)");
        UserService userService = UserService.INSTANCE;
        User currentUser = UserService.getCurrentUser();
        // With no signed-in user both parts are null, and the user row reads "null (null)".
        String fullName = currentUser != null ? currentUser.fullName : null;
        User currentUser2 = UserService.getCurrentUser();
        String userText = fullName + " (" + (currentUser2 != null ? currentUser2.username : null) + ")";
        String string5 = getContext().getString(R.string.sync_error_sync_failed_title);
        Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.stri…_error_sync_failed_title)");
        Intrinsics.checkNotNullExpressionValue(format, "currentDateTimeFormatted");
        // The row order is fixed as map, offline area, user, then sync time; items is a mutable
        // ArrayList copy of that list.
        java.util.List<SyncErrorItem> itemCollection = java.util.Arrays.asList(new SyncErrorItem[]{new SyncErrorItem(string, string2), new SyncErrorItem(string3, areaTitle), new SyncErrorItem(string4, userText), new SyncErrorItem(string5, format)});
        this.items = new ArrayList<>(itemCollection);
    }

    /**
     * Returns the application-wide context, which is not tied to any activity.
     */
    public final Context getContext() {
        Context applicationContext = getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication<Application>().applicationContext");
        return applicationContext;
    }
}
