/*
 * Map.Entry backed by a native entry object built from a key and a StringMap's native handle;
 * getKey, getValue and setValue each go through the native library, and the entry owns its native
 * object and frees it once on finalization.
 */
package welvavex.licensing.v2.wrapper;

import java.util.Map;

public class StringMapEntry implements Map.Entry {
    private transient long handle;
    private transient boolean owned = true;

    private StringMapEntry(long j) {
        this.handle = j;
    }

    public StringMapEntry(String str, StringMap stringMap) {
        // getHandle turns a null map into handle 0 instead of throwing here.
        this(WelvavexLicensingJNI.new_StringMapEntry(str, StringMap.getHandle(stringMap), stringMap));
    }

    private synchronized void release() {
        long j = this.handle;
        if (j != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_StringMapEntry(j);
            }
            this.handle = 0;
        }
    }

    @Override
    public void finalize() {
        release();
    }

    @Override
    public Object getKey() {
        return WelvavexLicensingJNI.StringMapEntry_key_get(this.handle, this);
    }

    @Override
    public Object getValue() {
        return WelvavexLicensingJNI.StringMapEntry_getValue(this.handle, this);
    }

    @Override
    public Object setValue(Object obj) {
        return WelvavexLicensingJNI.StringMapEntry_setValue(this.handle, this, (String) obj);
    }
}
