/*
 * Applies a new title to an on-demand offline map area from a submitted text input. It clears the
 * fragment's selection and dialog reference, rewrites the area's info.json with the new title, and
 * only updates the observable title after that write succeeds. Any failure is logged and leaves
 * the title unchanged; the rename analytics event is tracked either way.
 */
package app.browse;

import offline.analytics.OfflineEvent;
import app.browse2.BrowseItem;
import app.browse2.OnDemandMapAreaBrowseItem;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import logging.AppLogger;
import app.editing.CoroutineLauncher;
import app.offline.OfflineDataManager;
import app.offline2.OfflineMapItem;

import com.esri.offline.OfflineItemInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import java.io.File;
import java.security.InvalidParameterException;

public final class RenameOfflineAreaAction extends Lambda implements Function1 {
    public final BrowseFragment<BrowseListViewModel> itemsSource;
    public final OnDemandMapAreaBrowseItem mapState;

    public RenameOfflineAreaAction(BrowseFragment<BrowseListViewModel> browseFragment, OnDemandMapAreaBrowseItem onDemandMapAreaBrowseItem) {
        super(1);
        this.itemsSource = browseFragment;
        this.mapState = onDemandMapAreaBrowseItem;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        Intrinsics.checkNotNullParameter(text, "text");
        BrowseFragment<BrowseListViewModel> browseFragment = this.itemsSource;
        browseFragment.getBrowseViewModel().selectedItemState.setValue(null);
        browseFragment.alertDialog = null;
        BrowseItem mapState = this.mapState;
        OfflineMapItem offlineMapItem = (OfflineMapItem) mapState.dataItem;
        // Logs the old and new titles before any change, so the log keeps the previous value even
        // if the write fails.
        AppLogger.log("Renaming " + offlineMapItem.itemId + " from " + offlineMapItem.titleAlias.getValue() + " to " + text, AppLogger.LogCategory.Offline, 4);
        OfflineMapItem item = (OfflineMapItem) mapState.dataItem;
        // the stored info file is updated first; the title changes only once it has been saved
        try {
            File directory = OfflineDataManager.getItemFile(item);
            // A missing item directory is raised as an exception, so it goes through the same
            // logging path as a read or parse failure.
            if (directory == null) {
                throw new InvalidParameterException();
            }
            File infoFile = FilesKt.resolve(directory, "info.json");
            Json json = Json.Default;
            String content = FilesKt.readText(infoFile, Charsets.UTF_8);
            // The stored info is read as UTF-8 text and decoded with the default Json
            // configuration. Malformed content or unknown keys throw and land in the catch below.
            OfflineItemInfo info = (OfflineItemInfo) json.decodeFromString(CoroutineLauncher.serializer(json.getSerializersModule(), Reflection.typeOf(OfflineItemInfo.class)), content);
            String id = info.id;
            long created = info.fileDate;
            long modified = info.fileSize;
            String description = info.url;
            String path = info.webmapVersion;
            Intrinsics.checkNotNullParameter(id, "id");
            // The record is rebuilt with the new text as its title, while the id and the four
            // other decoded values are carried over unchanged.
            OfflineDataManager.saveItemInfo(new OfflineItemInfo(id, text, created, modified, description, path), item);
            item.titleState.setValue(text);
        } catch (Exception e) {
            AppLogger.log("Failed to rename " + offlineMapItem.itemId + ": " + e, AppLogger.LogCategory.Offline, 4);
        }
        OfflineEvent.RenameOfflineArea.track();
        return Unit.INSTANCE;
    }
}
