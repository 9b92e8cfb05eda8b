package view.compat;

import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;

import java.io.File;

/**
 * Where TileCountEstimator keeps a vector tiled layer's tile map between requests: one file per
 * layer service URL in the directory. No path without a directory or without a layer URL.
 */
public final class CacheFileResolver {
    private final String directory;

    public CacheFileResolver(String directory) {
        this.directory = directory;
    }

    public final String getDirectory() {
        return directory;
    }

    public final String pathFor(ArcGISVectorTiledLayer layer) {
        String uri = layer.getUri();
        if (directory == null || uri == null) {
            return null;
        }
        return new File(directory, "tilemap_" + Integer.toHexString(uri.hashCode()) + ".json").getPath();
    }
}
