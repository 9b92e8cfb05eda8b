/*
 * Builds one of two view models from a prepared value on a source view model, chosen by the
 * constructor used. Each build consumes that value, so it is handed over once.
 */
package app.measure;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.filter.FilterEditorModel;
import app.filter.FilterEditorViewModel;
import app.layers.LayerFilter;

import selection.SelectionHolder;

public final class MeasureViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Application application;
    public final ViewModel source;

    @Override
    public final ViewModel create(Class modelClass) {
        MeasureViewModel measureViewModel;
        // Kind 0 builds a MeasureViewModel; every other kind builds a FilterEditorModel.
        switch (this.kind) {
            case 0:
                SelectionHolder selectionHolder = (SelectionHolder) this.source;
                measureViewModel = new MeasureViewModel(this.application, selectionHolder.getSelected());
                // The selected map view model is cleared after use, so a second create does not
                // reuse it.
                selectionHolder.clearSelected();
                return measureViewModel;
            default:
                FilterEditorViewModel filterEditorViewModel = (FilterEditorViewModel) this.source;
                LayerFilter layerFilter = filterEditorViewModel.editor;
                if (layerFilter != null) {
                    FilterEditorModel filterEditorModel = new FilterEditorModel(layerFilter, this.application);
                    // The editor is cleared once it is consumed; without one, create throws
                    // IllegalArgumentException.
                    filterEditorViewModel.editor = null;
                    return filterEditorModel;
                }
                throw new IllegalArgumentException("Required value was null.".toString());
        }
    }

    public MeasureViewModelFactory(Application application, SelectionHolder mapToolSegue) {
        this.kind = 0;
        this.application = application;
        this.source = mapToolSegue;
    }

    public MeasureViewModelFactory(FilterEditorViewModel segue, Application application) {
        this.kind = 1;
        this.source = segue;
        this.application = application;
    }
}
