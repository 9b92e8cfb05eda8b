package app.offline;

import app.work.WorkFuture;

import com.esri.offline.SyncGeodatabaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Source of offline map areas, packages and sync geodatabases.
 */
public interface OfflineRepository {
    WorkFuture loadMapAreaPackage(String id);

    WorkFuture loadMapPackage(String id);

    List<SyncGeodatabaseInfo> getSyncGeodatabases();

    /**
     * The list type is raw, so the element type is not checked at compile time.
     */
    void saveItems(ArrayList items);

    String getName();
}
