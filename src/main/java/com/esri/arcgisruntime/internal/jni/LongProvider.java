/*
 * Supplier-style interface that returns a boxed Long, so by its type the result may be null.
 */
package com.esri.arcgisruntime.internal.jni;

public interface LongProvider {

    Long getLongValue();

}
