/*
 * Immutable value that holds five logging settings and returns them through the base type's
 * getters. equals accepts any MlKitLoggingOptionsBase and compares field by field through its
 * getters. hashCode and toString are built from the same five fields, in declaration order.
 */
package app.encoding;

import logging.EventPriority;

/**
 * MLKit logging option.
 */
public final class MlKitLoggingOptions extends MlKitLoggingOptionsBase {

    public final String libraryName;

    public final boolean enableClearcut;

    public final boolean enableFirelog;

    public final EventPriority firelogEventPriority;

    public final int firelogEventType;

    public MlKitLoggingOptions(String libraryName, boolean enableClearcut, boolean enableFirelog, EventPriority firelogEventPriority, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableClearcut = enableClearcut;
        this.enableFirelog = enableFirelog;
        this.firelogEventPriority = firelogEventPriority;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    public final boolean getEnableClearcut() {
        return enableClearcut;
    }

    @Override
    public final boolean getEnableFirelog() {
        return enableFirelog;
    }

    @Override
    public final EventPriority getFirelogEventPriority() {
        return firelogEventPriority;
    }

    @Override
    public final int getFirelogEventType() {
        return firelogEventType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Because the check is on the base type, an instance of another subclass with the same
        // getter values counts as equal.
        if (o instanceof MlKitLoggingOptionsBase) {
            MlKitLoggingOptionsBase that = (MlKitLoggingOptionsBase) o;
            // libraryName and firelogEventPriority are dereferenced here and in hashCode, so a
            // null in either field throws NullPointerException.
            return this.libraryName.equals(that.getLibraryName())
                    && this.enableClearcut == that.getEnableClearcut()
                    && this.enableFirelog == that.getEnableFirelog()
                    && this.firelogEventPriority.equals(that.getFirelogEventPriority())
                    && this.firelogEventType == that.getFirelogEventType();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For each field in turn, the running hash is multiplied by 1000003 and then XORed with
        // that field's hash; the first step gives 1000003 ^ libraryName.hashCode().
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.libraryName.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h$ ^= this.enableClearcut ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.enableFirelog ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.firelogEventPriority.hashCode();
        h$ *= 1000003;
        h$ ^= this.firelogEventType;
        return h$;
    }

    @Override
    public final String toString() {
        // String.valueOf turns a null priority into "null", so the length below can still be
        // taken.
        String firelogEventPriority = String.valueOf(this.firelogEventPriority);
        // The capacity is a fixed 129 plus the lengths of the two variable strings, so the builder
        // rarely needs to grow.
        return new StringBuilder(129 + String.valueOf(this.libraryName).length() + firelogEventPriority.length()).append("MLKitLoggingOptions{libraryName=").append(this.libraryName).append(", enableClearcut=").append(this.enableClearcut).append(", enableFirelog=").append(this.enableFirelog).append(", firelogEventPriority=").append(firelogEventPriority).append(", firelogEventType=").append(this.firelogEventType).append("}").toString();
    }
}
