/* Stand-in for the transition library's view utilities before API 19: transition alpha is the view's alpha, and the bounds are set one by one. */
package view.compat;

import android.view.View;

public class ViewUtilsBase {
    public void setTransitionAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public float getTransitionAlpha(View view) {
        return view.getAlpha();
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
