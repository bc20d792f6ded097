/* Stand-in for the transition library's window identity: two are equal when they name the same window. */
package view.compat;

public interface WindowIdentity {
}
