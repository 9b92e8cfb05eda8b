/*
 * Wraps a native event object that carries one streaming state. The enum constructor creates the
 * native event and owns it. getStreamingState reads the state back as an int and maps it to
 * StreamingStateProxy. delete frees the owned object at most once and also runs from finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class StreamingStateChangedEventProxy {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public StreamingStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public StreamingStateChangedEventProxy(StreamingStateProxy streamingState) {
        // A null streamingState throws NullPointerException here, before any native call is made.
        this(WelvavexSsiCommonJNI.new_StreamingStateChangedEventProxy(streamingState.swigValue()), true);
    }

    public static long getCPtr(StreamingStateChangedEventProxy obj) {
        return obj == null?0L:obj.swigCPtr;
    }

    public void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
                // Cleared before the native free, so a repeated delete skips the free.
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_StreamingStateChangedEventProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public StreamingStateProxy getStreamingState() {
        return StreamingStateProxy.swigToEnum(WelvavexSsiCommonJNI.StreamingStateChangedEventProxy_getStreamingState(this.swigCPtr, this));
    }

    public boolean equals(Object obj) {
        boolean equal = false;
        if(obj instanceof StreamingStateChangedEventProxy) {
            equal = ((StreamingStateChangedEventProxy)obj).swigCPtr == this.swigCPtr;
        }

        return equal;
    }

    public int hashCode() {
        // Truncates the pointer to its low 32 bits, so distinct events can share a hash code.
        return (int)this.swigCPtr;
    }
}
