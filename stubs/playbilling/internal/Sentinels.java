/* Stand-in for the billing library's internal sentinels: EMPTY is the empty purchase list. */
package playbilling.internal;

import java.util.Collections;
import java.util.List;

public final class Sentinels {
    public static final List EMPTY = Collections.EMPTY_LIST;

    private Sentinels() {
    }
}
