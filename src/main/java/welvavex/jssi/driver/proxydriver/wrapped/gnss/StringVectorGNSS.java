/*
 * Java handle for a native vector of strings: it keeps the native address and an ownership flag,
 * forwards add, get and size to JNI, and frees the native vector once through delete or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class StringVectorGNSS {

    /**
     * Native address of the vector; 0 after delete.
     */
    private long swigCPtr;

    /**
     * True only when this handle must free the native vector; the no-argument constructor sets it.
     */
    protected boolean swigCMemOwn;

    public StringVectorGNSS(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public StringVectorGNSS() {
        this(WelvavexSsiGnssJNI.new_StringVectorGNSS(), true);
    }

    public static long getCPtr(StringVectorGNSS stringVectorGNSS) {
        if (stringVectorGNSS == null) {
            return 0;
        }
        return stringVectorGNSS.swigCPtr;
    }

    public void add(String str) {
        WelvavexSsiGnssJNI.StringVectorGNSS_add(this.swigCPtr, this, str);
    }

    /**
     * Ownership is cleared before the native free and the pointer zeroed after it, so a second
     * call, including the one from finalize, frees nothing.
     */
    public synchronized void delete() {
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_StringVectorGNSS(cPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof StringVectorGNSS) && ((StringVectorGNSS) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public String get(int i) {
        return WelvavexSsiGnssJNI.StringVectorGNSS_get(this.swigCPtr, this, i);
    }

    @Override
    public int hashCode() {
        // Keeps the low 32 bits of the address, in line with equals, which compares full
        // addresses.
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiGnssJNI.StringVectorGNSS_size(this.swigCPtr, this);
    }

}
