/* Stand-in for the transition library's view utilities on API 23 to 28: those levels have no public call for these, so the base's work stands. */
package view.compat;

public class ViewUtilsApi23 extends ViewUtilsApi22 {
}
