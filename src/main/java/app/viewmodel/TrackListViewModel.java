/*
 * Builds the fixed list behind the track settings screen for the current user: a section header,
 * one item per track display range, a second titled item, then the settings item. All items share
 * the user's settings repository and this view model's scope, and the list cannot be modified.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.account.UserService;
import app.settings3.SettingsRepository;
import app.ui.ScopedListItem;
import app.ui.TitledToggleItem;


import com.esri.account.User;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;

import tracking2.TracksDisplayRange;

/** UI to control track display and length. */
public final class TrackListViewModel extends AndroidViewModel {
  public final List<Object> items;
  public final SettingsRepository userSettings;

  public TrackListViewModel(Application application) {
    super(application);

    UserService userService = UserService.INSTANCE;
    User currentUser = UserService.getCurrentUser();
    // Construction fails when there is no current user.
    if (currentUser == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    userSettings = currentUser.getUserSettings();
    List<Object> list = new ArrayList();
    Application application2 = getApplication();
    String string = application2.getResources().getString(R.string.timespan_section_header);
    list.add(new TitledToggleItem(string, false));
    // Ranges appear in enum declaration order, so with N ranges the list holds N + 3 items, with
    // the ranges at indices 1 to N.
    for (TracksDisplayRange trackLength : TracksDisplayRange.values()) {
      SettingsRepository settingsRepository = userSettings;
      ScopedListItem listItem = new TrackItemViewModel(
              trackLength,
              settingsRepository,
              androidx.lifecycle.ViewModelKt.getViewModelScope(this),
              application2);
      list.add(listItem);
    }
    list.add(new TitledToggleItem("", true));
    list.add(new SettingsViewModel(userSettings, androidx.lifecycle.ViewModelKt.getViewModelScope(this), application2));

    items = CollectionUtils.toUnmodifiableList(list);
  }
}
