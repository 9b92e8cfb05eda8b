/*
 * Collects elements into a growable array and passes that same array to an ImmutableList on build.
 * The shared flag marks that the array now belongs to a built list, so the next ensureCapacity
 * copies it before any write. This lets build be called repeatedly, and lets the builder keep
 * growing afterwards without changing lists it already built.
 */
package app.codec;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ImmutableListBuilder<E> {
    /**
     * True from build until the next ensureCapacity gives the builder a private copy.
     */
    public boolean shared;
    public Object[] elements = new Object[4];
    public int size = 0;

    public final void ensureCapacity(int minCapacity) {
        Object[] objArr = this.elements;
        int length = objArr.length;
        if (length < minCapacity) {
            // Growth is about 1.5 times plus one, so 4 becomes 7. If that still falls short, the
            // size jumps to twice the highest power of two below minCapacity; for example,
            // minCapacity 20 gives highestOneBit(19) = 16, so 32.
            int length2 = length + (length >> 1) + 1;
            if (length2 < minCapacity) {
                int highestOneBit = Integer.highestOneBit(minCapacity - 1);
                length2 = highestOneBit + highestOneBit;
            }
            // A negative length means the int overflowed, so capacity is clamped to
            // Integer.MAX_VALUE.
            if (length2 < 0) {
                length2 = Integer.MAX_VALUE;
            }
            this.elements = Arrays.copyOf(objArr, length2);
            this.shared = false;
        } else if (this.shared) {
            this.elements = (Object[]) objArr.clone();
            this.shared = false;
        }
    }

    public final void addElement(Object obj) {
        // Null elements are rejected with NullPointerException before the array grows.
        obj.getClass();
        ensureCapacity(this.size + 1);
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = obj;
    }

    public final void addAllElements(Collection collection) {
        if (collection instanceof Collection) {
            int i = this.size;
            ensureCapacity(collection.size() + i);
            // For an ImmutableCollection, copyTo writes straight into elements after a single
            // capacity check and returns the new size, instead of calling addElement for each
            // element.
            if (collection instanceof ImmutableCollection) {
                ImmutableCollection immutable = (ImmutableCollection) collection;
                Object[] objArr = this.elements;
                this.size = immutable.copyTo(this.size, objArr);
                return;
            }
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            addElement(it.next());
        }
    }

    public final ImmutableList build() {
        this.shared = true;
        Object[] objArr = this.elements;
        int i = this.size;
        // reading the static field makes sure the list classes are initialized
        DistanceFormatter unused = EmptyStateBindingBase.EMPTY_ITERATOR;
        // An empty builder returns the shared EMPTY list. Otherwise the list receives this same
        // array and count, which is why shared is set first.
        return i == 0 ? ImmutableList.EMPTY : new ImmutableList(i, objArr);
    }
}
