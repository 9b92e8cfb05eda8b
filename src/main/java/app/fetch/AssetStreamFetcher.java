/*
 * Opens an entry from the app's assets as an InputStream through AssetManager.open, and closes it
 * by casting the opened object back to InputStream; the manager and path go to the base class
 * constructor.
 */
package app.fetch;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Data fetcher capable of fetching an InputStream from the application's assets directory.
 */
public final class AssetStreamFetcher extends AssetFetcherBase {

  public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  @Override public Class<InputStream> getDataClass() { return InputStream.class; }

  /**
   * The cast expects the object that openAsset returned, and any other type throws
   * ClassCastException.
   */
  @Override public void closeData(Object data) throws IOException {
    ((InputStream) data).close();
  }

  @Override public Object openAsset(AssetManager assetManager, String assetPath) throws IOException {
    return assetManager.open(assetPath);
  }
}
