/*
 * Holds two Class values with a Glide ResourceDecoder, all in final fields set once by the
 * constructor.
 */
package n3;

import com.bumptech.glide.load.ResourceDecoder;

public final class c_2 {
    public final Class a;
    public final Class b;
    public final ResourceDecoder c;

    public c_2(Class firstClass, Class secondClass, ResourceDecoder item) {
        this.a = firstClass;
        this.b = secondClass;
        this.c = item;
    }
}
