/*
 * Picker view model that lists coordinate systems in two titled sections, geographic and
 * projected. Each section is a PickerNamedItem header plus one list item per SpatialReferenceItem,
 * built once in the constructor from the inherited geographicCoordinateSystems and
 * projectedCoordinateSystems values. The list it exposes comes from a MediatorLiveData that feeds
 * each queryText change into SearchObserver, along with a shared holder, this view model and the
 * mediator. The constructor ends by setting the query to an empty string.
 */
package app.locationprofile;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.browse2.SearchObserver;
import app.util2.ContextUtils;

import com.esri.fieldmaps.R;
import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;

import java.util.ArrayList;
import java.util.List;

public final class SpatialReferencePickerViewModelImpl extends SpatialReferencePickerViewModel {

  public SpatialReferencePickerViewModelImpl(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    isLoading = new MutableLiveData<>(Boolean.FALSE);

    searchQuery = "";

    kotlinx.coroutines.CoroutineScope geographicScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
    Application geographicApplication = getApplication();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(geographicApplication, "getApplication()");
    String geographicTitle = ContextUtils.getResources(this).getString(R.string.location_profile_geographic_section_title);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(geographicTitle, "resources.getString(R.st…geographic_section_title)");
    geographicSection = new PickerNamedItem(geographicScope, geographicApplication, geographicTitle);

    Iterable geographicReferences = (Iterable) (List) geographicCoordinateSystems.getValue();
    // Presized to the source size when it is a collection, otherwise to 10.
    ArrayList geographicList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(geographicReferences, 10));
    for (Object sr : geographicReferences) {
      geographicList.add(createSpatialReferenceListItem((SpatialReferenceItem) sr));
    }
    geographicItems = geographicList;

    kotlinx.coroutines.CoroutineScope projectedScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
    Application projectedApplication = getApplication();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(projectedApplication, "getApplication()");
    String projectedTitle = ContextUtils.getResources(this).getString(R.string.location_profile_projected_section_title);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(projectedTitle, "resources.getString(R.st…_projected_section_title)");
    projectedSection = new PickerNamedItem(projectedScope, projectedApplication, projectedTitle);
    Iterable projectedReferences = (Iterable) (List) projectedCoordinateSystems.getValue();
    ArrayList projectedList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(projectedReferences, 10));
    for (Object sr : projectedReferences) {
      projectedList.add(createSpatialReferenceListItem((SpatialReferenceItem) sr));
    }
    projectedItems = projectedList;

    MediatorLiveData<List<PickerListItem>> mediator = new MediatorLiveData<>();
    kotlin.jvm.internal.Ref.ObjectRef holder = new kotlin.jvm.internal.Ref.ObjectRef<>();
    // The ObjectRef holder is a mutable slot shared with SearchObserver. A MediatorLiveData
    // delivers source changes only while it has an active observer.
    mediator.addSource(queryText, new SearchObserver(holder, this, mediator, 6));
    allItems = mediator;

    String stepTitle = getApplication().getString(R.string.location_profile_map_spatial_reference_step_title);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stepTitle, "getApplication<Applicati…ial_reference_step_title)");
    // Set last, after allItems exists, so the mediator's source holds an empty query to deliver
    // when the list is first observed, before the user types anything.
    queryText.setValue("");
  }

  @Override
  public final LiveData getListItems() {
    return allItems;
  }

  public final MutableLiveData<Boolean> isLoading;

  public String searchQuery;

  public final PickerNamedItem geographicSection;

  public final ArrayList geographicItems;

  public final PickerNamedItem projectedSection;

  public final ArrayList projectedItems;

  public final MediatorLiveData<List<PickerListItem>> allItems;

}
