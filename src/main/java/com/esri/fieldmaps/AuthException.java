/*
 * Models authentication failures as subclasses of one abstract exception. Cancel, sign-out and
 * timeout carry no data, and each exposes one shared instance. The two URL cases keep the url they
 * were given, which must be non-null.
 */
package com.esri.fieldmaps;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthException extends Exception {

    public static final class CancelledException extends AuthException {
        /**
         * Built once when the class initialises, so its stack trace shows where it was created,
         * not where it is later thrown.
         */
        public static final AuthException.CancelledException instance = new AuthException.CancelledException();
    }

    public static final class InvalidUrlException extends AuthException {
        public final String url;

        public InvalidUrlException(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }
    }

    public static final class ServerUrlException extends AuthException {
        public final String url;

        public ServerUrlException(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }
    }

    public static final class SignedOutException extends AuthException {
        public static final AuthException.SignedOutException instance = new AuthException.SignedOutException();
    }

    public static final class TimeoutException extends AuthException {
        public static final AuthException.TimeoutException instance = new AuthException.TimeoutException();
    }
}
