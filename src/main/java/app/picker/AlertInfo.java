/*
 * Describes a simple alert: a title, a message, an optional negative button title and an optional
 * callback that receives the pressed DialogButton. The constructors differ only in which parts
 * they fill, and equality, hashing and toString cover all four fields.
 */
package app.picker;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class AlertInfo {
    public final String title;
    public final String message;
    public final String negativeButtonTitle;
    public final Function1<DialogButton, Unit> callback;

    /**
     * Bit 1 of {@code defaults} drops the title, bit 8 drops the callback.
     */
    public AlertInfo(String title, String message, Function1 callback, int defaults) {
        // Example: defaults 9, which is 1 plus 8, yields a null title and a null callback whatever
        // was passed; defaults 0 keeps both.
        String resolvedTitle = (defaults & 1) != 0 ? null : title;
        Function1 resolvedCallback = (defaults & 8) != 0 ? null : callback;
        this.title = resolvedTitle;
        this.message = message;
        // The bit-mask constructors never set a negative button title; only the four-argument
        // String constructor does.
        this.negativeButtonTitle = null;
        this.callback = resolvedCallback;
    }

    public AlertInfo(String title, String message, Function1 callback) {
        this(title, message, callback, 0);
    }

    /** An alert with its own negative button title (the editor's failed attachment save). */
    public AlertInfo(String title, String message, String negativeButtonTitle, Function1 callback) {
        this.title = title;
        this.message = message;
        this.negativeButtonTitle = negativeButtonTitle;
        this.callback = callback;
    }

    public AlertInfo(String title, String message) {
        // No default bits and a null callback, so this alert carries just a title and a message
        // and reports no button.
        this(title, message, null, 0);
    }

    public AlertInfo() {
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertInfo)) {
            return false;
        }
        AlertInfo alertInfo = (AlertInfo) other;
        if (!Intrinsics.areEqual(this.title, alertInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, alertInfo.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(negativeButtonTitle, alertInfo.negativeButtonTitle)) {
            return false;
        }
        // Callbacks compare by the function object's own equals; for lambdas that is identity, so
        // two alerts built with separately created lambdas are unequal even if the lambdas behave
        // the same.
        if (!Intrinsics.areEqual(callback, alertInfo.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        int result = (title == null ? 0 : title.hashCode()) * 31;
        // Only message is assumed non-null here; the title, button title and callback each
        // contribute 0 when null.
        int withMessage = (message.hashCode() + result) * 31;
        String negativeButtonTitle = this.negativeButtonTitle;
        int withNegative = (withMessage + (negativeButtonTitle == null ? 0 : negativeButtonTitle.hashCode())) * 31;
        Function1<DialogButton, Unit> callback = this.callback;
        return withNegative + (callback != null ? callback.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AlertInfo(title=" + title + ", message=" + message + ", negativeButtonTitle=" + negativeButtonTitle + ", callback=" + callback + ")";
    }
}
