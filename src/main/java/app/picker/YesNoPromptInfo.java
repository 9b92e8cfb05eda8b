/*
 * Describes a yes/no prompt: its texts, whether a negative button shows, whether the prompt can be
 * cancelled, and the callback for the chosen result. A bit mask in the main constructor selects
 * defaults for skipped arguments. onDismiss is the one mutable field; the dialog fragment fills it
 * in so holders of the info can close the dialog. equals, hashCode and toString include onDismiss
 * along with the other fields.
 */
package app.picker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class YesNoPromptInfo {
    public final String title;
    public final String message;
    public final String positiveButtonTitle;
    public final String negativeButtonTitle;
    public final boolean showNegativeButton;
    public final boolean isCancelable;
    /**
     * This field is not a constructor argument. It starts null, the dialog fragment sets it when
     * building its dialog, and the fragment clears it when its view is destroyed.
     */
    public Function0<kotlin.Unit> onDismiss;
    public final Function1<DialogButton, kotlin.Unit> callback;

    // Each set bit of mask makes the matching argument fall back to its default value.
    public YesNoPromptInfo(
            String title,
            String message,
            String positiveButtonTitle,
            String negativeButtonTitle,
            boolean showNegativeButton,
            boolean isCancelable,
            Function1<DialogButton, kotlin.Unit> callback,
            int mask) {

        // Bits 1, 4, 8 and 128 reset title, positive title, negative title and callback to null,
        // and bits 16 and 32 force showNegativeButton and isCancelable to true. Bit 2 is not read,
        // so message is always required.
        title = (mask & 1) != 0 ? null : title;
        this.title = title;
        // message is the only argument checked for null, and a null message fails here.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        positiveButtonTitle = (mask & 4) != 0 ? null : positiveButtonTitle;
        this.positiveButtonTitle = positiveButtonTitle;
        negativeButtonTitle = (mask & 8) != 0 ? null : negativeButtonTitle;
        this.negativeButtonTitle = negativeButtonTitle;
        showNegativeButton = (mask & 16) != 0 ? true : showNegativeButton;
        this.showNegativeButton = showNegativeButton;
        isCancelable = (mask & 32) != 0 ? true : isCancelable;
        this.isCancelable = isCancelable;
        // onDismiss always starts null, whatever the mask holds.
        this.onDismiss = null;
        callback = (mask & 128) != 0 ? null : callback;
        this.callback = callback;
    }

    public YesNoPromptInfo(String title, String message, String positiveButtonTitle, String negativeButtonTitle,
            boolean showNegativeButton, boolean isCancelable, Function1<DialogButton, kotlin.Unit> callback) {
        // Mask 0 keeps every argument as given, including null titles and a null callback.
        this(title, message, positiveButtonTitle, negativeButtonTitle, showNegativeButton, isCancelable, callback, 0);
    }

    public YesNoPromptInfo() {
        // Always fails, because throw null raises a NullPointerException.
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof YesNoPromptInfo)) {
            return false;
        }
        YesNoPromptInfo that = (YesNoPromptInfo) other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveButtonTitle, that.positiveButtonTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativeButtonTitle, that.negativeButtonTitle)) {
            return false;
        }
        if (this.showNegativeButton != that.showNegativeButton) {
            return false;
        }
        if (this.isCancelable != that.isCancelable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onDismiss, that.onDismiss)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callback, that.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field, with null fields adding 0, and multiplies by 31. For example,
        // with message hash m, every nullable field null, showNegativeButton false and
        // isCancelable true, the steps give m*31^6 + 961, wrapping on int overflow.
        String titleValue = this.title;
        int callbackHash = 0;
        int titleHash = (titleValue == null ? 0 : titleValue.hashCode()) * 31;
        String messageValue = this.message;
        int messageHash = (messageValue.hashCode() + titleHash) * 31;
        String positive = this.positiveButtonTitle;
        int negativeHash = 0;
        int positiveHash = (messageHash + (positive == null ? 0 : positive.hashCode())) * 31;
        String negative = this.negativeButtonTitle;
        if (negative != null) {
            negativeHash = negative.hashCode();
        }
        int afterNegative = (positiveHash + negativeHash) * 31;
        boolean showNegative = this.showNegativeButton;
        // cancelableBit starts at 1 and drops to 0 only when isCancelable is false, so it equals
        // isCancelable ? 1 : 0.
        int cancelableBit = 1;
        int showNegativeBit = showNegative ? 1 : 0;
        int afterShowNegative = (afterNegative + showNegativeBit) * 31;
        boolean cancelable = this.isCancelable;
        if (!cancelable) {
            cancelableBit = cancelable ? 1 : 0;
        }
        int afterCancelable = (afterShowNegative + cancelableBit) * 31;
        Function0<kotlin.Unit> dismiss = this.onDismiss;
        int dismissHash = (afterCancelable + (dismiss == null ? 0 : dismiss.hashCode())) * 31;
        Function1<DialogButton, kotlin.Unit> callbackValue = this.callback;
        if (callbackValue != null) {
            callbackHash = callbackValue.hashCode();
        }
        return dismissHash + callbackHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("YesNoPromptInfo(title=");
        builder.append(this.title);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", positiveButtonTitle=");
        builder.append(this.positiveButtonTitle);
        builder.append(", negativeButtonTitle=");
        builder.append(this.negativeButtonTitle);
        builder.append(", showNegativeButton=");
        builder.append(this.showNegativeButton);
        builder.append(", isCancelable=");
        builder.append(this.isCancelable);
        // onDismiss appears under the label dismiss in the output.
        builder.append(", dismiss=");
        builder.append(this.onDismiss);
        builder.append(", callback=");
        builder.append(this.callback);
        builder.append(')');
        return builder.toString();
    }
}
