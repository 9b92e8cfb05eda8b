/*
 * Presents a native layer vector as a Java list of Layer objects that can be observed for changes.
 * It does this by passing every list operation and every listener registration to one
 * ObservableNativeList built over that vector. GeoModel builds one from its core model's
 * operational layers when it is constructed. Once the model's load status is LOADED, GeoModel
 * calls loadLayers, which reads each index in turn.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * LayerList is a wrapper for a list of layers and provides an interface to listen for the changes in the underlying
 * list.
 */
public final class LayerList implements ListenableList<Layer> {

    /**
     * Built once in the constructor and never replaced, so listeners added through this wrapper
     * stay registered on the same delegate for the life of the list.
     */
    private final ObservableNativeList<Layer> mListenableListImpl;

    /**
     * Construction is not free: it makes one full pass over the native vector before returning,
     * and that pass is skipped only when the vector is empty.
     */
    public LayerList(CoreVector coreLayerVector) {
        mListenableListImpl = new ObservableNativeList<Layer>(this, coreLayerVector);
        for (Layer l : mListenableListImpl) {
            // walks every element once; the loop body is intentionally empty
        }
    }

    /**
     * Reads indexes 0 to size()-1 through the delegate and discards each result. Size is re-read
     * on every check, so a list holding 3 layers makes 3 get calls and 4 size calls.
     */
    public void loadLayers() {
        for (int i = 0; i < mListenableListImpl.size(); i++) {
            mListenableListImpl.get(i); // warms the listenable list layer cache
        }
    }

    @Override
    public void add(int index, Layer element) {
        mListenableListImpl.add(index, element);
    }

    @Override
    public boolean add(Layer element) {
        return mListenableListImpl.add(element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends Layer> c) {
        return mListenableListImpl.addAll(index, c);
    }

    @Override
    public void addListChangedListener(ListChangedListener<Layer> listener) {
        mListenableListImpl.addListChangedListener(listener);
    }

    @Override
    public boolean addAll(Collection<? extends Layer> c) {
        return mListenableListImpl.addAll(c);
    }

    @Override
    public void clear() {
        mListenableListImpl.clear();
    }

    @Override
    public boolean contains(Object o) {
        return mListenableListImpl.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return mListenableListImpl.containsAll(c);
    }

    @Override
    public Layer get(int index) {
        return mListenableListImpl.get(index);
    }

    @Override
    public int indexOf(Object o) {
        return mListenableListImpl.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return mListenableListImpl.isEmpty();
    }

    @Override
    public Iterator<Layer> iterator() {
        return mListenableListImpl.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return mListenableListImpl.lastIndexOf(o);
    }

    @Override
    public ListIterator<Layer> listIterator() {
        return mListenableListImpl.listIterator();
    }

    @Override
    public ListIterator<Layer> listIterator(int index) {
        return mListenableListImpl.listIterator(index);
    }

    @Override
    public Layer remove(int index) {
        return mListenableListImpl.remove(index);
    }

    /**
     * Passing a Layer selects this overload and returns whether a match was removed, while
     * remove(int) takes a position and returns the removed layer.
     */
    @Override
    public boolean remove(Object o) {
        return mListenableListImpl.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return mListenableListImpl.removeAll(c);
    }

    @Override
    public boolean removeListChangedListener(ListChangedListener<Layer> listener) {
        return mListenableListImpl.removeListChangedListener(listener);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return mListenableListImpl.retainAll(c);
    }

    @Override
    public Layer set(int index, Layer element) {
        return mListenableListImpl.set(index, element);
    }

    @Override
    public int size() {
        return mListenableListImpl.size();
    }

    @Override
    public List<Layer> subList(int fromIndex, int toIndex) {
        return mListenableListImpl.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return mListenableListImpl.toArray();
    }

    @Override
    public <T1> T1[] toArray(T1[] a) {
        return mListenableListImpl.toArray(a);
    }
}
