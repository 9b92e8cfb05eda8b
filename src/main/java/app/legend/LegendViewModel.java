/*
 * Holds legend state for the UI as live data: the sections list, a loading flag that starts false,
 * and an empty-legend flag that starts unset. The map view model is kept as the repository.
 */
package app.legend;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Collection;

import app.map.MapViewModel;

public final class LegendViewModel extends AndroidViewModel {

  public final MapViewModel repository;

  public final MutableLiveData sections;

  public final MutableLiveData<Boolean> isLoading;

  /** Whether the last list shown had no rows. */
  public final MutableLiveData<Boolean> isLegendEmpty = new MutableLiveData<>();

  public final MutableLiveData<Collection<LegendSection>> sectionsLiveData;

  public LegendViewModel(Application application, MapViewModel repository) {
    super(application);
    this.repository = repository;

    Resources resources = application.getResources();

    this.sectionsLiveData = new MutableLiveData();
    // Both fields refer to the same live data object, so a value set through either one reaches
    // observers of both.
    this.sections = sectionsLiveData;

    this.isLoading = new MutableLiveData<>(false);
  }
}
