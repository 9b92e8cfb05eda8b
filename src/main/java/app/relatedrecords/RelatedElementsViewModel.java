/*
 * Drives a list of features related to one selected record. Setting selectedRecord, a
 * FeatureTarget with the feature, its tables, the relationship and the related features, feeds
 * several mapped LiveData. elements builds one list item per related feature, canAddRecord decides
 * whether a related record may be added, and addTitle and emptyMessageText derive their text from
 * canAddRecord. The static helpers read the current selectedRecord value, so they reflect the last
 * record set, and they return empty or false when none is set.
 */
package app.relatedrecords;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.UserService;
import app.browse2.ResultObserver;
import androidx.lifecycle.ViewModelKt;
import app.map.MapNavigationMode;
import app.location2.PositionFix;
import app.popup.PopupHistory;
import app.popup.expression.PopupExpressionManagerCache;
import app.portal.FeatureExtensions;
import app.ui.ConsumableEvent;
import app.ui.TextFrameSequence;
import app.util.MapUtils;
import app.util2.ContextUtils;

import com.esri.account.User;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipRole;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function1;

import kotlin.collections.EmptyList;

import androidx.lifecycle.Transformations;

public final class RelatedElementsViewModel extends AndroidViewModel {
    public Job job;
    public final boolean allowEdit;
    public final RelatedRecordLoader navigation;
    public final LiveData<PositionFix> featureSource;
    public final LiveData<UnitSystem> unitSystemSource;
    public final Navigator actions;
    public final PopupHistory popupHost;
    public final MutableLiveData<FeatureTarget> selectedRecord;
    /**
     * Same object as selectedRecord under a raw type; setting either updates both.
     */
    public final MutableLiveData selectedRecordLive;
    public final MediatorLiveData elements;
    public final MediatorLiveData canAddRecord;
    public final MediatorLiveData addTitle;
    public final String relatedKeyField;
    public final MutableLiveData<ConsumableEvent> selectionState;
    public final MutableLiveData selectionStateLive;
    public final MediatorLiveData resultState;
    public final MediatorLiveData emptyMessageText;
    public final MutableLiveData<Boolean> isBusy;
    public final MutableLiveData isBusyLive;
    /** Progress frames shown over the title while the related feature's popup title evaluates. */
    public final MutableLiveData<TextFrameSequence> summaryLiveData = new MutableLiveData<>();

