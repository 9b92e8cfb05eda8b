package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDictionary {
   private final AtomicBoolean mDisposed = new AtomicBoolean();

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;

  /**
   * Takes ownership of a nonzero native handle; zero yields null.
   */
  public static CoreDictionary fromHandle(long handle) {
    CoreDictionary instance = null;

    if (handle != 0) {
      instance = new CoreDictionary();

      // The no-argument constructor allocates nothing, so this destroy only matters if that
      // constructor ever creates a native object.
      if (instance.handle != 0) {
        nativeDestroy(instance.handle);
      }

      instance.handle = handle;
    }

    return instance;
  }

  private static native long nativeCreate(int keyTypeType, int valueTypeType);

  public static native void nativeDestroy(long handle);

  /**
   * Leaves the handle at 0; only fromHandle or the typed constructor give it a native object.
   */
  public CoreDictionary()
  {
  }
  
  /**
   * Returns true if the key is in the dictionary.
   * 
   * @param key to check. 
   * @return true if the key is found in the dictionary. false otherwise. 
   */
  public boolean contains( CoreElement key )
  {
    // A null key is sent as handle 0.
    return nativeContains( this.getHandle(), (key == null) ? 0 : key.getHandle() );
  }
  private static native boolean nativeContains(long handle,long key);

  public long getHandle() {
    return handle;
  }

  /**
   * Return the value of the key in the dictionary.
   * 
   * @param key to search in the dictionary.
   * @return value of the key in the dictionary.
   */
  public CoreElement get( CoreElement key )
  {
    // Returns null when the native lookup yields handle 0, for example when no value is found.
    return CoreElement.fromHandle( nativeAt(this.getHandle(),(key == null) ? 0 : key.getHandle()) );
  }
  private static native long nativeAt(long handle,long key);

  /**
   * Replace a key-value pair in the dictionary. 
   * 
   * @param k1 Key to replace in the dictionary. 
   * @param v1 Value to insert into the dictionary. 
   * 
   * @see #insert
   * @see #remove
   * @see #removeAll 
   */
  public void replace( CoreElement k1,CoreElement v1 )
  {
    // Null keys or values are passed as handle 0; their treatment is left to native code.
    nativeReplace( this.getHandle(), (k1 == null) ? 0 : k1.getHandle(),(v1 == null) ? 0 : v1.getHandle() );
  }
  private static native void nativeReplace(long handle,long k1,long v1);

  /**
   * Insert a key-value pair into the dictionary. 
   * 
   * @param k1 Key to add to the dictionary. 
   * @param v1 Value to insert into the dictionary. 
   * 
   * @see #replace
   * @see #remove
   * @see #removeAll 
   */
  public void insert( CoreElement k1,CoreElement v1 )
  {
    // The key and value are passed by handle, so the Java wrappers keep their own handles and must
    // still be disposed separately.
    nativeInsert( this.getHandle(), (k1 == null) ? 0 : k1.getHandle(),(v1 == null) ? 0 : v1.getHandle() );
  }
  private static native void nativeInsert(long handle,long k1,long v1);

  /**
   * Remove a key and its associated value from the dictionary.
   * 
   * @param key to remove from the dictionary.
   * 
   * @see #insert
   * @see #replace
   * @see #removeAll 
   */
  public void remove( CoreElement key )
  {
    nativeRemove( this.getHandle(), (key == null) ? 0 : key.getHandle() );
  }
  private static native void nativeRemove(long handle,long key);

  /**
   * Remove all entries from the dictionary.
   * 
   * @see #insert
   * @see #replace
   * @see #remove 
   */
  public void removeAll()
  {
    nativeRemoveAll( this.getHandle() );
  }
  private static native void nativeRemoveAll(long handle);

  public CoreDictionary(ElementType keyType,ElementType valueType)
  {
     // Throws NullPointerException if either type is null, since getValue is called directly on
     // it.
     handle = nativeCreate(keyType.getValue(),valueType.getValue());
  }

  private void release() {
    // The compareAndSet guard makes repeated dispose and finalization destroy the handle only
    // once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  public ElementType getKeyType()
  {
    return ElementType.fromValue(nativeGetKeyType(this.getHandle()));
  }
  private static native int nativeGetKeyType(long handle);

  public CoreArray getKeys()
  {
    return CoreArray.fromHandle( nativeGetKeys( this.getHandle() ) );
  }

  private static native long nativeGetKeys(long handle);

  public long getSize()
  {
    return nativeGetSize(this.getHandle());
  }
  private static native long nativeGetSize(long handle);

  public ElementType getValueType()
  {
    return ElementType.fromValue(nativeGetValueType(this.getHandle()));
  }
  private static native int nativeGetValueType(long handle);

  public boolean isEmpty()
  {
    return nativeIsEmpty(this.getHandle());
  }
  private static native boolean nativeIsEmpty(long handle);

  public void dispose() {
    release();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are logged so that super.finalize always runs.
      release();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDictionary.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
