package n3;

import z2.k_2;

/**
 * Both fields are final and set once; nulls are stored unchecked.
 */
public final class d_2 {
    public final Class a;
    public final k_2 b;

    public d_2(Class type, k_2 item) {
        this.a = type;
        this.b = item;
    }
}
