/*
 * List item for one track display range: its title is resolved once from the application, and
 * enabled is a mediator fed by the repository's tracks-to-display flow.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.browse2.CaseObserver;
import app.settings3.SettingsRepository;
import app.ui.ScopedListItem;


import kotlinx.coroutines.CoroutineScope;

import tracking2.TracksDisplayRange;

/** List item for one track display range, with its title and enabled state. */
public final class TrackItemViewModel extends ScopedListItem {
  public final MediatorLiveData<Boolean> enabled;
  public final String title;

  public final TracksDisplayRange tracksToDisplay;
  public final SettingsRepository userSettings;

  public TrackItemViewModel(
          TracksDisplayRange tracksDisplayRange,
          SettingsRepository settingsRepository,
          CoroutineScope coroutineScope,
          Application application) {
    super(application, coroutineScope);
    this.tracksToDisplay = tracksDisplayRange;
    this.userSettings = settingsRepository;

    this.title = tracksDisplayRange.getTitle(application);

    MediatorLiveData<Boolean> mediatorLiveData = new MediatorLiveData<>();

    LiveData liveEnabledAccount = androidx.lifecycle.FlowLiveDataConversions.asLiveData(settingsRepository.tracksToDisplayState);
    // CaseObserver receives the mediator and this item. The mediator only pulls from the
    // flow-backed LiveData while it is itself observed, so enabled holds no value until something
    // watches it.
    mediatorLiveData.addSource(liveEnabledAccount, new CaseObserver(mediatorLiveData, this, 18));

    this.enabled = mediatorLiveData;
  }
}
