/*
 * Menu action that posts a one-line text prompt for renaming the item's layer on the view model's
 * prompt events, prefilled with the current title. The submitted text goes to LayerRenameHandler,
 * so the layer is unchanged until the user submits.
 */
package app.markup;

import android.content.res.Resources;

import com.esri.fieldmaps.R;

import app.editing.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.picker.SingleLineInputPromptInfo;

public final class RenamePromptLambda extends Lambda implements Function0 {
    public final Resources $this_menu;
    public final MarkupLayerItem $item;
    public final MarkupLayersViewModel $viewModel;

    public RenamePromptLambda(Resources resources, MarkupLayerItem markupLayerItem, MarkupLayersViewModel markupLayersViewModel) {
        super(0);
        this.$this_menu = resources;
        this.$item = markupLayerItem;
        this.$viewModel = markupLayersViewModel;
    }

    @Override
    public final Object invoke() {
        String string = this.$this_menu.getString(R.string.rename_markup_layer_prompt_title);
        String initialValue = this.$item.markupLayer.title;
        String str = "";
        // A layer with no title opens the prompt with an empty field; the same empty string is
        // also passed as the prompt's second argument.
        if (initialValue == null) {
            initialValue = str;
        }
        String string2 = this.$this_menu.getString(R.string.rename_markup_layer_prompt_hint);
        String hint = string2;
        CoroutineLauncher.postEvent(this.$viewModel._promptEvents, new SingleLineInputPromptInfo(string, str, null, initialValue, hint, null, false, null, null, null, null, new LayerRenameHandler(this.$viewModel, this.$item), 2016));
        return Unit.INSTANCE;
    }
}
