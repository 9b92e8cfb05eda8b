/*
 * Two outcomes for a text prompt: Submitted carries the entered string, and Dismissed is one
 * shared instance used for cancel. Submitted compares and hashes by its value, while Dismissed has
 * no equals override, so it is tested against INSTANCE.
 */
package app.picker;

import kotlin.jvm.internal.Intrinsics;

/**
 * An object that represents the result of a user interacting with a popup window that request text input.
 */
public abstract class InputResult {
    public static final class Submitted extends InputResult {
        public final String value;

        public Submitted(String value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InputResult.Submitted)) {
                return false;
            }
            InputResult.Submitted submitted = (InputResult.Submitted) other;
            if (!Intrinsics.areEqual(value, submitted.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // value is hashed directly, so a Submitted holding null throws here.
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "Positive(value=" + value + ")";
        }
    }

    public static final class Dismissed extends InputResult {
        public static final InputResult.Dismissed INSTANCE = new InputResult.Dismissed();
    }
}
