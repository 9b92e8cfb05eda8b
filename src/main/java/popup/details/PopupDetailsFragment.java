/*
 * Shows the details of a selected popup as a list in a bottom sheet, and turns the page view
 * model's events into navigation, alerts, clipboard copies and sharing. It uses three view models:
 * a page model scoped to this fragment, a container model scoped to the parent fragment, and a
 * menu model scoped to the activity. onCreate copies the map and selection from the container into
 * the page model and builds the sheet helper. onCreateView then builds the list, wires observers
 * and event handlers to the view lifecycle, and registers draw and scroll listeners that are added
 * and removed as the list attaches to and detaches from the window. Sheet state changes run
 * updateSheetState, which drives the menu model's visible flag.
 */
package popup.details;

import app.binding2.BaseRecyclerBinding;
import app.browse2.CaseObserver;
import app.browse3.ObserverCallback;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import android.content.Intent;
import app.editing.CoroutineLauncher;
import app.extensions.FragmentNavigationKt;
import app.featureutils.ResultKt;
import app.map.MapViewModel;
import app.picker.AlertInfo;
import app.picker.SingleLineInputPromptInfo;
import app.popup.PopupContainerViewModel;
import app.popup.PopupHistory;
import app.portal.FeatureExtensions;
import app.portal.PolylineMeasures;
import app.relatedrecords.LayerItemModel;
import app.relatedrecords.RelatedRecordLoader;
import app.terminal.TerminalPickerArgs;
import app.terminal.TerminalPickerState;
import app.ui.AdapterItemHolder;
import app.ui.DataBindingListAdapter;
import app.ui.PopupMenuViewModel;
import app.ui.actions.PictureMarkerGraphic;
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation;

import app.soldania.FeatureQuery;
import app.soldania.FeatureSource;
import app.soldania.SoldaNiaTraceOperation;
import popup.elements.AttachmentAdapter;
import popup.elements.AttachmentsElementItem;
import popup.elements.CardViewModel;
import popup.elements.FieldsElementItem;
import popup.elements.PopupElementAdapter;
import popup.elements.PopupElementListAdapter;
import popup.elements.PopupMediaArgs;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import app.encoding.ViewModelScopeKt;



import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality;
import com.esri.arcgisruntime.arcgisservices.RelationshipRole;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupManager;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import kotlin.jvm.functions.Function2;
import com.esri.fieldmaps.CallbackObserver;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;



import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import app.ui.observers.ObserverDispatcher;




public final class PopupDetailsFragment extends androidx.fragment.app.Fragment {
    public static final int INDEX_NONE = 0;
    /**
     * Created in onCreate and null before then; onCreateView and updateSheetState check for null
     * before using it.
     */
    public BottomSheetHelper bottomSheetHelper;
    /**
     * Container model, looked up lazily in the parent fragment's store, so the first read throws
     * IllegalStateException when this fragment has no parent fragment.
     */
    public final androidx.lifecycle.ViewModelLazy featureViewModel;
    /**
     * Added to the list's view tree observer each time the list attaches to a window and removed
     * on each detach.
     */
    public final DrawListener drawListener;
    /**
     * Adapter position read by updateSheetState; while it is null and the sheet is expanded, the
     * menu's visible flag is left as it is.
     */
    public Integer lastHighlightedPosition;
    /**
     * Page model held in this fragment's own store, so it lives as long as this fragment does.
     */
    public final androidx.lifecycle.ViewModelLazy popupViewModel;
    /**
     * Coroutine that opens the first related record in handleSelectionChange; it is cancelled
     * before each new single-record navigation, so an earlier load cannot finish after a newer
     * selection.
     */
    public Job popupJob;
    /**
     * Set in onCreateView; every reader throws UninitializedPropertyAccessException while it is
     * still null.
     */
    public RecyclerView detailsRecyclerView;
    /**
     * Menu model from the activity's store, so it outlives this fragment; onPause hides it and
     * onDestroy resets it.
     */
    public final androidx.lifecycle.ViewModelLazy sheetViewModel;
    /**
     * Built near the end of onCreateView from the binding and the header view in the activity's
     * layout.
     */
    public ScrollListener scrollListener;
    /**
     * Keeps the draw and scroll listeners registered only while the list is attached to a window.
     */
    public final View.OnAttachStateChangeListener attachStateListener;

