package n3;

import z2.j_2;

/**
 * All fields are final and set once; nulls are stored unchecked.
 */
public final class c_2 {
    public final Class a;
    public final Class b;
    public final j_2 c;

    public c_2(Class firstClass, Class secondClass, j_2 item) {
        this.a = firstClass;
        this.b = secondClass;
        this.c = item;
    }
}
