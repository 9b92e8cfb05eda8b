/*
 * Turns Java values into native elements and arrays. Only indoor Wi-Fi readings are converted;
 * other types yield null, or an exception from CoreConversions.toValueType when building an array.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreArrayBuilder;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.ElementType;
import com.esri.arcgisruntime.internal.location.indoors.IndoorsWifiReading;

import java.util.Iterator;

public final class ElementConverter {

  public static <E> E fromElement(CoreElement element) {
    // The switch has only a default branch, so every element yields null.
    switch (element.getObjectType()) {
      default:
        break;
    }
    return null;
  }

  public static CoreElement toWifiReadingElement(IndoorsWifiReading indoorsWifiReading) {
    return indoorsWifiReading != null ? CoreElement.fromWifiReading(indoorsWifiReading.getInternal()) : null;
  }

  public static <E> CoreElement toElement(E item, ElementType elementType) {
    // Any other element type yields null rather than an error.
    if (elementType == ElementType.WIFIREADING) {
      return toWifiReadingElement((IndoorsWifiReading) item);
    }
    return null;
  }

  public static <T> CoreArray toCoreArray(Iterable<T> elements, Class<T> clazz) {
    ArgumentChecks.checkNotNull(clazz, "elementType");
    // An unsupported class throws here, before a native builder exists that would need disposing.
    ElementType elementType = CoreConversions.toValueType(clazz);
    CoreArrayBuilder arrayBuilder = CoreArray.createBuilder(elementType);
    // A null iterable still builds and returns an empty array of the mapped type.
    if (elements != null) {
      Iterator<T> it = elements.iterator();
      while (it.hasNext()) {
        CoreElement element = ElementFactory.createElement(it.next(), elementType);
        arrayBuilder.add(element);
        // The element is disposed right after being added, and the builder after build, leaving
        // the returned array as the only native handle the caller must release.
        element.dispose();
      }
    }
    CoreArray coreArray = arrayBuilder.build();
    arrayBuilder.dispose();
    return coreArray;
  }

  public static <E> CoreElement toElementOrNull(E item) {
    return null;
  }

}