    /**
     * Builds the derived LiveData in order: canAddRecord must exist before addTitle and
     * emptyMessageText map from it. relatedKeyField is assigned after those mappings are created,
     * but emptyMessageText reads it only when its mapping runs, and selectedRecord starts with no
     * value.
     */
    public RelatedElementsViewModel(Application application, boolean allowEdit, RelatedRecordLoader navigation,
            LiveData<PositionFix> featureSource, LiveData<UnitSystem> unitSystemSource, Navigator actions,
            PopupHistory popupHost) {
        super(application);
        this.allowEdit = allowEdit;
        this.navigation = navigation;
        this.featureSource = featureSource;
        this.unitSystemSource = unitSystemSource;
        this.actions = actions;
        this.popupHost = popupHost;
        selectedRecord = new MutableLiveData<>();
        selectedRecordLive = selectedRecord;
        elements = (MediatorLiveData) Transformations.map(selectedRecordLive, new Function1() {
            @Override
            public final Object invoke(Object input) {
                FeatureTarget result = (FeatureTarget) input;
                Object items;
                // No record yields an empty list rather than null, so observers get a list in both
                // branches.
                if (result == null) {
                    items = EmptyList.INSTANCE;
                } else {
                    // The related table decides the item type for the whole list: a table with
                    // geometry gives GeoFeatureElementItem items, otherwise
                    // RelatedFeatureElementItem items.
                    boolean hasGeometry = result.relatedTable.hasGeometry();
                    ArrayList relatedFeatures = result.relatedFeatures;
                    // collectionSizeOrDefault returns the list's own size here, so the new list is
                    // sized exactly; the 10 applies only to non-collections.
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(relatedFeatures, 10));
                    for (ArcGISFeature feature : (ArrayList<ArcGISFeature>) relatedFeatures) {
                        RelatedElementsViewModel viewModel = RelatedElementsViewModel.this;
                        PopupLauncher launcher = new PopupLauncher(viewModel, feature);
                        // requireExpressionCache throws when there is no current user or no cache,
                        // so mapping a record that has related features needs a signed-in user
                        // with a cache. An empty related list never calls it.
                        list.add(hasGeometry
                                ? new GeoFeatureElementItem(ViewModelKt.getViewModelScope(viewModel), application,
                                        requireExpressionCache(viewModel), feature, launcher)
                                : new RelatedFeatureElementItem(ViewModelKt.getViewModelScope(viewModel),
                                        application, requireExpressionCache(viewModel), feature, launcher));
                    }
                    items = list;
                }
                return items;
            }
        });
        canAddRecord = (MediatorLiveData) Transformations.map(selectedRecordLive, new Function1() {
            @Override
            public final Object invoke(Object input) {
                FeatureTarget result = (FeatureTarget) input;
                boolean canAdd = false;
                // Adding needs, in order, a record, allowEdit, a related table that is editable
                // and permits adds, and the ORIGIN role; any other role leaves it false.
                if (result != null && RelatedElementsViewModel.this.allowEdit) {
                    FeatureTable relatedTable = result.relatedTable;
                    if (relatedTable.isEditable() && relatedTable.canAdd()) {
                        RelationshipInfo relationship = result.relationship;
                        // Example: ONE_TO_ONE with one related feature gives false, while
                        // ONE_TO_ONE with none, or ONE_TO_MANY with three, gives true.
                        if (relationship.getRole() == RelationshipRole.ORIGIN) {
                            // A one-to-one relationship allows only a single related record.
                            canAdd = !(relationship.getCardinality() == RelationshipCardinality.ONE_TO_ONE
                                    && !result.relatedFeatures.isEmpty());
                        }
                    }
                }
                return canAdd;
            }
        });
        addTitle = (MediatorLiveData) Transformations.map(canAddRecord, new Function1() {
            @Override
            public final Object invoke(Object input) {
                String title;
                // A record that cannot take additions gets an empty title, not null.
                if (!(Boolean) input) {
                    title = "";
                } else {
                    RelatedElementsViewModel viewModel = RelatedElementsViewModel.this;
                    // hasRelatedRecords checks the feature's own relationship key value, not the
                    // list size. With no key value yet and an editable key field, the title asks
                    // for the key; otherwise it is the generic add title.
                    if (!viewModel.hasRelatedRecords() && isKeyFieldEditable(viewModel)) {
                        Resources resources = ContextUtils.getResources(viewModel);
                        // Locale.ROOT keeps the upper-casing independent of the device locale;
                        // under a Turkish locale, for example, a lower-case i would otherwise
                        // become a dotted capital.
                        String keyLabel = relatedKeyLabel(viewModel).toUpperCase(Locale.ROOT);
                        title = resources.getString(R.string.enter_related_primary_key_format, keyLabel);
                    } else {
                        title = ContextUtils.getResources(viewModel).getString(R.string.add_related_record_title);
                    }
                }
                return title;
            }
        });
        // Display name from the record loader, used as the key-field text in the emptyMessageText
        // messages.
        relatedKeyField = MapUtils.getDisplayName(navigation);
        selectionState = new MutableLiveData<>();
        selectionStateLive = selectionState;
        MediatorLiveData mediator = new MediatorLiveData<>();
        // The mediator's only added source is selectedRecordLive, and its value comes from
        // ResultObserver, which gets this view model, the mediator and the application.
        mediator.addSource(selectedRecordLive, new ResultObserver(this, mediator, application));
        resultState = mediator;
        emptyMessageText = (MediatorLiveData) Transformations.map(canAddRecord, new Function1() {
            @Override
            public final Object invoke(Object input) {
                // Messages appear only when adding is allowed. Otherwise the result is null, as it
                // is when neither case below applies.
                if ((Boolean) input) {
                    RelatedElementsViewModel viewModel = RelatedElementsViewModel.this;
                    boolean hasRelated = viewModel.hasRelatedRecords();
                    String keyField = viewModel.relatedKeyField;
                    // Same test as addTitle: no key value and an editable key field give the
                    // message asking for the key, formatted with the key field display name and
                    // its popup label.
                    if (!hasRelated && isKeyFieldEditable(viewModel)) {
                        return ContextUtils.getResources(viewModel).getString(
                                R.string.enter_related_primary_key_message_format, keyField,
                                relatedKeyLabel(viewModel));
                    }
                    FeatureTarget result = (FeatureTarget) viewModel.selectedRecordLive.getValue();
                    ArrayList relatedFeatures;
                    // A null record or null list counts as not empty, so the empty-list message
                    // needs a record whose related list really is empty, plus a non-empty
                    // relatedKeyField.
                    boolean isEmpty = result != null && (relatedFeatures = result.relatedFeatures) != null
                            && relatedFeatures.isEmpty();
                    if (isEmpty && keyField.length() > 0) {
                        return ContextUtils.getResources(viewModel).getString(
                                R.string.empty_related_list_message_format, keyField);
                    }
                }
                return null;
            }
        });
        // Starts false, so observers see not-busy before any work begins.
        isBusy = new MutableLiveData<>(Boolean.FALSE);
        isBusyLive = isBusy;
    }

    /** Returns the popup label of the relationship's key field, or the key field name itself. */
    public static final String relatedKeyLabel(RelatedElementsViewModel viewModel) {
        // With no record set, the label is the empty string.
        FeatureTarget result = (FeatureTarget) viewModel.selectedRecordLive.getValue();
        if (result != null) {
            List<PopupField> fields = result.feature.getFeatureTable().getPopupDefinition().getFields();
            RelationshipInfo relationship = result.relationship;
            PopupField field = null;
            for (PopupField candidate : fields) {
                // Field names match case-insensitively and the first match wins: for key field
                // GLOBALID, a popup field globalid labelled Asset ID yields Asset ID.
                if (kotlin.text.StringsKt.equals(candidate.getFieldName(), relationship.getKeyField(), true)) {
                    field = candidate;
                    break;
                }
            }
            String label;
            if (field != null) {
                label = field.getLabel();
            } else {
                label = null;
            }
            // A matching field with a null label also falls back to the key field name.
            if (label == null) {
                label = relationship.getKeyField();
            }
            return label;
        }
        return "";
    }

    /**
     * Returns the current user's popup expression cache. Throws IllegalArgumentException with
     * "Required value was null." when no user is signed in or the user has no cache.
     */
    public static final PopupExpressionManagerCache requireExpressionCache(RelatedElementsViewModel viewModel) {
        User user = UserService.getCurrentUser();
        PopupExpressionManagerCache cache;
        if (user != null) {
            cache = user.getPopupExpressionManagerCache();
        } else {
            cache = null;
        }
        if (cache == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return cache;
    }

    /**
     * Checks the key field's editability on result.featureTable rather than on relatedTable; false
     * when no record is set.
     */
    public static final boolean isKeyFieldEditable(RelatedElementsViewModel viewModel) {
        FeatureTarget result = (FeatureTarget) viewModel.selectedRecordLive.getValue();
        boolean editable;
        if (result == null) {
            editable = false;
        } else {
            String keyField = result.relationship.getKeyField();
            editable = result.featureTable.getField(keyField).isEditable();
        }
        return editable;
    }

    /**
     * True only when a record is set and FeatureExtensions.hasRelationshipValue finds a value for
     * the relationship on its feature.
     */
    public final boolean hasRelatedRecords() {
        FeatureTarget result = (FeatureTarget) selectedRecordLive.getValue();
        if (result == null) {
            return false;
        }
        return FeatureExtensions.hasRelationshipValue(result.feature, result.relationship);
    }

    /**
     * Navigation actions the view model delegates to; PopupLauncher calls push with popupHost to
     * open a related feature's popup.
     */
    public interface Navigator {
        void addRelatedRecord(ArcGISFeature feature, RelationshipInfo relationship, boolean editable,
                PopupHistory popupHistory);

        void showFeature(ArcGISFeature feature, MapNavigationMode action);

        void push(Popup popup, PopupHistory popupHistory);

        void select(GeoElement element);
    }
}
