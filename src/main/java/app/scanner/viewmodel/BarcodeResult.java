/*
 * Models the outcome handed back from a scan: either Empty, a single shared instance meaning no
 * result, or BarcodeData, which carries the scanned text.
 */
package app.scanner.viewmodel;

public abstract class BarcodeResult {

    public static final class Empty extends BarcodeResult {
        public static final Empty instance = new Empty();
    }

    public static final class BarcodeData extends BarcodeResult {
        public final String value;

        public BarcodeData(String str) {
            this.value = str;
        }

        /**
         * Equal only to another BarcodeData with the same value, nulls included. hashCode gives 0
         * for a null value to stay consistent with this, and toString prints as
         * BarcodeData(value=abc).
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BarcodeData)) {
                return false;
            }
            BarcodeData other = (BarcodeData) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(value, other.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = value;
            return str == null ? 0 : str.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("BarcodeData(value=").append(value).append(")").toString();
        }
    }
}
