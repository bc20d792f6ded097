/* Stand-in for the SDK's obfuscated message list class: a list, with q an empty one. */
package i4;

import java.util.ArrayList;

public class v7<E> extends ArrayList<E> implements q6_2<E> {
    public static final v7<Object> q = new v7<>();
}
