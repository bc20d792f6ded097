/* Stand-in for the transition library's window identity from API 18: the view's WindowId. */
package view.compat;

import android.view.View;
import android.view.WindowId;

import java.util.Objects;

public class WindowIdFromView implements WindowIdentity {
    private final WindowId windowId;

    public WindowIdFromView(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WindowIdFromView && Objects.equals(((WindowIdFromView) obj).windowId, windowId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(windowId);
    }
}
