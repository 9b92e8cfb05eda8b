/*
 * Value object for a zoom request: the element to zoom to, the navigation mode, and whether to
 * wait for a default expanded state. equals, hashCode and toString all use these three fields, so
 * two requests with equal fields are treated as the same request.
 */
package app.map;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.mapping.GeoElement;

public final class ZoomEventArgs {
    public ZoomEventArgs(final GeoElement geoElement, final MapNavigationMode zoomType, final boolean awaitDefaultExpandedState) {
        this.element = geoElement;
        this.zoomType = zoomType;
        this.awaitDefaultExpandedState = awaitDefaultExpandedState;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZoomEventArgs)) {
            return false;
        }
        final ZoomEventArgs that = (ZoomEventArgs) other;
        // element is compared with a null-safe equals.
        if (!Intrinsics.areEqual(this.element, that.element)) {
            return false;
        }
        // zoomType is compared by reference.
        if (this.zoomType != that.zoomType) {
            return false;
        }
        return this.awaitDefaultExpandedState == that.awaitDefaultExpandedState;
    }

    @Override
    public final int hashCode() {
        // Example: an element hash of 2, a zoomType hash of 3 and a true flag give (2*31+3)*31+1 =
        // 2016.
        int result = this.element.hashCode();
        result = result * 31 + this.zoomType.hashCode();
        result = result * 31 + (this.awaitDefaultExpandedState ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ZoomEventArgs(element=" + this.element + ", zoomType=" + this.zoomType + ", awaitDefaultExpandedState=" + this.awaitDefaultExpandedState + ")";
    }

    public final GeoElement element;
    public final MapNavigationMode zoomType;
    public final boolean awaitDefaultExpandedState;
}
