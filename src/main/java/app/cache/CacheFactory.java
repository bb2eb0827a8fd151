/*
 * Builds a DiskLruCache in the app's cache directory, or in a subfolder of it named by the config.
 * createCache resolves the folder and creates it if it is missing. It returns null when no folder
 * is available or the folder cannot be made.
 */
package app.cache;

import android.content.Context;

import app.disk.DiskLruCache;
import app.ui2.CacheConfig;

import java.io.File;

public abstract class CacheFactory {

    public final CacheConfig config;
    /**
     * This is 250 MiB, which is 262,144,000 bytes.
     */
    public final long maxSize = 250 * 1024 * 1024;

    public CacheFactory(CacheConfig config) {
        this.config = config;
    }

    public final DiskLruCache createCache() {
        File file = getDirectory();
        if (file == null) {
            return null;
        }

        if (file.isDirectory() || file.mkdirs()) {
            return new DiskLruCache(file, maxSize);
        }

        return null;
    }

    private File getDirectory() {
        File root = ((Context) config.context).getCacheDir();
        if (root == null) {
            return null;
        }

        if ((String) config.directoryName != null) {
            return new File(root, (String) config.directoryName);
        }

        return root;
    }
}
