/*
 * Before super.a() runs, and only while q is false, each value whose key's c() is true is wrapped
 * in an unmodifiable list, covering the d(i) entries and p's entries. d8.b is iterated when p is
 * empty.
 */
package i4;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class a8 extends i8 {
    public a8(int capacity) {
        super(capacity);
    }

    @Override
    public final void a() {
        if (!this.q) {
            // wrap list values in read-only lists before locking the map
            for (int i = 0; i < b(); i++) {
                Map.Entry entry = d(i);
                if (((b6_2) entry.getKey()).c()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            for (Map.Entry entry : this.p.isEmpty() ? d8.b : this.p.entrySet()) {
                if (((b6_2) entry.getKey()).c()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.a();
    }
}
