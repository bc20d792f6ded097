/* Stand-in for the SDK's obfuscated message list: a list. */
package i4;

import java.util.List;

public interface q6_2<E> extends List<E> {
}
