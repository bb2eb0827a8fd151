package app.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * Maps a Glide Key to its cache file and writes entries through a DiskCache.Writer.
 */
public interface CacheFileProvider {

    File getFile(Key key);

    void store(Key key, DiskCache.Writer writer);
}
