/*
 * Reads one column from the first row that a content URI returns, giving null when there is no
 * row, the value is null, or the query throws.
 */
package app.document;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/** Helper for DocumentFile queries. */
public final class DocumentQuery {
  /** Queries a DocumentFile column, returning null if not found. */
  public static String queryColumn(Context context, Uri uri, String column) {
    Cursor cursor = null;
    try {
      ContentResolver contentResolver = context.getContentResolver();
      cursor = contentResolver.query(uri, new String[] { column }, null, null, null);
      // A null cursor from query() throws here and is caught below, so it also yields null.
      if (cursor.moveToFirst() && !cursor.isNull(0)) {
        return cursor.getString(0);
      }
    } catch (Exception e) {
      Log.w("DocumentFile", "Failed query: " + e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return null;
  }
}
