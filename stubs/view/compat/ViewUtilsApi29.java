/* Stand-in for the transition library's view utilities on API 29 and later: the View's own transition alpha and setLeftTopRightBottom. */
package view.compat;

import android.view.View;

public class ViewUtilsApi29 extends ViewUtilsApi23 {
    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
