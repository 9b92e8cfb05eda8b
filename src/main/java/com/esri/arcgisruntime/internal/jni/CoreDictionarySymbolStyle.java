/*
 * Wraps a native dictionary symbol style, built from a portal item, from a specification type plus
 * style file location, from a file, or from a URL. The static factories go through fromHandle,
 * which adopts a native handle and returns null when it is zero. Getters decode strings from UTF-8
 * bytes or wrap returned handles as CoreDictionary or CoreArray objects. getSymbolAsync passes the
 * attribute dictionary's handle, or zero for null, and returns a task wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreDictionarySymbolStyle extends CoreSymbolStyle {
  public static CoreDictionarySymbolStyle fromHandle(long handle) {
    CoreDictionarySymbolStyle instance = null;

    if (handle != 0) {
      instance = new CoreDictionarySymbolStyle();

      // Any handle present after construction is destroyed before the given one is adopted, so
      // that native object is not leaked.
      if (instance.handle != 0) {
        nativeDestroy(instance.handle);
      }

      instance.handle = handle;
    }

    return instance;
  }

  private static native long nativeCreateWithPortalItem(long portalItem);

  private CoreDictionarySymbolStyle()
  {
  }

  public CoreDictionarySymbolStyle(CorePortalItem portalItem)
  {
    // A null portal item is passed to native code as handle zero.
    handle = nativeCreateWithPortalItem( (portalItem == null) ? 0 : portalItem.getHandle() );
  }

  private static native long nativeCreateWithSpecificationTypeAndStyleLocation(String specificationType,String styleFileLocation);

  public CoreDictionarySymbolStyle(String specificationType,String styleFileLocation)
  {
     handle = nativeCreateWithSpecificationTypeAndStyleLocation(specificationType,styleFileLocation);
  }

  private static native long nativeCreateFromFile(String styleFileLocation);

  public static CoreDictionarySymbolStyle fromFile(String styleFileLocation)
  {
    // A zero result from native code becomes null through fromHandle.
    return fromHandle(nativeCreateFromFile(styleFileLocation));
  }

  private static native long nativeCreateDictionarySymbolStyleFromURL(String styleUrl);

  public static CoreDictionarySymbolStyle fromUrl(String styleUrl)
  {
     return fromHandle(nativeCreateDictionarySymbolStyleFromURL(styleUrl));
  }

  private static native byte[] nativeGetDictionaryName(long handle);

  public String getDictionaryName()
  {
    String charsetName = "UTF-8";

    byte[] bytes = nativeGetDictionaryName(this.getHandle());
    String nativeString = null;
    
    // Null bytes from native code give a null string rather than an empty one.
    if (bytes != null) {
      try {
        nativeString = new String(bytes, charsetName);
      } catch (UnsupportedEncodingException e) {
        // The UTF-8 charset is guaranteed by the Java platform, but the checked exception still
        // has to be handled, so it is rethrown as an ArcGISRuntimeException.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return nativeString;
  }

  private static native long nativeGetSymbolAsync(long handle,long attributes);

  public CoreTask getSymbolAsync(CoreDictionary attributes)
  {
    // A null attributes dictionary is sent as handle zero; the result is a task wrapper, or null
    // if native code returns zero.
    return CoreTask.fromHandle(nativeGetSymbolAsync(this.getHandle(),(attributes == null) ? 0 : attributes.getHandle()));
  }

  private static native long nativeGetConfigurationProperties(long handle);

  public CoreDictionary getConfigurationProperties()
  {
    return CoreDictionary.fromHandle(nativeGetConfigurationProperties(this.getHandle()));
  }

  private static native long nativeGetConfigurations(long handle);

  public CoreArray getConfigurations()
  {
    return CoreArray.fromHandle(nativeGetConfigurations(this.getHandle()));
  }

  private static native byte[] nativeGetSpecificationType(long handle);

  public String getSpecificationType()
  {
    String charsetName = "UTF-8";

    byte[] bytes = nativeGetSpecificationType(this.getHandle());
    String nativeString = null;
    
    if (bytes != null) {
      try {
        nativeString = new String(bytes, charsetName);
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return nativeString;
  }

  private static native long nativeGetSymbologyFieldNames(long handle);

  public CoreArray getSymbologyFieldNames()
  {
    return CoreArray.fromHandle(nativeGetSymbologyFieldNames(this.getHandle()));
  }

  private static native long nativeGetTextFieldNames(long handle);

  public CoreArray getTextFieldNames()
  {
    return CoreArray.fromHandle(nativeGetTextFieldNames(this.getHandle()));
  }
}
