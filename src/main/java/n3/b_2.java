package n3;

import b3.d0_2;
import b3.n_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The static block builds c once when the class loads; every class slot is Object.class and the
 * last argument is null.
 */
public final class b_2 {
    // Shared instance built from Object.class throughout, holding a single entry with an empty list
    public static final d0_2 c;
    public final p.b_2 a = new p.b_2();
    /**
     * Raw reference that starts out holding null.
     */
    public final AtomicReference b = new AtomicReference<>();

    static {
        List emptyItems = Collections.emptyList();
        n_2 entry = new n_2(Object.class, Object.class, Object.class, emptyItems, new l3.c_2(), null);
        List entries = Collections.singletonList(entry);
        c = new d0_2(Object.class, Object.class, Object.class, entries, null);
    }
}
