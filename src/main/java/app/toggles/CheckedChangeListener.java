/*
 * Writes a switch's checked state into the smart-rendering setting of the bound
 * SettingsViewModel's repository. The owner is cast to TitleSwitchBinding to reach its view model,
 * and with no view model bound the change is dropped.
 */
package app.toggles;

import android.widget.CompoundButton;

import app.settings3.SettingsRepository;
import app.ui.binding.TitleSwitchBinding;
import app.viewmodel.SettingsViewModel;

import kotlin.reflect.KProperty;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Owner owner;

    public CheckedChangeListener(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsViewModel viewModel = (SettingsViewModel) ((TitleSwitchBinding) (Object) owner).viewModel;
        if (viewModel != null) {
            SettingsRepository repository = viewModel.userSettings;
            // Writes only when the switch differs from useSmartRenderingState, so setting the
            // switch from that same state writes nothing back.
            if (isChecked != ((Boolean) repository.useSmartRenderingState.getValue()).booleanValue()) {
                KProperty<Object> property = SettingsRepository.PROPERTIES[19];
                repository.useSmartRendering.getValue(repository, property).setValue(isChecked);
            }
        }
    }

    public interface Owner {}
}
