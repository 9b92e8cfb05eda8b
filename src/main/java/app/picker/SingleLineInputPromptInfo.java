/*
 * Bundles the settings of a one-line text prompt into an immutable value: the prompt texts,
 * optional input controls and the callback that receives the result. The mask constructor replaces
 * each optional setting whose bit is set with its default, and the shorter constructor sets all of
 * those bits at once. equals, hashCode and toString cover every field, so two infos match only
 * when their texts, flags, validator, key listener and callback all match.
 */
package app.picker;

import android.text.method.KeyListener;

import app.ui.SignedDecimalKeyListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings for a prompt that asks the user for a single line of text.
 */
public final class SingleLineInputPromptInfo {
    public final String title;
    public final String message;
    public final String positiveButtonTitle;
    public final String initialText;
    public final String hintText;
    public final Integer inputType;
    public final boolean focusOnLoad;
    public final Function1<String, Boolean> isValidInput;
    public final String suffixText;
    public final String helperText;
    public final KeyListener keyListener;
    public final Function1<InputResult, kotlin.Unit> callback;

    // Each set bit of mask makes the matching argument fall back to its default value.
    public SingleLineInputPromptInfo(

            String title,
            String message,
            String positiveButtonTitle,
            String initialText,

            String hintText,
            Integer inputType,
            boolean focusOnLoad,
            Function1<String, Boolean> isValidInput,
            String suffixText,

            String helperText,
            SignedDecimalKeyListener keyListener,
            Function1<InputResult, kotlin.Unit> callback,
            int mask) {

        // Only bits 32 through 1024 are read, so title, message, positiveButtonTitle, initialText,
        // hintText and callback are always stored as passed, whatever bits 1 to 16 hold.
        if ((mask & 32) != 0) {
            inputType = null;
        }
        if ((mask & 64) != 0) {
            focusOnLoad = false;
        }
        if ((mask & 128) != 0) {
            // The default validator is swapped in before the null check below, so a null
            // isValidInput gets through only when bit 128 is set; without that bit the check fails
            // and no object is built.
            isValidInput = AlwaysTrueValidator.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(isValidInput, "isValidInput");
        if ((mask & 256) != 0) {
            suffixText = null;
        }
        if ((mask & 512) != 0) {
            helperText = null;
        }
        if ((mask & 1024) != 0) {
            keyListener = null;
        }
        this.title = title;
        this.message = message;
        this.positiveButtonTitle = positiveButtonTitle;
        this.initialText = initialText;
        this.hintText = hintText;
        this.inputType = inputType;
        this.focusOnLoad = focusOnLoad;
        this.isValidInput = isValidInput;
        this.suffixText = suffixText;
        this.helperText = helperText;
        this.keyListener = keyListener;
        this.callback = callback;
    }

    /** The five texts and the callback, every other setting at its default. */
    public SingleLineInputPromptInfo(String title, String message, String positiveButtonTitle, String initialText,
            String hintText, Function1<InputResult, kotlin.Unit> callback) {
        // 2016 is 32+64+128+256+512+1024, so all six optional settings take their defaults:
        // inputType null, focusOnLoad false, the always-true validator, and null suffix, helper
        // and key listener. The placeholder arguments passed here are never stored.
        this(title, message, positiveButtonTitle, initialText, hintText, null, false, null, null, null, null, callback, 2016);
    }

    public SingleLineInputPromptInfo() {
        // Always fails, because throw null raises a NullPointerException; usable instances come
        // only from the two constructors above.
        throw null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleLineInputPromptInfo)) {
            return false;
        }
        SingleLineInputPromptInfo that = (SingleLineInputPromptInfo) other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveButtonTitle, that.positiveButtonTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialText, that.initialText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hintText, that.hintText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputType, that.inputType)) {
            return false;
        }
        if (this.focusOnLoad != that.focusOnLoad) {
            return false;
        }
        // Validators and callbacks are compared with Intrinsics.a, so two infos built with different
        // lambda instances compare unequal even when every text field matches.
        if (!Intrinsics.areEqual(this.isValidInput, that.isValidInput)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suffixText, that.suffixText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.helperText, that.helperText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyListener, that.keyListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callback, that.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hashes of title, message, initialText, hintText, isValidInput and callback are taken
        // directly. positiveButtonTitle, inputType, suffixText, helperText and keyListener add 0
        // when null. Each step adds one field in declaration order and multiplies by 31, wrapping
        // on int overflow.
        int titleHash = this.title.hashCode();
        int messageHash = (this.message.hashCode() + titleHash * 31) * 31;
        String positive = this.positiveButtonTitle;
        int initialTextHash = (this.initialText.hashCode() + (messageHash + (positive == null ? 0 : positive.hashCode())) * 31) * 31;
        int hintTextHash = (this.hintText.hashCode() + initialTextHash) * 31;
        Integer inputTypeValue = this.inputType;
        // inputType adds its raw int value and focusOnLoad adds 1 or 0. For example, with
        // hintTextHash 10, inputType 2 and focus true, this gives ((10+2)*31+1)*31 = 11563.
        int focusHash = (((hintTextHash + (inputTypeValue == null ? 0 : inputTypeValue.intValue())) * 31) + (this.focusOnLoad ? 1 : 0)) * 31;
        int validatorHash = (this.isValidInput.hashCode() + focusHash) * 31;
        String suffix = this.suffixText;
        int suffixHash = (validatorHash + (suffix == null ? 0 : suffix.hashCode())) * 31;
        String helper = this.helperText;
        int helperHash = (suffixHash + (helper == null ? 0 : helper.hashCode())) * 31;
        KeyListener listener = this.keyListener;
        return this.callback.hashCode() + ((helperHash + (listener != null ? listener.hashCode() : 0)) * 31);
    }

    @Override
    public String toString() {
        // Fields are appended in declaration order. A null field prints as "null", and validators,
        // listeners and callbacks print their own toString.
        StringBuilder builder = new StringBuilder("SingleLineInputPromptInfo(title=");
        builder.append(title);
        builder.append(", message=");
        builder.append(message);
        builder.append(", positiveButtonTitle=");
        builder.append(positiveButtonTitle);
        builder.append(", initialText=");
        builder.append(initialText);
        builder.append(", hintText=");
        builder.append(hintText);
        builder.append(", inputType=");
        builder.append(inputType);
        builder.append(", focusOnLoad=");
        builder.append(focusOnLoad);
        builder.append(", isValidInput=");
        builder.append(isValidInput);
        builder.append(", suffixText=");
        builder.append(suffixText);
        builder.append(", helperText=");
        builder.append(helperText);
        builder.append(", keyListener=");
        builder.append(keyListener);
        builder.append(", callback=");
        builder.append(callback);
        builder.append(')');
        return builder.toString();
    }
}
