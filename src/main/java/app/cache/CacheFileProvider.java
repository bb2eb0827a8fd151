package app.cache;

import app.engine.CacheWriter;
import app.key.ResourceKey;

import java.io.File;

/**
 * Maps a ResourceKey to its cache file and writes entries through a CacheWriter.
 */
public interface CacheFileProvider {

    File getFile(ResourceKey key);

    void store(ResourceKey key, CacheWriter writer);
}
