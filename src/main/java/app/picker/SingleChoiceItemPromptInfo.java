package app.picker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

/**
 * An object that holds all of the necessary and optional info necessary to build, display, and handle Single Choice dialogs using
 * AlertDialog Single Choice Item presentation format.
 */
public final class SingleChoiceItemPromptInfo {
    /**
     * Gets the title of the single choice list dialog.
     */
    public final String title;
    /**
     * Gets the text that describes the purpose of the single choice list dialog.
     */
    public final String message;
    /**
     * Index of the preselected row. This class does not check it against dialogItems.
     */
    public final int checkedItem;
    public final List<String> dialogItems;
    public final Function1<DialogChoice, Unit> callback;

    public SingleChoiceItemPromptInfo(String title, String message, int checkedItem, List<String> dialogItems, Function1<? super DialogChoice, Unit> callback) {
        this.title = title;
        this.message = message;
        this.checkedItem = checkedItem;
        this.dialogItems = dialogItems;
        this.callback = (Function1<DialogChoice, Unit>) callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleChoiceItemPromptInfo)) {
            return false;
        }
        SingleChoiceItemPromptInfo info = (SingleChoiceItemPromptInfo) other;
        if (!Intrinsics.areEqual(this.title, info.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, info.message)) {
            return false;
        }
        if (checkedItem != info.checkedItem) {
            return false;
        }
        if (!Intrinsics.areEqual(dialogItems, info.dialogItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(callback, info.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only message may be null. A null title, item list or callback throws here.
        int result = title.hashCode() * 31;
        String message = this.message;
        int withMessage = (result + (message == null ? 0 : message.hashCode())) * 31;
        int withChecked = (Integer.hashCode(checkedItem) + withMessage) * 31;
        int withItems = (dialogItems.hashCode() + withChecked) * 31;
        return callback.hashCode() + withItems;
    }

    @Override
    public final String toString() {
        return "SingleChoiceItemPromptInfo(title=" + title + ", message=" + message + ", checkedItem=" + checkedItem + ", dialogItems=" + dialogItems
                + ", callback=" + callback + ")";
    }
}
