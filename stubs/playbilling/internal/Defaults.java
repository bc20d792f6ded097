/* Stand-in for the billing library's internal default values. */
package playbilling.internal;

public final class Defaults {
    public static final Deferred<Object> DEFAULT = new Deferred<>();

    private Defaults() {
    }
}
