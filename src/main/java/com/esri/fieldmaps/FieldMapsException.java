/*
 * A closed family of checked exceptions. The cases without a payload are singletons, and the text,
 * detail and message cases each carry one string.
 */
package com.esri.fieldmaps;

public abstract class FieldMapsException extends Exception {

    public static final class OfflineException extends FieldMapsException {
        /**
         * The single shared instance; the constructor is private, so comparing by identity against
         * instance identifies this case.
         */
        public static final OfflineException instance = new OfflineException();

        private OfflineException() {
        }
    }

    public static final class TimeoutException extends FieldMapsException {
        public static final TimeoutException instance = new TimeoutException();

        private TimeoutException() {
        }
    }

    public static final class CancelledException extends FieldMapsException {
        public static final CancelledException instance = new CancelledException();

        private CancelledException() {
        }
    }

    public static final class TextException extends FieldMapsException {
        /**
         * Stored only in this field and never passed to Exception, so getMessage returns null for
         * this case.
         */
        public final String text;

        public TextException(String text) {
            this.text = text;
        }
    }

    public static final class DetailException extends FieldMapsException {
        public final String detail;

        public DetailException(String detail) {
            this.detail = detail;
        }
    }

    public static final class MessageException extends FieldMapsException {
        /**
         * Despite its name, this field is separate from Exception's own message, so getMessage
         * still returns null.
         */
        public final String message;

        public MessageException(String str) {
            this.message = str;
        }
    }

    public static final class AbortedException extends FieldMapsException {
        public static final AbortedException instance = new AbortedException();

        private AbortedException() {
        }
    }
}
