/* Stand-in for the SDK's obfuscated empty entry set; b is it. */
package i4;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class d8 {
    public static final Set<Map.Entry<Object, Object>> b = Collections.emptySet();
}
