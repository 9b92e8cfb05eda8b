/*
 * Picks one view helper implementation at class load, based on SDK level, and routes transition
 * alpha and frame-edge changes through it. TRANSITION_ALPHA exposes transition alpha as an
 * animatable View property.
 */
package view.compat;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import h1.j0;
import h1.v0;

import java.util.WeakHashMap;

public final class ViewUtils {
    public static u2.a0_2 IMPL;
    /**
     * get and set delegate to IMPL. set unboxes f, so a null Float throws NullPointerException.
     */
    public static final Property<View, Float> TRANSITION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return ViewUtils.IMPL.getTransitionAlpha(view);
        }

        @Override
        public void set(View view, Float f) {
            ViewUtils.IMPL.setTransitionAlpha(view, f.floatValue());
        }
    };

    static {
        // SDK 29 and above get one implementation and lower levels the other. IMPL is set before
        // any other static member is used.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new u2.b0_2();
        } else {
            IMPL = new u2.a0_2();
        }
        // The clip bounds property is created but not kept.
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                WeakHashMap<View, v0> animators = j0.a;
                return j0.f.a(view);
            }

            @Override
            public void set(View view, Rect rect) {
                WeakHashMap<View, v0> animators = j0.a;
                j0.f.c(view, rect);
            }
        };
    }

    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        // Edges are passed unchanged to IMPL in left, top, right, bottom order.
        IMPL.setLeftTopRightBottom(view, i, i2, i3, i4);
    }
}
