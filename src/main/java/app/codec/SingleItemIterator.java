/*
 * Iterates over exactly one item, even null: next returns it once and sets mConsumed, after which
 * hasNext is false and next throws NoSuchElementException.
 */
package app.codec;

import java.util.NoSuchElementException;

public final class SingleItemIterator extends BaseIterator {

  public final Object mItem;
  public boolean mConsumed;

  public SingleItemIterator(Object item) {
    mItem = item;
  }

  @Override
  public final boolean hasNext() {
    return !mConsumed;
  }

  @Override
  public final Object next() {
    if (mConsumed) throw new NoSuchElementException();

    mConsumed = true;

    return mItem;
  }
}
