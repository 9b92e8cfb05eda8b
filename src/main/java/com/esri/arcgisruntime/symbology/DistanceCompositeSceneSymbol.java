package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreDistanceSymbolRange;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A composite scene symbol that uses different symbols depending on the distance from the symbol.
 */
public final class DistanceCompositeSceneSymbol extends SceneSymbol {

  /**
   * A wrapper around one core distance range; it pairs a symbol with the minimum and maximum
   * distance at which that symbol is used.
   */
  public static final class Range {

    private final CoreDistanceSymbolRange mCoreDistanceSymbolRange;
    /**
     * A lazily cached wrapper for the core symbol; setSymbol replaces it directly.
     */
    private Symbol mSymbol;

    /**
     * Constructs a distance range with the given symbol.
     *
     * @param symbolReference symbol reference of this distance range
     */
    public Range(Symbol symbolReference) {
      // The check names the argument "symbol" even though the parameter is called symbolReference.
      ArgumentChecks.checkNotNull(symbolReference, "symbol");
      mCoreDistanceSymbolRange = new CoreDistanceSymbolRange(symbolReference.getInternal());
    }

    /**
     * Constructs a distance range with the given symbol reference, and the given minimum distance and maximum distance.
     *
     * @param symbolReference symbol reference of this distance range
     * @param minDistance     the minimum distance at which this range is used
     * @param maxDistance     the maximum distance at which this range is used
     */
    public Range(Symbol symbolReference, double minDistance, double maxDistance) {
      ArgumentChecks.checkNotNull(symbolReference, "symbol");
      // NaN is rejected, but there is no check that minDistance is less than or equal to
      // maxDistance.
      ArgumentChecks.checkNotNaN(minDistance, "minDistance");
      ArgumentChecks.checkNotNaN(maxDistance, "maxDistance");
      mCoreDistanceSymbolRange = new CoreDistanceSymbolRange(symbolReference.getInternal(), minDistance, maxDistance);
    }

    /**
     * Used only by createFromInternal, to wrap a core range that already exists.
     */
    private Range(CoreDistanceSymbolRange coreDistanceSymbolRange) {
      mCoreDistanceSymbolRange = coreDistanceSymbolRange;
    }

    public static Range createFromInternal(CoreDistanceSymbolRange coreDistanceSymbolRange) {
      return (coreDistanceSymbolRange != null) ? new Range(coreDistanceSymbolRange) : null;
    }

    public CoreDistanceSymbolRange getInternal() {
      return mCoreDistanceSymbolRange;
    }

    /**
     * Returns the maximum distance at which this range is used.
     *
     * @return maximum distance at which this range is used
     */
    public double getMaxDistance() {
      return mCoreDistanceSymbolRange.getMaxDistance();
    }

    /**
     * Returns the minimum distance at which this range is used
     *
     * @return minimum distance at which this range is used
     */
    public double getMinDistance() {
      return mCoreDistanceSymbolRange.getMinDistance();
    }

    /**
     * Returns the distance symbol range symbol.
     *
     * @return the distance symbol range symbol
     */
    public Symbol getSymbol() {
      // The symbol is wrapped on the first call; later calls return the same wrapper until
      // setSymbol replaces it.
      if (mSymbol == null) {
        mSymbol = CoreConverter.toSymbol(mCoreDistanceSymbolRange.getSymbol());
      }
      return mSymbol;
    }

    /**
     * Sets the maximum distance at which this range is used.
     *
     * @param maxDistance the maximum distance at which this range is used
     */
    public void setMaxDistance(double maxDistance) {
      // Only NaN is rejected, so a negative or infinite distance passes through to the core.
      ArgumentChecks.checkNotNaN(maxDistance, "maxDistance");
      mCoreDistanceSymbolRange.setMaxDistance(maxDistance);
    }

    /**
     * Sets the minimum distance to be applied on this range.
     *
     * @param minDistance the minimum distance at which this range is used
     */
    public void setMinDistance(double minDistance) {
      ArgumentChecks.checkNotNaN(minDistance, "minDistance");
      mCoreDistanceSymbolRange.setMinDistance(minDistance);
    }

    /**
     * Sets the symbol, or symbol reference, used for this range.
     *
     * @param symbolReference symbol reference used for this range
     */
    public void setSymbol(Symbol symbolReference) {
      ArgumentChecks.checkNotNull(symbolReference, "symbol");
      // The core is updated before the cache, so if the core call throws, the cached symbol is
      // left unchanged.
      mCoreDistanceSymbolRange.setSymbol(symbolReference.getInternal());
      mSymbol = symbolReference;
    }
  }

