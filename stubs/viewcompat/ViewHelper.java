/* Stand-in for the core library's view helper: the counter of generated view ids and setting a view's clip bounds. */
package viewcompat;

import android.graphics.Rect;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public final class ViewHelper {
    public static final AtomicInteger generatedIdCounter = new AtomicInteger(1);

    public static void setClipBounds(View view, Rect clipBounds) {
        view.setClipBounds(clipBounds);
    }
}
