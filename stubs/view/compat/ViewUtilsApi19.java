/* Stand-in for the transition library's view utilities on API 19 and 20: those levels have no public call for these, so the base's work stands. */
package view.compat;

public class ViewUtilsApi19 extends ViewUtilsBase {
}
