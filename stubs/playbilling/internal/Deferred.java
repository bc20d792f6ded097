/* Stand-in for the billing library's internal deferred value. */
package playbilling.internal;

public final class Deferred<T> {
}
