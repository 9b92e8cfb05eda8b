/*
 * Navigation direction that opens the quick look destination with an array of quick look items.
 * The items travel in the arguments bundle as a parcelable array under the key quickLookItems, and
 * the action id is always the quickLook_content id. Equality compares the array reference, while
 * the hash and the text form are built from the array's elements.
 */
package app.editing;

import android.os.Bundle;
import android.os.Parcelable;

import com.esri.fieldmaps.R;
import com.esri.utilities.attachments.QuickLookItem;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentUiContent {

        public static final QuickLookContentCompanion Companion = new QuickLookContentCompanion();

        public static final class QuickLookContent implements androidx.navigation.NavDirections {
                public final QuickLookItem[] quickLookItems;
                public final int layoutId = R.id.quickLook_content;

                public QuickLookContent(QuickLookItem[] quickLookItemArr) {
                    this.quickLookItems = quickLookItemArr;
                }

                @Override
                public final Bundle getArguments() {
                    Bundle bundle = new Bundle();
                    // The key quickLookItems is what the destination reads its argument under, so
                    // renaming it here breaks the hand-off.
                    bundle.putParcelableArray("quickLookItems", (Parcelable[]) this.quickLookItems);
                    return bundle;
                }

                @Override
                public final int getActionId() {
                    return this.layoutId;
                }

                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof QuickLookContent)) {
                        return false;
                    }
                    // areEqual falls back to the array's own equals, which is identity, so two
                    // directions holding equal but distinct arrays are not equal.
                    return Intrinsics.areEqual(this.quickLookItems, ((QuickLookContent) obj).quickLookItems);
                }

                public final int hashCode() {
                    // Computed from the elements, so two directions holding the same array
                    // instance always share a hash.
                    return Arrays.hashCode(this.quickLookItems);
                }

                public final String toString() {
                    // Arrays.toString lists each element; a null array prints as null.
                    return "QuickLookContent(quickLookItems=" + Arrays.toString(this.quickLookItems) + ")";
                }
        }

        public static final class QuickLookContentCompanion {
        }
}
