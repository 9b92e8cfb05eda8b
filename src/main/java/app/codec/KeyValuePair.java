/*
 * Immutable pair of a Key and an Integer, copied from a builder's first and second fields. equals
 * compares both values through ObjectUtils.equal, and hashCode hashes them in the same order, so
 * pairs that are equal also hash alike.
 */
package app.codec;

import java.util.Arrays;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder;
import account.ObjectUtils;

public final class KeyValuePair {

    public final Key first;

    public final Integer second;

    public KeyValuePair(Builder builder) {
        // These casts throw ClassCastException if the builder's first is not a Key or its second
        // is not an Integer.
        this.first = (Key) builder.first;
        this.second = (Integer) builder.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair other = (KeyValuePair) obj;
        return ObjectUtils.equal(this.first, other.first) && ObjectUtils.equal(this.second, other.second) && ObjectUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.first, this.second, null});
    }
}
