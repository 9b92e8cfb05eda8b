/*
 * Menu action that builds a yes/no confirmation for deleting the item's layer from string
 * resources and posts it as a one-time event on the view model's dialog events. The answer goes to
 * DeleteLayerConfirmHandler, so nothing is deleted until the user confirms.
 */
package app.markup;

import android.content.res.Resources;

import com.esri.fieldmaps.R;

import app.editing.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.picker.YesNoPromptInfo;

public final class DeletePromptLambda extends Lambda implements Function0 {
    public final Resources $this_menu;
    public final MarkupLayerItem $item;
    public final MarkupLayersViewModel $viewModel;

    public DeletePromptLambda(Resources resources, MarkupLayerItem markupLayerItem, MarkupLayersViewModel markupLayersViewModel) {
        super(0);
        this.$this_menu = resources;
        this.$item = markupLayerItem;
        this.$viewModel = markupLayersViewModel;
    }

    @Override
    public final Object invoke() {
        String string = this.$this_menu.getString(R.string.delete_markup_layer_prompt_title);
        String title = string;
        String name = this.$item.markupLayer.title;
        // A layer without a title is shown in the message as an empty string rather than the text
        // null.
        String string2 = this.$this_menu.getString(R.string.delete_markup_layer_prompt_message, name == null ? "" : name);
        String message = string2;
        String string3 = this.$this_menu.getString(R.string.delete_markup_layer_prompt_positive_button);
        String positiveButton = string3;
        CoroutineLauncher.postEvent(this.$viewModel._dialogEvents, new YesNoPromptInfo(title, message, positiveButton, null, false, false, new DeleteLayerConfirmHandler(this.$viewModel, this.$item), 112));
        return Unit.INSTANCE;
    }
}
