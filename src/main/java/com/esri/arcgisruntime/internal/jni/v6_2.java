/*
 * Declares one method, a, which takes a CoreJobMessage and returns void.
 */
package com.esri.arcgisruntime.internal.jni;

public interface v6_2 {
    public abstract void a(CoreJobMessage jobMessage);
}
