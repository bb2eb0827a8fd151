/*
 * Groups an ArrayMap, an AtomicReference that starts out holding null, and one shared Glide
 * LoadPath built once when the class is initialized.
 */
package n3;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    // Shared instance built from Object.class throughout, holding a single entry with an empty list
    public static final LoadPath c;
    public final ArrayMap a = new ArrayMap();
    public final AtomicReference b = new AtomicReference<>();

    static {
        List emptyItems = Collections.emptyList();
        DecodePath entry = new DecodePath(Object.class, Object.class, Object.class, emptyItems, new UnitTranscoder(), null);
        List entries = Collections.singletonList(entry);
        c = new LoadPath(Object.class, Object.class, Object.class, entries, null);
    }
}
