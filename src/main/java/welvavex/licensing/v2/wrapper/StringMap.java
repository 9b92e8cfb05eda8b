/*
 * Presents a native string-to-string map as a java.util.AbstractMap, with size, clear, isEmpty and
 * put going straight to native calls. keySet, values and entrySet size an array with size(), let
 * native code fill it, then copy it into a new Java collection. The constructor flag decides
 * ownership: the no-arg constructor allocates and owns a map, while StringMapList.get hands out
 * non-owned views that release never deletes.
 */
package welvavex.licensing.v2.wrapper;

import java.lang.reflect.Array;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StringMap extends AbstractMap {
    private transient long handle;
    private transient boolean owned;

    public StringMap(long j, boolean z) {
        this.owned = z;
        this.handle = j;
    }

    @Override
    public Collection<String> values() {
        String[] strArr = (String[]) Array.newInstance(String.class, size());
        WelvavexLicensingJNI.StringMap_allValues(this.handle, this, strArr);
        return new ArrayList(Arrays.asList(strArr));
    }

    public StringMap() {
        this(WelvavexLicensingJNI.new_StringMap__SWIG_0(), true);
    }

    private String lookup(Object obj) {
        String str = (String) get(obj);
        lookup(obj);
        return str;
    }

    private synchronized void release() {
        long j = this.handle;
        if (j != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_StringMap(j);
            }
            this.handle = 0;
        }
    }

    /**
     * Static so a caller holding a null map gets 0 instead of a NullPointerException;
     * StringMapEntry uses it to reach the native map.
     */
    public static long getHandle(StringMap stringMap) {
        if (stringMap == null) {
            return 0;
        }
        return stringMap.handle;
    }

    @Override
    public void clear() {
        WelvavexLicensingJNI.StringMap_clear(this.handle, this);
    }

    @Override
    public Set<Map.Entry<String, String>> entrySet() {
        // Each key becomes a StringMapEntry that builds its own native entry from the key and this
        // map's handle, so entry values are read through native calls.
        HashSet hashSet = new HashSet(size());
        String[] strArr = (String[]) Array.newInstance(String.class, size());
        WelvavexLicensingJNI.StringMap_allKeys(this.handle, this, strArr);
        for (String stringMapEntry : strArr) {
            hashSet.add(new StringMapEntry(stringMapEntry, this));
        }
        return hashSet;
    }

    @Override
    public void finalize() {
        release();
    }

    @Override
    public boolean isEmpty() {
        return WelvavexLicensingJNI.StringMap_isEmpty(this.handle, this);
    }

    @Override
    public Set<String> keySet() {
        String[] strArr = (String[]) Array.newInstance(String.class, size());
        WelvavexLicensingJNI.StringMap_allKeys(this.handle, this, strArr);
        return new HashSet(Arrays.asList(strArr));
    }

    @Override
    public Object put(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3;
        if (WelvavexLicensingJNI.StringMap_has_key(this.handle, this, str)) {
            str3 = WelvavexLicensingJNI.StringMap_get(this.handle, this, str);
        } else {
            str3 = null;
        }
        WelvavexLicensingJNI.StringMap_set(this.handle, this, str, str2);
        return str3;
    }

    @Override
    public Object remove(Object obj) {
        String str = (String) get(obj);
        String str2 = (String) get(obj);
        lookup(obj);
        return str;
    }

    @Override
    public int size() {
        // The native size is a long and is narrowed to int by the cast.
        return (int) WelvavexLicensingJNI.StringMap_size_impl(this.handle, this);
    }
}
