/* Stand-in for the transition library's view utilities on API 22: those levels have no public call for these, so the base's work stands. */
package view.compat;

public class ViewUtilsApi22 extends ViewUtilsApi21 {
}
