/* Stand-in for the SDK's obfuscated small sorted map: b entries kept in order (d gives one), p the overflow map, q tells that a() made it read-only. */
package i4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i8 {
    private final List<Map.Entry<Object, Object>> entries;
    public Map<Object, Object> p = new HashMap<>();
    public boolean q;

    public i8(int capacity) {
        entries = new ArrayList<>(capacity);
    }

    public int b() {
        return entries.size();
    }

    public Map.Entry<Object, Object> d(int index) {
        return entries.get(index);
    }

    public void a() {
        if (!q) {
            p = Collections.unmodifiableMap(p);
            q = true;
        }
    }
}
