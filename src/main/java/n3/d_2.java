/*
 * Pairs a Class with a Glide ResourceEncoder, both in final fields fixed at construction.
 */
package n3;

import com.bumptech.glide.load.ResourceEncoder;

public final class d_2 {
    public final Class a;
    public final ResourceEncoder b;

    public d_2(Class type, ResourceEncoder item) {
        this.a = type;
        this.b = item;
    }
}
