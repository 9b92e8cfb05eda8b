/*
 * Callback that makes a TextBoxListItem the view model's edit item and then posts it on the item
 * event. The view model is held as a MultiVelmeZaViewModel but is used through its EditViewModel
 * fields.
 */
package app.editmultiple;

import app.editing.CoroutineLauncher;
import app.editing.EditViewModel;

import app.velmeza.TextBoxListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetSelectedItemAction extends Lambda<Unit> implements Function1<TextBoxListItem, Unit> {
    public final MultiVelmeZaViewModel viewModel;

    public SetSelectedItemAction(MultiVelmeZaViewModel multiVelmeZaViewModel) {
        super(1);
        this.viewModel = multiVelmeZaViewModel;
    }

    @Override
    public final Unit invoke(TextBoxListItem textBoxListItem) {
        // Null items are rejected before any state changes.
        Intrinsics.checkNotNullParameter(textBoxListItem, "it");
        EditViewModel editViewModel = this.viewModel;
        // The item is stored before the event is sent, so receivers reading editItem already see
        // this item.
        editViewModel.editItem = textBoxListItem;
        CoroutineLauncher.postEvent(editViewModel.item, textBoxListItem);
        return Unit.INSTANCE;
    }
}
