/*
 * A ViewModel factory whose mode is fixed by the constructor used. The compass constructor sets
 * classId 0 and builds a MainViewModel from the application and the compass view model. The
 * selection constructor sets classId 1 and builds a MarkupElementEditDetailsViewModel from the
 * selection state's layer and element, then clears that selection. The requested class argument is
 * ignored in both modes.
 */
package com.esri.fieldmaps;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.compass.CompassViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.markup.MarkupSelectionState;
import app.markup.MarkupElementEditDetailsViewModel;
import app.markup2.MarkupElement;
import app.markup2.MarkupLayer;

public final class MarkupViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final int classId;
    public final Application application;
    /**
     * Holds either the compass view model or the selection state. classId says which one, and
     * create casts to match.
     */
    public final ViewModel source;

    public MarkupViewModelFactory(Application application2, CompassViewModel compassNavigationViewModel) {
        this.classId = 0;
        Intrinsics.checkNotNullParameter(compassNavigationViewModel, "compassNavigationViewModel");
        this.application = application2;
        this.source = compassNavigationViewModel;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory
    public final ViewModel create(Class cls) {
        switch (this.classId) {
            case 0:
                return new MainViewModel(this.application, (CompassViewModel) this.source);
            default:
                MarkupSelectionState markupSegue = (MarkupSelectionState) this.source;
                MarkupLayer markupLayer = markupSegue.markupLayer;
                // Both a layer and an element must be present. A missing layer throws "No markup
                // layer" before the element is checked.
                if (markupLayer != null) {
                    MarkupElement markupElement = markupSegue.selection;
                    if (markupElement != null) {
                        MarkupElementEditDetailsViewModel markupViewModel = new MarkupElementEditDetailsViewModel(this.application, markupSegue.getSelected(), markupLayer, markupElement, markupSegue.hasSelection);
                        // Cleared only after the new view model has read getSelected and
                        // hasSelection, so it captures the selection before the selection is
                        // reset.
                        markupSegue.clearSelected();
                        return markupViewModel;
                    }
                    throw new IllegalArgumentException("No markup element".toString());
                }
                throw new IllegalArgumentException("No markup layer".toString());
        }
    }

    public MarkupViewModelFactory(Application application2, MarkupSelectionState markupSegue) {
        this.classId = 1;
        Intrinsics.checkNotNullParameter(markupSegue, "segue");
        this.application = application2;
        this.source = markupSegue;
    }
}
