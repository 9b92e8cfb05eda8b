/*
 * Builds one of five view models from a handoff object given at construction. The constructor
 * chosen fixes type, which selects the branch in create. Each branch reads the values parked on
 * the handoff, builds the view model with the application, and then clears those values, so one
 * handoff feeds one creation. When a required value is null, create throws before anything is
 * cleared.
 */
package app.levelofdetail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.editmultiple.EditMultipleViewModel;
import app.filter.LayerFilterValuePickerViewModel;
import app.filter.ValuePickerViewModel;
import app.layers.LayerFilter;
import app.map.MapViewModel;
import app.markup.MarkupLayersViewModel;
import app.markup.MarkupStateHolder;
import app.markup2.MarkupLayerStore;
import app.search2.PlaceSearchViewModel;
import app.search2.SearchQueryHolder;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import selection.SelectionHolder;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    /**
     * Holds whichever handoff the constructor received; create casts it back according to type.
     */
    public final ViewModel segue;
    public final int type;

    public ViewModelFactory(
            Application application,
            LevelOfDetailViewModel segue
    ) {
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.type = 0;
        this.application = application;
        this.segue = segue;
    }

    public ViewModelFactory(
            Application application,
            SelectionHolder segue
    ) {
        Intrinsics.checkNotNullParameter(segue, "mapToolSegue");
        this.type = 1;
        this.application = application;
        this.segue = segue;
    }

    public ViewModelFactory(
            Application application,
            MarkupStateHolder segue
    ) {
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.type = 2;
        this.application = application;
        this.segue = segue;
    }

    public ViewModelFactory(
            Application application,
            SearchQueryHolder segue
    ) {
        Intrinsics.checkNotNullParameter(segue, "searchSegue");
        this.type = 3;
        this.application = application;
        this.segue = segue;
    }

    public ViewModelFactory(
            ValuePickerViewModel segue,
            Application application
    ) {
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.type = 4;
        this.segue = segue;
        this.application = application;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (type) {
            // Case 0 turns the LevelOfDetailViewModel's items and selected level into a
            // LevelOfDetailPickerViewModel. Afterwards selected is null, so a second create on the
            // same handoff throws IllegalArgumentException unless selected is set again.
            case 0: {
                LevelOfDetailViewModel vm = (LevelOfDetailViewModel) this.segue;
                List<LevelOfDetail> levelOfDetails = vm.items;
                MutableLiveData<LevelOfDetail> selected = vm.selected;
                if (selected == null) {
                    String message = "Required value was null.".toString();
                    throw new IllegalArgumentException(message);
                }
                LevelOfDetailPickerViewModel result = new LevelOfDetailPickerViewModel(application, levelOfDetails, selected);
                vm.items = EmptyList.INSTANCE;
                vm.selected = null;
                return result;
            }
            // Case 1 passes the holder's selected MapViewModel to EditMultipleViewModel and then
            // clears the holder.
            case 1: {
                SelectionHolder mapToolSegue = (SelectionHolder) this.segue;
                MapViewModel mapTool = mapToolSegue.getSelected();
                EditMultipleViewModel result = new EditMultipleViewModel(application, mapTool);
                mapToolSegue.clearSelected();
                return result;
            }
            // Case 2 requires a layer store. A missing one throws IllegalStateException, unlike
            // the IllegalArgumentException thrown by cases 0 and 4.
            case 2: {
                MarkupStateHolder segue = (MarkupStateHolder) this.segue;
                MarkupLayerStore layerStore = segue.layerStore;
                if (layerStore == null) {
                    String message = "Required value was null.".toString();
                    throw new IllegalStateException(message);
                }
                MarkupLayersViewModel result = new MarkupLayersViewModel(application, layerStore);
                segue.layerStore = null;
                return result;
            }
            // Case 3 passes the selected query without a null check and then resets selected to
            // null.
            case 3: {
                SearchQueryHolder segue = (SearchQueryHolder) this.segue;
                PlaceSearchViewModel result = new PlaceSearchViewModel(application, segue.getSelected());
                segue.selected = null;
                return result;
            }
            // Type 4 and any other value land here. searchText is checked before editor, so when
            // both are missing the error comes from the searchText check.
            default: {
                ValuePickerViewModel vm = (ValuePickerViewModel) this.segue;
                String searchText = vm.searchText;
                if (searchText == null) {
                    String message = "Required value was null.".toString();
                    throw new IllegalArgumentException(message);
                }
                LayerFilter editor = vm.editor;
                if (editor == null) {
                    String message = "Required value was null.".toString();
                    throw new IllegalArgumentException(message);
                }
                LayerFilterValuePickerViewModel result = new LayerFilterValuePickerViewModel(searchText, editor, application);
                // Both fields are reset only after the view model exists, so a failed check leaves
                // the handoff untouched.
                vm.searchText = null;
                vm.editor = null;
                return result;
            }
        }
    }
}
