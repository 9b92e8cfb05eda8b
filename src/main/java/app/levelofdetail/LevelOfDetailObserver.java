/*
 * Handles the choice of one level-of-detail row. It stores the row's level as the view model's
 * selected level, then sets the selected flag on each selectable row to whether its level equals
 * that choice. Finally it triggers the view model's status live data. The invoke argument is
 * ignored and Unit is returned.
 */
package app.levelofdetail;

import app.editing.CoroutineLauncher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class LevelOfDetailObserver extends Lambda implements Function1 {
    
    public final LevelOfDetailPickerViewModel viewModel;
    
    public final LevelOfDetailItem item;
        
    public LevelOfDetailObserver(LevelOfDetailPickerViewModel viewModel,
                                 LevelOfDetailItem item) {
        super(1);
        this.viewModel = viewModel;
        this.item = item;
    }
    
    @Override
    public final Object invoke(Object o) {
        LevelOfDetailPickerViewModel levelOfDetailViewModel = viewModel;
        // Set first, because the loop below compares each row against this new value.
        levelOfDetailViewModel.selectedLevel
                .setValue(item.levelOfDetail);
        List<LevelOfDetailDescriptor> list = levelOfDetailViewModel.levelItems.getValue();
        // If nothing has been posted yet, the list is null and the flag refresh is skipped.
        // Entries that are not LevelOfDetailItem, such as descriptor rows, are filtered out.
        if (list != null) {
            ArrayList<LevelOfDetailItem> selectableItems = new ArrayList<>();
            for (Object element : list) {
                if (element instanceof LevelOfDetailItem) {
                    selectableItems.add((LevelOfDetailItem) element);
                }
            }
            for (LevelOfDetailItem levelItem : selectableItems) {
                // Level equality compares only the rounded whole scale, so two rows at the same
                // scale would both read as selected.
                levelItem.selectedState.setValue(
                        Intrinsics.areEqual(levelOfDetailViewModel.selectedLevel.getValue(),
                                levelItem.levelOfDetail
                        )
                );
            }
        }
        // Fires after the selection and all row flags are updated.
        CoroutineLauncher.trigger(levelOfDetailViewModel.statusLive);
        
        return Unit.INSTANCE;
    }
}