    /**
     * Only sets up lazy model lookups and listeners here: no parent, activity or view model store
     * exists yet during construction, so nothing is resolved until a getter is first called.
     */
    public PopupDetailsFragment() {
        super();
        // The page model's owner is this fragment itself.
        final Function0 fragmentGetter = new Function0() {
            @Override
            public final Object invoke() {
                return PopupDetailsFragment.this;
            }
        };
        // NONE mode adds no locking, so these owner lookups are not guarded against concurrent
        // first access.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        final Lazy ownerLazy = LazyKt.lazy(mode,
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return (androidx.lifecycle.ViewModelStoreOwner) fragmentGetter.invoke();
                    }
                });
        // The three functions supply the store, the creation extras and the factory; each is
        // computed from the owner only when the model is first requested.
        this.popupViewModel = ResultKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PopupDetailsViewModel.class),
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
                    }
                },
                new Function0() {
                    @Override
                    public final Object invoke() {
                        androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue();
                        // Uses the owner's default creation extras when it offers them, and Empty
                        // otherwise.
                        androidx.lifecycle.viewmodel.CreationExtras defaults = null;
                        androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaults;
                        if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                            hasDefaults = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                        } else {
                            hasDefaults = null;
                        }
                        if (hasDefaults != null) {
                            defaults = hasDefaults.getDefaultViewModelCreationExtras();
                        }
                        return defaults == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaults;
                    }
                },
                new Function0() {
                    @Override
                    public final Object invoke() {
                        androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue();
                        androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaults;
                        if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                            hasDefaults = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                        } else {
                            hasDefaults = null;
                        }
                        androidx.lifecycle.ViewModelProvider.Factory factory;
                        // Falls back to this fragment's own default factory when the owner offers
                        // none.
                        if (hasDefaults == null || (factory = hasDefaults.getDefaultViewModelProviderFactory()) == null) {
                            factory = PopupDetailsFragment.this.getDefaultViewModelProviderFactory();
                        }
                        // Throws NullPointerException if neither the owner nor this fragment gave
                        // a factory.
                        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                        return factory;
                    }
                });
        // The container model is looked up on the parent fragment, so any child of that same
        // parent that asks for it gets the same instance.
        final Function0 parentFragmentGetter = new Function0() {
            @Override
            public final Object invoke() {
                androidx.fragment.app.Fragment fragment = PopupDetailsFragment.this;
                androidx.fragment.app.Fragment parentFragment = fragment.getParentFragment();
                // The two messages tell a detached fragment apart from one attached straight to an
                // activity or host; in both cases there is no parent store, so the lookup fails.
                if (parentFragment == null) {
                    if (fragment.getContext() == null) {
                        throw new IllegalStateException("Fragment " + fragment + " is not attached to any Fragment or host");
                    }
                    throw new IllegalStateException("Fragment " + fragment + " is not a child Fragment, it is directly attached to "
                            + fragment.getContext());
                }
                return parentFragment;
            }
        };
        final Lazy parentOwnerLazy = LazyKt.lazy(mode,
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return (androidx.lifecycle.ViewModelStoreOwner) parentFragmentGetter.invoke();
                    }
                });
        // Same store, extras and factory resolution as the page model, but driven by the parent
        // owner.
        this.featureViewModel = ResultKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PopupContainerViewModel.class),
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return ((androidx.lifecycle.ViewModelStoreOwner) parentOwnerLazy.getValue()).getViewModelStore();
                    }
                },
                new Function0() {
                    @Override
                    public final Object invoke() {
                        androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) parentOwnerLazy.getValue();
                        androidx.lifecycle.viewmodel.CreationExtras defaults = null;
                        androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaults;
                        if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                            hasDefaults = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                        } else {
                            hasDefaults = null;
                        }
                        if (hasDefaults != null) {
                            defaults = hasDefaults.getDefaultViewModelCreationExtras();
                        }
                        return defaults == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaults;
                    }
                },
                new Function0() {
                    @Override
                    public final Object invoke() {
                        androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) parentOwnerLazy.getValue();
                        androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaults;
                        if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                            hasDefaults = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                        } else {
                            hasDefaults = null;
                        }
                        androidx.lifecycle.ViewModelProvider.Factory factory;
                        if (hasDefaults == null || (factory = hasDefaults.getDefaultViewModelProviderFactory()) == null) {
                            factory = PopupDetailsFragment.this.getDefaultViewModelProviderFactory();
                        }
                        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                        return factory;
                    }
                });
        // Every lookup goes through requireActivity, which throws IllegalStateException if this
        // model is first read while the fragment is detached.
        this.sheetViewModel = ResultKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PopupMenuViewModel.class),
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return PopupDetailsFragment.this.requireActivity().getViewModelStore();
                    }
                },
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return PopupDetailsFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                    }
                },
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return PopupDetailsFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                    }
                });
        this.drawListener = new DrawListener(this);
        // Each attach adds both listeners and the matching detach removes them, so repeated attach
        // cycles do not stack duplicate registrations.
        this.attachStateListener = new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewAttachedToWindow(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                PopupDetailsFragment fragment = PopupDetailsFragment.this;
                RecyclerView detailsView = fragment.detailsRecyclerView;
                if (detailsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailsRecyclerView");
                    throw null;
                }
                detailsView.getViewTreeObserver().addOnDrawListener(fragment.drawListener);
                RecyclerView detailsView2 = fragment.detailsRecyclerView;
                if (detailsView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailsRecyclerView");
                    throw null;
                }
                ViewTreeObserver viewTreeObserver = detailsView2.getViewTreeObserver();
                // scrollListener is set near the end of onCreateView(), before onCreateView() returns. It must therefore
                // exist before the list can first attach to the window.
                ScrollListener listener = fragment.scrollListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onScrollChangedListener");
                    throw null;
                }
                // The scroll listener is registered on the same view tree observer as the draw
                // listener.
                viewTreeObserver.addOnScrollChangedListener(listener);
            }

            @Override
            public final void onViewDetachedFromWindow(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                PopupDetailsFragment fragment = PopupDetailsFragment.this;
                RecyclerView detailsView = fragment.detailsRecyclerView;
                if (detailsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailsRecyclerView");
                    throw null;
                }
                // Removal mirrors the registration in onViewAttachedToWindow, using the same
                // listener instances.
                detailsView.getViewTreeObserver().removeOnDrawListener(fragment.drawListener);
                RecyclerView detailsView2 = fragment.detailsRecyclerView;
                if (detailsView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailsRecyclerView");
                    throw null;
                }
                ViewTreeObserver viewTreeObserver = detailsView2.getViewTreeObserver();
                ScrollListener listener = fragment.scrollListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onScrollChangedListener");
                    throw null;
                }
                viewTreeObserver.removeOnScrollChangedListener(listener);
                RecyclerView detailsView3 = fragment.detailsRecyclerView;
                if (detailsView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailsRecyclerView");
                    throw null;
                } else {
                    // The attach listener removes itself on detach, so a recreated view has to
                    // register it again in onCreateView().
                    detailsView3.removeOnAttachStateChangeListener(this);
                    return;
                }
            }
        };
    }

    // Opens the single related feature directly, otherwise shows the list of related records.
    public static final void handleSelectionChange(final PopupDetailsFragment fragment, LayerItemModel item) {
        // A single related record is opened directly when the map is not ready, when the relation
        // is one-to-one, or when this side is the destination of a one-to-many relation. Any other
        // count or relation, including an unknown count, falls through to the list. For example, a
        // count of 1 with the map ready on a many-to-many relation gives false, so the list is
        // bound.
        boolean isSingleRelated = false;
        // Nothing happens unless expanded is exactly TRUE; a null or false value skips both
        // branches.
        if (Intrinsics.areEqual(item.expanded.getValue(), Boolean.TRUE)) {
            Number number = item.recordCount.getValue();
            if (number != null) {
                long relatedRecords = number.longValue();
                // The branch is entered when the count is not 1 or the map is ready; a count of 1
                // before the map is ready goes to the else branch and always counts as single.
                if (relatedRecords != 1L || fragment.getFeatureViewModel().getCallbacks().isMapReady()) {
                    if (relatedRecords != 1L) {
                        isSingleRelated = false;
                    } else {
                        RelatedRecordLoader loader = item.relationship;
                        if (loader.getRelationshipInfo().getCardinality() == RelationshipCardinality.ONE_TO_ONE) {
                            isSingleRelated = relatedRecords == 1L;
                        } else {
                            isSingleRelated = (((loader.getRelationshipInfo().getRole() == RelationshipRole.DESTINATION) &&
                                    (loader.getRelationshipInfo().getCardinality() ==
                                            RelationshipCardinality.ONE_TO_MANY)) &&
                                    (relatedRecords == 1L));
                        }
                    }
                } else {
                    isSingleRelated = true;
                }
            }
            if (isSingleRelated) {
                // Cancels any earlier related-record load so it cannot navigate after this
                // selection.
                Job job = fragment.popupJob;
                if (job != null) {
                    job.cancel(null);
                }
                // A feature already loaded on the item is opened at once without starting a
                // coroutine.
                ArcGISFeature arcGisFeature = item.feature;
                if (arcGisFeature != null) {
                    fragment.navigateToFeature(arcGisFeature);
                } else {
                    // Otherwise NavigateFirstRelatedRecord runs on the default dispatcher in the
                    // fragment's lifecycle scope, which cancels it when the fragment is destroyed;
                    // the job is kept so a later selection can cancel it.
                    fragment.popupJob = CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment),
                            Dispatchers.getDefault(), null, (scope, continuation) -> new NavigateFirstRelatedRecord(item, fragment).navigate(continuation), 2);
                }
            } else {
                // Hands the relationship, map readiness, location and unit data, the current
                // selection and a callback built on the container model to the container, which
                // builds the related-records list.
                fragment.getFeatureViewModel().getCallbacks().bindRelatedItems(item.relationship,
                        fragment.getFeatureViewModel().getCallbacks().isMapReady(),
                        (LiveData) fragment.getFeatureViewModel().getLocationData(),
                        (LiveData) fragment.getFeatureViewModel().getUnitSystemData(),
                        fragment.getFeatureViewModel().getPopupSelection(),
                        new RelatedRecordsCallback(fragment.getFeatureViewModel()));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the map and selection from the shared container model into this page's model. The
        // observers set up in onCreateView() depend on these values.
        this.getPopupViewModel().setMapViewModel(this.getFeatureViewModel().getDataSource());
        this.getPopupViewModel().setPopupItem(this.getFeatureViewModel().getPopupSelection());
        androidx.lifecycle.Lifecycle lifecycle = this.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        BottomSheetFragment.SheetController controller = FragmentNavigationKt.findBottomSheetNavController(this);
        // The peek height comes from a dimension resource, truncated to whole pixels by the int
        // cast.
        Integer peekHeight = (int) this.getResources().getDimension(com.esri.fieldmaps.R.dimen.popup_peek_height);
        // Ignores the new state value it receives and recomputes menu visibility from the
        // controller's current state in updateSheetState.
        final class SheetStateCallback extends Lambda implements Function1 {
            public SheetStateCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                int state = ((Number) obj).intValue();
                int companion = PopupDetailsFragment.INDEX_NONE;
                PopupDetailsFragment.this.updateSheetState();
                return Unit.INSTANCE;
            }
        }
        SheetStateCallback callback = new SheetStateCallback();
        // The helper gets this fragment's lifecycle, the sheet controller, the peek height and the
        // callback that runs updateSheetState.
        this.bottomSheetHelper = new BottomSheetHelper(lifecycle, controller,
                peekHeight, null, null, null, callback, 184);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle args) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        PopupDetailsViewModel viewModel = this.getPopupViewModel();
        this.getFeatureViewModel().getCallbacks().isMapReady();

        // Inflates without attaching to parent; the fragment manager attaches the returned root
        // view.
        BaseRecyclerBinding binding = (BaseRecyclerBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                com.esri.fieldmaps.R.layout.popup_details_fragment, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");

        // Binding expressions follow the view lifecycle rather than the fragment's, so they stop
        // updating once the view is destroyed.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.getPopupViewModel();
        binding.updateList();

        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.detailsRecyclerView");
        this.detailsRecyclerView = recyclerView;

        // Tells the list that its own size does not depend on the adapter contents, so changes to
        // the items do not force a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        // The adapter is handed to the combined-features observer below, which supplies its items.
        DetailsAdapter detailsAdapter = new DetailsAdapter();
        recyclerView.setAdapter(detailsAdapter);
        // bottomSheetHelper is null if onCreate() did not run. In that case the sheet is not linked to
        // the list's scrolling.
        BottomSheetHelper helper = this.bottomSheetHelper;
        if (helper != null) {
            RecyclerView detailsView = this.detailsRecyclerView;
            if (detailsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailsRecyclerView");
                throw null;
            }
            helper.recyclerView = detailsView;
        }

        PopupContainerViewModel containerViewModel = this.getFeatureViewModel();
        // Forwards each popup manager from the container into the page model's popup state, where
        // the ObserverDispatcher registered further down picks it up.
        containerViewModel.getPopupData().observe(this.getViewLifecycleOwner(), manager -> this.getPopupViewModel().getPopupState().setValue(manager));

        // distinctUntilChanged drops a value equal to the previous one, so the same graphic, or
        // below the same details state, does not run its handler twice in a row.
        androidx.lifecycle.Transformations.distinctUntilChanged(this.getFeatureViewModel().getGraphicData())
                .observe(this.getViewLifecycleOwner(), new ObserverCallback(this, 10));

        androidx.lifecycle.Transformations.distinctUntilChanged(this.getPopupViewModel().getDetailsState()).observe(this.getViewLifecycleOwner(),
                new CallbackObserver(this, 12));

        PopupDetailsViewModel viewModel3 = this.getPopupViewModel();
        // Lets the page model ask the container callbacks to build related items for a popup
        // history and its relationship list, with null passed as the second argument.
        Function2 actionCallback = (popup, relationships) -> this.getFeatureViewModel().getCallbacks().buildRelatedItems((PopupHistory) popup, null, (List) relationships);

        viewModel3.setActionProvider(actionCallback);

        this.getPopupViewModel().getPopupState().observe(this.getViewLifecycleOwner(),
                new ObserverDispatcher(this, 19));

        PopupDetailsViewModel popupViewModel = this.getPopupViewModel();
        popupViewModel.getCombinedFeatures().observe(this.getViewLifecycleOwner(), new CaseObserver(20, detailsAdapter, this));

        // Copies text to the clipboard under its title and confirms with a short snackbar. Without
        // a context nothing happens; a missing clipboard service or root view skips only its own
        // step.
        final class ClipboardCopyHandler extends Lambda implements Function1 {
            public ClipboardCopyHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object event) {
                PopupDetailsViewModel.CopyData data = (PopupDetailsViewModel.CopyData) event;
                Intrinsics.checkNotNullParameter(data, "it");
                int companion = PopupDetailsFragment.INDEX_NONE;

                androidx.fragment.app.Fragment fragment = PopupDetailsFragment.this;
                Context context = fragment.getContext();
                if (context != null) {
                    ClipboardManager manager = androidx.core.content.ContextCompat.getSystemService(context, ClipboardManager.class);

                    String text = data.getData();
                    final String title = data.getTitle();
                    ClipData clip = ClipData.newPlainText(title, text);
                    if (manager != null) {
                        manager.setPrimaryClip(clip);
                    }

                    String snackbarFormat = fragment.getString(com.esri.fieldmaps.R.string.copy_snackbar_message_format);
                    Intrinsics.checkNotNullExpressionValue(snackbarFormat, "getString(R.string.copy_snackbar_message_format)");
                    // The title fills the format string; for example, a format of "%s copied" and
                    // a title of "Phone" give "Phone copied".
                    String message = String.format(snackbarFormat, new Object[]{title});

                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        View view = CoroutineLauncher.findRootView(activity);
                        if (view != null) {
                            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(this.getPopupViewModel().getCopyData(),
                this.getViewLifecycleOwner(), new ClipboardCopyHandler());

        // Hands the quick-look item list to the container's showAttachments callback.
        final class ListUpdateHandler extends Lambda implements Function1 {
            public ListUpdateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object event) {
                List data = (List) event;
                Intrinsics.checkNotNullParameter(data, "it");
                int companion = PopupDetailsFragment.INDEX_NONE;

                PopupDetailsFragment.this.getFeatureViewModel().getCallbacks().showAttachments(data);
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(this.getPopupViewModel().getQuickLookItems(),
                this.getViewLifecycleOwner(), new ListUpdateHandler());

        // Passes the media viewer arguments to the container's showRelated callback.
        final class SelectionUpdateHandler extends Lambda implements Function1 {
            public SelectionUpdateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                PopupMediaArgs data = (PopupMediaArgs) object;
                Intrinsics.checkNotNullParameter(data, "it");
                int companion = PopupDetailsFragment.INDEX_NONE;

                PopupDetailsFragment.this.getFeatureViewModel().getCallbacks().showRelated(data);
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(this.getPopupViewModel().getMediaViewer(),
                this.getViewLifecycleOwner(), new SelectionUpdateHandler());

        RecyclerView recyclerView2 = this.detailsRecyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsRecyclerView");
            throw null;
        }
        // A freshly inflated list is not attached to a window yet, so the first attach callback
        // still arrives after this registration.
        recyclerView2.addOnAttachStateChangeListener(this.attachStateListener);

        // Each event on this stream is cast to Feature and opened through navigateToFeature on
        // this fragment.
        CoroutineLauncher.observeEvent(this.getPopupViewModel().getCombinedFeaturesLive(),
                this.getViewLifecycleOwner(), new NavigateToFeatureFunction(this));

        // Related-record selections are resolved by handleSelectionChange, which either opens one
        // record or binds the list.
        final class FeatureSelectionHandler extends Lambda implements Function1 {
            public FeatureSelectionHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                LayerItemModel item = (LayerItemModel) object;
                Intrinsics.checkNotNullParameter(item, "it");
                PopupDetailsFragment.handleSelectionChange(PopupDetailsFragment.this, item);
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(this.getPopupViewModel().getRelatedSelection(),
                this.getViewLifecycleOwner(), new FeatureSelectionHandler());

        // A FeatureSource selection with exactly one feature is opened directly. Any other
        // selection, including a FeatureSource with zero or several features, is bound as a popup
        // with the current popup manager's popup, which is null when there is no manager.
        final class PopupChangeHandler extends Lambda implements Function1 {
            public PopupChangeHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                FeatureQuery selection = (FeatureQuery) object;
                Intrinsics.checkNotNullParameter(selection, "it");
                int companion = PopupDetailsFragment.INDEX_NONE;

                PopupDetailsFragment fragment = PopupDetailsFragment.this;

                if (selection instanceof FeatureSource) {
                    List<ArcGISFeature> features = ((FeatureSource) selection).features;
                    if (features.size() == 1) {
                        fragment.navigateToFeature((Feature) kotlin.collections.CollectionsKt.first(features));
                        return Unit.INSTANCE;
                    }
                }

                PopupContainerViewModel.PopupCallbacks callbacks =
                        fragment.getFeatureViewModel().getCallbacks();

                // The manager is read at event time, so the popup bound is whichever one is
                // current when the event arrives.
                PopupManager manager = fragment.getPopupViewModel().getPopupManager();
                Popup popup = null;
                if (manager != null) {
                    popup = manager.getPopup();
                }
                callbacks.bindPopup(popup, selection,
                        fragment.getPopupViewModel().getMapViewModel(),
                        (LiveData) fragment.getFeatureViewModel().getLocationData(),
                        fragment.getFeatureViewModel().getUnitSystemData(),
                        fragment.getFeatureViewModel().getPopupSelection(),
                        new FeatureQueryCallback(fragment));
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(this.getPopupViewModel().getAssociationEvent(),
                this.getViewLifecycleOwner(), new PopupChangeHandler());

        // Binds a trace operation result as a graphic popup, with the current popup or null, the
        // location and unit data, the current selection, and a PopupEventForwarder built on this
        // fragment as the callback.
        final class ResultHandler extends Lambda implements Function1 {
            public ResultHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object event) {
                SoldaNiaTraceOperation result = (SoldaNiaTraceOperation) event;
                Intrinsics.checkNotNullParameter(result, "it");
                int companion = PopupDetailsFragment.INDEX_NONE;

                PopupDetailsFragment fragment = PopupDetailsFragment.this;
                PopupContainerViewModel.PopupCallbacks callbacks =
                        fragment.getFeatureViewModel().getCallbacks();

                PopupManager manager = fragment.getPopupViewModel().getPopupManager();
                Popup popup = null;
                if (manager != null) {
                    popup = manager.getPopup();
                }

                callbacks.bindGraphicPopup(popup, result,
                        (LiveData) fragment.getFeatureViewModel().getLocationData(),
                        (LiveData) fragment.getFeatureViewModel().getUnitSystemData(),
                        fragment.getFeatureViewModel().getPopupSelection(),
                        new PopupEventForwarder(fragment));
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(this.getPopupViewModel().getAssociationGroupEvent(), this.getViewLifecycleOwner(), new ResultHandler());

        // Opens the terminal picker with the state's options and title; the third picker argument
        // is null.
        final class ShareHandler extends Lambda implements Function1 {
            public ShareHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                TerminalPickerState state = (TerminalPickerState) object;
                Intrinsics.checkNotNullParameter(state, "it");

                TerminalPickerArgs pickerArgs = new TerminalPickerArgs(state.getOptions(), state.getTitle(), null);
                FragmentNavigationKt.navigate(PopupDetailsFragment.this, pickerArgs);

                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(this.getPopupViewModel().getActionEvent(), this.getViewLifecycleOwner(), new ShareHandler());

        // Shows an alert about popup expressions with OK and share buttons; OK and dismiss get
        // UnitFunction.INSTANCE, and share passes the whole list to shareExpressionErrors.
        final class ExpressionErrorsHandler extends Lambda implements Function1 {
            public ExpressionErrorsHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                List invalidExpressions = (List) object;
                Intrinsics.checkNotNullParameter(invalidExpressions, "expressionEvaluations");
                int companion = PopupDetailsFragment.INDEX_NONE;

                PopupDetailsFragment fragment = PopupDetailsFragment.this;
                String title = fragment.getString(com.esri.fieldmaps.R.string.expression_errors_alert_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.expression_errors_alert_title)");

                String message = fragment.getString(com.esri.fieldmaps.R.string.expression_errors_alert_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.expre\u2026ion_errors_alert_message)");

                String shareTitle = fragment.getString(com.esri.fieldmaps.R.string.expression_errors_alert_share_title);
                Intrinsics.checkNotNullExpressionValue(shareTitle, "getString(R.string.expre\u2026errors_alert_share_title)");

                UnitFunction okAction = UnitFunction.INSTANCE;
                // The full evaluation list is captured here; shareExpressionErrors keeps only the
                // entries that carry an error.
                Function0 shareAction = () -> {
                    PopupDetailsFragment.shareExpressionErrors(fragment, shareTitle, invalidExpressions);
                    return Unit.INSTANCE;
                };
                UnitFunction dismissAction = UnitFunction.INSTANCE;
                FragmentNavigationKt.showAlertWithShare(fragment, title, message, fragment
                        .getResources().getString(android.R.string.ok),
                        shareTitle, okAction,
                        shareAction,
                        dismissAction);
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(this.getPopupViewModel().getExpressionResults(),
                this.getViewLifecycleOwner(), new ExpressionErrorsHandler());

        // Shows the single-line input prompt described by the event.
        final class PromptHandler extends Lambda implements Function1 {
            public PromptHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                SingleLineInputPromptInfo prompt = (SingleLineInputPromptInfo) object;
                Intrinsics.checkNotNullParameter(prompt, "prompt");

                PopupDetailsFragment fragment = PopupDetailsFragment.this;
                CoroutineLauncher.showSingleLineInputPrompt(fragment, prompt);
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(this.getPopupViewModel().getDialog(),
                this.getViewLifecycleOwner(), new PromptHandler());

        // Shows the alert described by the event.
        final class ConfirmPromptHandler extends Lambda implements Function1 {
            public ConfirmPromptHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                AlertInfo data = (AlertInfo) object;
                Intrinsics.checkNotNullParameter(data, "prompt");

                PopupDetailsFragment fragment = PopupDetailsFragment.this;
                CoroutineLauncher.showAlert(fragment, data);
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(this.getPopupViewModel().getAlert(),
                this.getViewLifecycleOwner(), new ConfirmPromptHandler());

        // The event carries only Unit, so the alert text comes from two string resources alone.
        final class AppNotInstalledHandler extends Lambda implements Function1 {
            public AppNotInstalledHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                Intrinsics.checkNotNullParameter((Unit) object, "it");
                int companion = PopupDetailsFragment.INDEX_NONE;

                androidx.fragment.app.Fragment fragment = PopupDetailsFragment.this;
                String title = fragment.getString(com.esri.fieldmaps.R.string.app_not_installed_error_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.app_not_installed_error_title)");

                String message = fragment.getString(com.esri.fieldmaps.R.string.app_not_installed_error_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.app_n\u2026_installed_error_message)");
                FragmentNavigationKt.showAlertDialog(fragment, title, message, UnitFunction.INSTANCE, UnitFunction.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(this.getPopupViewModel().getAppNotInstalled(), this.getViewLifecycleOwner(), new AppNotInstalledHandler());

        // The header lives in the activity's layout, not this fragment's; if the activity, the
        // container layout or the header is missing, header is null and the scroll listener
        // receives null.
        Activity activity = this.getActivity();
        View containerTopLayout;
        if (activity != null) {
            containerTopLayout = (ConstraintLayout) activity.findViewById(com.esri.fieldmaps.R.id.containerTopLayout);
        } else {
            containerTopLayout = null;
        }
        ConstraintLayout header = containerTopLayout != null
                ? (ConstraintLayout) containerTopLayout.findViewById(com.esri.fieldmaps.R.id.header) : null;

        // Must be assigned before returning, because the attach listener registered above throws
        // if this is still null when the list attaches.
        this.scrollListener = new ScrollListener(binding, header);

        PopupDetailsViewModel viewModel4 = this.getPopupViewModel();
        Point tapPoint = this.getFeatureViewModel().getTapPoint();
        if (tapPoint != null) {
            // Moves to the point on the selected line that is closest to where the map was tapped.
            Geometry geometry = null;
            // The geometry comes from the popup item stored in the page model in onCreate; a null
            // anywhere along the chain leaves geometry null and skips the move.
            PopupHistory popupSelection = viewModel4.getPopupItem();
            if (popupSelection != null) {
                Popup popup = popupSelection.popup;
                if (popup != null) {
                    GeoElement geoElement = popup.getGeoElement();
                    if (geoElement != null) {
                        geometry = geoElement.getGeometry();
                    }
                }
            }
            // Only polylines are handled; any other geometry skips the measure lookup.
            Polyline polylineGeom = geometry instanceof Polyline ? (Polyline) geometry : null;
            if (polylineGeom != null) {
                Point point = PolylineMeasures.INSTANCE.nearestPointWithMeasures(polylineGeom, tapPoint);
                if (point != null) {
                    // Runs in the page model's scope, so it is not cancelled with this view and
                    // stops only when the model is cleared.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel4), null, null,
                            (scope, continuation) -> new DisplayMeasurePointCoroutine(point, viewModel4).run(continuation), 3);
                }
            }
        }

        View rootView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
        return rootView;
    }

    @Override
    public final void onDestroy() {
        PopupMenuViewModel sheetViewModel = this.getSheetViewModel();
        sheetViewModel.reset();
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        PopupContainerViewModel containerViewModel = this.getFeatureViewModel();
        PictureMarkerGraphic pictureMarker = containerViewModel.getGraphicData().getValue();
        if (pictureMarker != null) {
            MapViewModel mapViewModel = this.getPopupViewModel().getMapViewModel();
            if (mapViewModel != null) {
                GraphicsOverlay overlay = mapViewModel.getGraphicsOverlay();
                if (overlay != null) {
                    List graphics = overlay.getGraphics();
                    if (graphics != null) {
                        graphics.remove(pictureMarker.graphic);
                    }
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        PopupMenuViewModel sheetViewModel = this.getSheetViewModel();
        sheetViewModel.visible.setValue(Boolean.FALSE);
    }

    public final PopupMenuViewModel getSheetViewModel() {
        return (PopupMenuViewModel) this.sheetViewModel.getValue();
    }

    /**
     * Resolves the container model on first call, throwing if there is no parent fragment.
     */
    public final PopupContainerViewModel getFeatureViewModel() {
        return (PopupContainerViewModel) this.featureViewModel.getValue();
    }

    public final PopupDetailsViewModel getPopupViewModel() {
        return (PopupDetailsViewModel) this.popupViewModel.getValue();
    }

    /**
     * Builds a popup for the feature with the popup definition resolved for it, and passes it with
     * the current selection to the container's onPopupRefresh callback.
     */
    public final void navigateToFeature(Feature feature) {
        PopupContainerViewModel.PopupCallbacks callbacks = this.getFeatureViewModel().getCallbacks();
        Popup popup = new Popup(feature, FeatureExtensions.resolvePopupDefinition(feature));
        callbacks.onPopupRefresh(popup, this.getFeatureViewModel().getPopupSelection());
    }

    /**
     * Sets the menu's visible flag from the sheet state and the highlighted item. Collapsed or
     * hidden always sets it false. Otherwise, with a highlighted position, it is true when the
     * item has no view holder or starts below the screen: on a screen 2000 pixels high, an item
     * top at 2100 gives true and one at 1500 gives false.
     */
    public final void updateSheetState() {
        BottomSheetHelper bottomSheetHelper = this.bottomSheetHelper;
        // Without a helper or a sheet controller, nothing changes.
        if (bottomSheetHelper != null) {
            BottomSheetFragment.SheetController controller = bottomSheetHelper.sheetController;
            if (controller != null) {
                int state = controller.getState();
                if ((state != BottomSheetBehavior.STATE_COLLAPSED) && (state != BottomSheetBehavior.STATE_HIDDEN)) {
                    Number position = this.lastHighlightedPosition;
                    // With no highlighted position, an expanded sheet leaves the flag unchanged.
                    if (position != null) {
                        int index = position.intValue();

                        PopupMenuViewModel sheetViewModel = this.getSheetViewModel();
                        androidx.lifecycle.MutableLiveData<Boolean> visible = sheetViewModel.visible;
                        RecyclerView detailsView = this.detailsRecyclerView;
                        if (detailsView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("detailsRecyclerView");
                            throw null;
                        } else {
                            RecyclerView.ViewHolder holder = detailsView.findViewHolderForAdapterPosition(index);
                            Boolean defaultVal = Boolean.TRUE;
                            // A position with no view holder, for example one that is not laid
                            // out, keeps the default of true.
                            if (holder != null) {
                                // True when the item starts below the bottom of the screen.
                                Rect itemViewRect = new Rect();
                                holder.itemView.getGlobalVisibleRect(itemViewRect);
                                // Screen bounds use the system display size, not the size of this
                                // window.
                                Rect screenRect = new Rect(0, 0,
                                        Resources.getSystem().getDisplayMetrics().widthPixels,
                                        Resources.getSystem().getDisplayMetrics().heightPixels);
                                defaultVal = Boolean.valueOf(itemViewRect.top > screenRect.bottom);
                            }
                            visible.setValue(defaultVal);
                        }
                    }
                } else {
                    PopupMenuViewModel sheetViewModel2 = this.getSheetViewModel();
                    androidx.lifecycle.MutableLiveData<Boolean> visible2 = sheetViewModel2.visible;
                    Boolean value = Boolean.FALSE;
                    visible2.setValue(value);
                }
            }
        }
    }

    /**
     * Shares the popup's expression errors as plain text: for each expression that failed, its
     * title, the expression and the error.
     */
    public static final void shareExpressionErrors(PopupDetailsFragment fragment, String title, List evaluations) {
        // Entries without an error are skipped, so an empty or error-free list shares an empty
        // string. Two failures give "T1\nE1\nM1\n\nT2\nE2\nM2" once the text is trimmed.
        StringBuilder text = new StringBuilder();
        for (Object item : evaluations) {
            PopupExpressionEvaluation evaluation = (PopupExpressionEvaluation) item;
            if (evaluation.getError() != null) {
                text.append(evaluation.getPopupExpression().getTitle()).append('\n')
                        .append(evaluation.getPopupExpression().getExpression()).append('\n')
                        .append(evaluation.getError().getMessage()).append("\n\n");
            }
        }
        // trim drops the blank line left after the last entry.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        // createChooser shows the system's app picker with title as its heading, instead of
        // opening a default app.
        fragment.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Holds a menu item, a pending related item that starts as null, and a click observer built on
     * this holder.
     */
    public static final class ActionState {
        public MenuItem menuItem;
        public final CallbackObserver clickListener = new CallbackObserver(this, 13);
        public LayerItemModel pendingFeature;
    }

    /**
     * Before the base binding runs, gives each section a nested adapter chosen by the section's
     * type.
     */
    public final class DetailsAdapter extends DataBindingListAdapter<PopupSectionItem> {
        public DetailsAdapter() {
            // Reads getViewLifecycleOwner at construction, which throws IllegalStateException
            // without a view, so this adapter can only be created while the fragment has one, as
            // onCreateView does.
            super(PopupDetailsFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            // The view type comes from the item itself, so sections of different kinds can use
            // different layouts.
            return this.getItem(position).getViewType();
        }

        @Override
        public final void onBindViewHolder(AdapterItemHolder<PopupSectionItem> itemHolder, int position) {
            PopupSectionItem item = this.getItem(position);
            // Fields sections get a PopupElementAdapter, attachment sections an AttachmentAdapter
            // tied to their display-mode data, and cards a PopupElementListAdapter; other items
            // get no nested adapter. A new adapter is created on every bind, so rebinding a
            // recycled holder replaces the earlier one.
            boolean isFields = item instanceof FieldsElementItem;
            androidx.fragment.app.Fragment detailsFragment = PopupDetailsFragment.this;
            if (isFields) {
                itemHolder.bindVariable(1, new PopupElementAdapter(detailsFragment.getViewLifecycleOwner()));
            } else if (item instanceof AttachmentsElementItem) {
                itemHolder.bindVariable(1, new AttachmentAdapter(detailsFragment.getViewLifecycleOwner(),
                        (androidx.lifecycle.MutableLiveData) ((AttachmentsElementItem) item).displayModeLive));
            } else if (item instanceof CardViewModel) {
                itemHolder.bindVariable(1, new PopupElementListAdapter(detailsFragment.getViewLifecycleOwner(), true));
            }
            // The base binding runs after variable 1 is set, so it sees the nested adapter for
            // this position.
            super.onBindViewHolder(itemHolder, position);
        }
    }
}
