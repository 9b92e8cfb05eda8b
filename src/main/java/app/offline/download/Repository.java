/*
 * Gives an item's settings and timestamp, and loads its map or records a download error through
 * Kotlin suspend functions.
 */
package app.offline.download;

import app.download.DownloadError;
import app.offline2.StatefulItemBase;
import app.ui.Result;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface Repository<T extends StatefulItemBase> {
   T getSettings();

   long getTimestamp();

   /**
    * Seen from Java, a suspend function returns either its Result or the coroutine suspension
    * marker.
    */
   Object loadMap(Continuation<? super Result<String, ? extends DownloadError>> continuation);

   Object update(DownloadError error, Continuation<? super Unit> continuation);
}
