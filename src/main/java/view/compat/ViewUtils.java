/*
 * Chooses one ViewUtilsBase implementation by API level when the class loads, and routes the
 * static helpers and the transition-alpha property through it.
 */
package view.compat;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewUtils {

    /**
     * Set once in the static block; every helper below delegates to it.
     */
    public static final ViewUtilsBase impl;

    /**
     * impl is assigned in the static block below, after this property exists. This works because
     * get and set read impl only when they are called.
     */
    public static final Property<View, Float> TRANSLATION_ALPHA = new Property<View, Float>(Float.class,
            "translationAlpha") {
        @Override
        public Float get(View object) {
            return getTransitionAlpha(object);
        }

        @Override
        public void set(View object, Float value) {
            impl.setTransitionAlpha(object, value);
        }
    };

    /**
     * From API 18 the identity wraps the view; earlier it wraps the window token, which is null
     * while the view is not attached.
     */
    public static WindowIdentity getWindowIdentity(View view) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new WindowIdFromView(view);
        } else {
            return new WindowIdFromToken(view.getWindowToken());
        }
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static float getTransitionAlpha(View view) {
        return impl.getTransitionAlpha(view);
    }

    static {
        // Checked from the newest level down, so the first matching level wins; API 24, for
        // example, gets ViewUtilsApi23.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewUtilsApi29();
        } else if (Build.VERSION.SDK_INT >= 23) {
            impl = new ViewUtilsApi23();
        } else if (Build.VERSION.SDK_INT >= 22) {
            impl = new ViewUtilsApi22();
        } else if (Build.VERSION.SDK_INT >= 21) {
            impl = new ViewUtilsApi21();
        } else if (Build.VERSION.SDK_INT >= 19) {
            impl = new ViewUtilsApi19();
        } else {
            impl = new ViewUtilsBase();
        }
        // Clip bounds property; created but not kept
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View object) {
                return ViewCompat.getClipBounds(object);
            }

            @Override
            public void set(View object, Rect value) {
                ViewCompat.setClipBounds(object, value);
            }
        };
    }
}
