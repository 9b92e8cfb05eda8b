package com.esri.arcgisruntime.internal.jni;

/**
 * Callback that receives a date time and an element reference.
 */
public interface i0_2 {
    /**
     * Callback receiving a CoreDateTime, an o0_2 and a CoreElementReference.
     */
    void a(CoreDateTime time, o0_2 timeFormat, CoreElementReference location);
}
