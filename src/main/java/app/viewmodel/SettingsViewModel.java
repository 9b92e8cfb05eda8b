/*
 * List item that exposes the user's smart rendering setting as LiveData built from the
 * repository's state flow, and passes the scope and application to the base item.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.settings3.SettingsRepository;

import app.ui.ScopedListItem;


import kotlinx.coroutines.CoroutineScope;

/** Track settings UI. */
public final class SettingsViewModel extends ScopedListItem {
  public final SettingsRepository userSettings;
  public final LiveData settingsLiveData;

  public SettingsViewModel(SettingsRepository settingsRepository, CoroutineScope coroutineScope, Application application) {
    super(application, coroutineScope);
    this.userSettings = settingsRepository;

    this.settingsLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settingsRepository.useSmartRenderingState);
  }
}