  /**
   * Every list operation forwards to an observable list backed by the native vector, so changes
   * reach the core and fire ListChangedListener callbacks.
   */
  public static final class RangeCollection implements ListenableList<Range> {

    private final ObservableNativeList<Range> mListenableListImpl;

    public RangeCollection(CoreVector internalCollection) {
      // The list is given this collection as its owner, so the events it fires refer to the
      // RangeCollection itself.
      mListenableListImpl = new ObservableNativeList<>(this, internalCollection);
    }

    @Override
    public void addListChangedListener(ListChangedListener<Range> listener) {
      mListenableListImpl.addListChangedListener(listener);
    }

    @Override
    public boolean removeListChangedListener(ListChangedListener<Range> listener) {
      return mListenableListImpl.removeListChangedListener(listener);
    }

    @Override
    public void clear() {
      mListenableListImpl.clear();
    }

    @Override
    public boolean contains(Object object) {
      return mListenableListImpl.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
      return mListenableListImpl.containsAll(collection);
    }

    @Override
    public Range get(int index) {
      return mListenableListImpl.get(index);
    }

    @Override
    public int indexOf(Object object) {
      return mListenableListImpl.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
      return mListenableListImpl.isEmpty();
    }

    @Override
    public Iterator<Range> iterator() {
      return mListenableListImpl.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
      return mListenableListImpl.lastIndexOf(object);
    }

    @Override
    public Range remove(int index) {
      return mListenableListImpl.remove(index);
    }

    @Override
    public boolean remove(Object object) {
      return mListenableListImpl.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
      return mListenableListImpl.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
      return mListenableListImpl.retainAll(collection);
    }

    @Override
    public int size() {
      return mListenableListImpl.size();
    }

    @Override
    public List<Range> subList(int fromIndex, int toIndex) {
      return mListenableListImpl.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
      return mListenableListImpl.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
      return mListenableListImpl.toArray(array);
    }

    @Override
    public void add(int index, Range object) {
      mListenableListImpl.add(index, object);
    }

    @Override
    public boolean add(Range object) {
      return mListenableListImpl.add(object);
    }

    @Override
    public boolean addAll(int index, Collection<? extends Range> collection) {
      return mListenableListImpl.addAll(index, collection);
    }

    @Override
    public boolean addAll(Collection<? extends Range> collection) {
      return mListenableListImpl.addAll(collection);
    }

    @Override
    public ListIterator<Range> listIterator() {
      return mListenableListImpl.listIterator();
    }

    @Override
    public ListIterator<Range> listIterator(int location) {
      return mListenableListImpl.listIterator(location);
    }

    @Override
    public Range set(int index, Range object) {
      return mListenableListImpl.set(index, object);
    }
  }

  /**
   * The same core object that is handed to the superclass, kept here with its specific type.
   */
  private final CoreDistanceCompositeSceneSymbol mCoreDistanceCompositeSymbol;
  /**
   * Created on the first getRangeCollection call, so every caller shares one collection and one
   * set of listeners.
   */
  private RangeCollection mRangeCollection;

  /**
   * Constructs a distance composite scene symbol.
   */
  public DistanceCompositeSceneSymbol() {
    this(new CoreDistanceCompositeSceneSymbol());
  }

  private DistanceCompositeSceneSymbol(CoreDistanceCompositeSceneSymbol coreDistanceCompositeSceneSymbol) {
    super(coreDistanceCompositeSceneSymbol);
    mCoreDistanceCompositeSymbol = coreDistanceCompositeSceneSymbol;
  }

  public static DistanceCompositeSceneSymbol createFromInternal(
      CoreDistanceCompositeSceneSymbol coreDistanceCompositeSceneSymbol) {
    return (coreDistanceCompositeSceneSymbol != null) ? new DistanceCompositeSceneSymbol(
        coreDistanceCompositeSceneSymbol) : null;
  }

  /**
   * A collection of ranges for symbol usage based on distance.
   *
   * @return range collection for symbol usage based on distance
   */
  public RangeCollection getRangeCollection() {
    if (mRangeCollection == null) {
      // Wraps the core's range vector without copying it, so edits made through the collection
      // change the symbol.
      mRangeCollection = new RangeCollection(mCoreDistanceCompositeSymbol.getRanges());
    }
    return mRangeCollection;
  }
}
