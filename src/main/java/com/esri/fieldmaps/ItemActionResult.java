/*
 * The outcome of an item action. It is either Completed or one of three failure cases, which wrap
 * the exception raised while sharing with groups, sharing, or creating the item. The failure cases
 * compare by value: two results are equal when they are the same case and their exceptions are
 * equal. Their hash and text forms come from the exception alone.
 */
package com.esri.fieldmaps;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemActionResult {

    public static final class Completed extends ItemActionResult {
        /**
         * The single shared instance; with a private constructor, comparing by identity identifies
         * the completed outcome.
         */
        public static final Completed instance = new Completed();

        private Completed() {
        }
    }

    public static final class ShareWithGroupsFailed extends ItemActionResult {
        public final Exception exception;

        public ShareWithGroupsFailed(Exception exception) {
            // Rejects a null exception up front, so hashCode can call exception.hashCode without
            // its own null check.
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof test also rejects null and the other failure cases, so a
            // ShareWithFailed that wraps the same exception is not equal to this.
            if (!(other instanceof ShareWithGroupsFailed)) {
                return false;
            }
            ShareWithGroupsFailed shareWithGroupsFailed = (ShareWithGroupsFailed) other;
            // Equality is left to the exception. Throwable does not override equals, so unless the
            // exception class does, two results match only when they wrap the same exception
            // object.
            return Intrinsics.areEqual(this.exception, shareWithGroupsFailed.exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            // Uses the exception's own toString; for example, an IOException with message timeout
            // yields ShareWithGroupsFailed(exception=java.io.IOException: timeout).
            return "ShareWithGroupsFailed(exception=" + this.exception + ')';
        }
    }

    public static final class ShareWithFailed extends ItemActionResult {
        public final Exception exception;

        public ShareWithFailed(Exception exception) {
            // The same null rule as the group-sharing case keeps hashCode below free of null
            // checks.
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShareWithFailed)) {
                return false;
            }
            ShareWithFailed shareWithFailed = (ShareWithFailed) other;
            return Intrinsics.areEqual(this.exception, shareWithFailed.exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "ShareWithFailed(exception=" + this.exception + ')';
        }
    }

    public static final class CreateItemFailed extends ItemActionResult {
        public final Exception exception;

        public CreateItemFailed(Exception exception) {
            // The same null rule applies here, so all three failure cases always hold a non-null
            // exception.
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CreateItemFailed)) {
                return false;
            }
            CreateItemFailed createItemFailed = (CreateItemFailed) other;
            return Intrinsics.areEqual(this.exception, createItemFailed.exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "CreateItemFailed(exception=" + this.exception + ')';
        }
    }
}
