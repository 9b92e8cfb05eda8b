/*
 * Base fragment for bottom-sheet editing screens. It builds the sheet helper, tracks the sheet's
 * state, and turns that state into busy and expanded flags on the main view model and on its own
 * view model. observeViewModel connects each one-shot event of the view model to a UI reaction:
 * popping or closing sheets, prompts and alerts, scrolling, hiding the keyboard, storing a list
 * item on an activity-scoped view model before a subclass opens an editor, and a recent-values
 * popup. observeViewModel uses the view lifecycle owner, so it needs a created view. Subclasses
 * supply the view model and the four show methods.
 */
package app.editing;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveDataKt;
import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.data.Feature;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding2.TitleSeparatorBinding;
import app.extensions.FragmentNavigationKt;
import app.velmeza.AttributeListItem;
import app.velmeza.AttributePopupField;
import app.velmeza.TextBoxListItem;
import app.velmeza.FormActionHandler;
import app.picker.AlertInfo;
import app.picker.YesNoPromptInfo;
import app.popup.PopupHistory;
import app.scanner.viewmodel.BarcodeResultViewModel;
import app.ui.PermissionHelper;
import app.ui.ScopedListItem;
import app.ui.SelectionPopup;

import app.view.UtilityKt;
import androidx.databinding.DataBindingUtil;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class FeatureSheetFragment<T extends EditViewModel> extends Fragment {

    /**
     * Popup created by the fieldList event. It is kept so that onDestroyView can dismiss it and
     * drop the reference.
     */
    public SelectionPopup recentValuesPopup;

    /**
     * Created by setupBottomSheet and null before then; the event handlers check it for null
     * before reaching the sheet controller.
     */
    public BottomSheetHelper bottomSheetHelper;

    /**
     * Last state reported by the sheet callback, starting as hidden. The callback compares it with
     * the new state to detect leaving the expanded state, and onDestroy reads it.
     */
    public int sheetState = BottomSheetBehavior.STATE_HIDDEN;

    @Override
    public void onPause() {
        // getView is null when no view exists, so the keyboard is hidden only if there is one.
        if (getView() != null) {
            UtilityKt.hideKeyboard(getView());
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Dismissed first, then the reference is dropped, so later code never finds a popup left
        // over from the destroyed view.
        if (recentValuesPopup != null) {
            recentValuesPopup.dismiss();
        }
        recentValuesPopup = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Closed while its sheet is expanded (a saved record's popup takes its place there), it never sees the sheet
        // leave that state: the busy flag it raised drops with it, or the map screen keeps no menu.
        if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
            getViewModel().mainViewModel.isBusy.setValue(Boolean.FALSE);
        }
        super.onDestroy();
    }

    /**
     * Called on every sheet callback and every event rather than being cached here.
     */
    public abstract T getViewModel();

    /**
     * On tablets the collapsed height and expanded offset are null and the two flags are false. On
     * phones the height comes from the argument, the offset from a dimension resource, and the
     * flags are null. After the helper is built, isTablet is set from the controller's current
     * state so that it has a value right away.
     */
    public final void setupBottomSheet(int collapsedHeight) {
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        bottomSheetHelper = new BottomSheetHelper(
                getLifecycle(),
                FragmentNavigationKt.findBottomSheetNavController(this),
                isTablet ? null : collapsedHeight,
                isTablet ? null : (int) getResources().getDimension(R.dimen.edit_feature_expanded_offset),
                isTablet ? false : null,
                isTablet ? false : null,
                new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        int newState = ((Number) o).intValue();
                        // Only a move out of the expanded state clears focus and the busy flag.
                        // Entering the expanded state raises the flag. Moves between other states
                        // leave the flag alone.
                        if (newState != BottomSheetBehavior.STATE_EXPANDED && sheetState == BottomSheetBehavior.STATE_EXPANDED) {
                            // Hide the keyboard on moving from the expanded state to any other state.
                            View view = requireActivity().getCurrentFocus();
                            if (view != null) {
                                UtilityKt.hideKeyboard(view);
                            }
                            if (view != null) {
                                view.clearFocus();
                            }
                            // mainViewModel may be null here, in which case the flag is simply
                            // left untouched.
                            MainViewModel mainViewModel = getViewModel().mainViewModel;
                            MutableLiveData<Boolean> isBusy = mainViewModel != null ? mainViewModel.isBusy : null;
                            if (isBusy != null) {
                                isBusy.setValue(Boolean.FALSE);
                            }
                        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            MainViewModel mainViewModel = getViewModel().mainViewModel;
                            MutableLiveData<Boolean> isBusy = mainViewModel != null ? mainViewModel.isBusy : null;
                            if (isBusy != null) {
                                isBusy.setValue(Boolean.TRUE);
                            }
                        }
                        // Stored only after the comparisons above, because they need the previous
                        // state.
                        sheetState = newState;
                        // Dragging and settling are in-between states, so isTablet changes only
                        // once the sheet comes to rest: expanded gives true, while collapsed or
                        // hidden gives false.
                        boolean isSettled = newState != BottomSheetBehavior.STATE_DRAGGING && newState != BottomSheetBehavior.STATE_SETTLING;
                        if (isSettled) {
                            getViewModel().isTablet.setValue(newState == BottomSheetBehavior.STATE_EXPANDED);
                        }
                        // Dragging or settling always gives false. Any other state gives true
                        // unless it is expanded on a phone layout. For example, collapsed on a
                        // phone gives true, expanded on a phone gives false, and expanded on a
                        // tablet gives true.
                        getViewModel().setBusy(isSettled && (newState != BottomSheetBehavior.STATE_EXPANDED || CoroutineLauncher.isTabletLayout(getResources())));
                        return Unit.INSTANCE;
                    }
                }, 128
        );
        MutableLiveData<Boolean> liveData = getViewModel().isTablet;
        // A null controller counts as not expanded, so isTablet starts as false.
        BottomSheetFragment.SheetController sheetController = bottomSheetHelper.sheetController;
        boolean isExpanded = false;
        if (sheetController != null && sheetController.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            isExpanded = true;
        }
        liveData.setValue(isExpanded);
    }

    // Observes the view model's events.
    public final void observeViewModel() {
        // When popBackStack is set, this handler pops sheets right away, clears the main mode, and
        // then either shows the feature's popup or half-expands the sheet. Otherwise the whole
        // close is handed to closeFragment in a coroutine.
        CoroutineLauncher.observeEvent(getViewModel().edit, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                CloseInfo closeInfo = (CloseInfo) o;
                Feature feature = closeInfo.feature;
                PopupHistory previousPopup = closeInfo.previousPopup;
                boolean popBackStack = closeInfo.popBackStack;
                if (popBackStack) {
                    BottomSheetFragment.SheetController sheetController = null;
                    if (bottomSheetHelper != null) {
                        sheetController = bottomSheetHelper.sheetController;
                    }
                    if (sheetController != null) {
                        // Pop the related elements sheet if requested, else the template picker, else the edit feature sheet.
                        boolean removeRelatedPanel = closeInfo.removeRelatedPanel;
                        // Each popTo result that is false moves on to the next target. For
                        // example, without removeRelatedPanel the related-elements pop is skipped,
                        // the template picker is tried next, and the edit sheet is popped only if
                        // that also fails.
                        boolean didPop;
                        if (removeRelatedPanel) {
                            // removeRelatedPanel is always true on this branch, so this pop uses
                            // the same true flag as the other two.
                            didPop = sheetController.popTo(R.id.relatedElementsFragment, removeRelatedPanel);
                        } else {
                            didPop = false;
                        }
                        if (!didPop) {
                            int poppedId = R.id.featureTemplatePickerFragment;
                            didPop = sheetController.popTo(poppedId, true);
                        }
                        if (!didPop) {
                            int poppedId = R.id.editFeatureFragment;
                            sheetController.popTo(poppedId, true);
                        }
                    }
                    // The mode is cleared even when there is no sheet controller to pop.
                    getViewModel().mainViewModel.modeLiveData.setValue(null);
                    // A feature reopens its popup through the activity-scoped state holder.
                    // Without a feature, the sheet is half-expanded instead.
                    if (feature != null) {
                        showFeaturePopup(feature, previousPopup);
                    } else {
                        if (bottomSheetHelper != null) {
                            BottomSheetFragment.SheetController sheetController2 = bottomSheetHelper.sheetController;
                            if (sheetController2 != null) {
                                sheetController2.halfExpandSheet();
                            }
                        }
                    }
                } else {
                    // Launched in the fragment's own lifecycle scope, so the close is cancelled if
                    // the fragment is destroyed.
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(FeatureSheetFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FragmentCloseCoroutineKt.closeFragment(FeatureSheetFragment.this, feature, previousPopup, (Continuation) continuation));
                }
                return Unit.INSTANCE;
            }
        });

        // The prompt info is passed unchanged to showYesNoPrompt.
        CoroutineLauncher.observeEvent(getViewModel().dialog, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                YesNoPromptInfo yesNoPromptInfo = (YesNoPromptInfo) o;
                CoroutineLauncher.showYesNoPrompt(FeatureSheetFragment.this, yesNoPromptInfo);
                return Unit.INSTANCE;
            }
        });

        CoroutineLauncher.observeEvent(getViewModel().lookup, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                EnsureItemIsVisibleInfo ensureItemIsVisibleInfo = (EnsureItemIsVisibleInfo) o;
                // Scrolling needs an AttributeListItem; other item types skip the scroll but
                // still collapse the sheet below.
                if (ensureItemIsVisibleInfo.doScroll) {
                    ScopedListItem scopedListItem = ensureItemIsVisibleInfo.recyclerViewItem;
                    AttributeListItem listItem = scopedListItem instanceof AttributeListItem ? (AttributeListItem) scopedListItem : null;
                    if (listItem != null) {
                        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(FeatureSheetFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EditFragmentSyncCoroutine(FeatureSheetFragment.this, listItem, ensureItemIsVisibleInfo).invoke((Continuation) continuation));
                    }
                }
                // Phones collapse the sheet on every lookup event, whether or not a scroll was
                // requested; tablets leave the sheet as it is.
                if (!getResources().getBoolean(R.bool.isTablet)) {
                    if (bottomSheetHelper != null) {
                        BottomSheetFragment.SheetController sheetController = bottomSheetHelper.sheetController;
                        if (sheetController != null) {
                            sheetController.collapseSheet();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        });

        // Save only hides the keyboard. Unlike the editor events below, it does not clear focus.
        CoroutineLauncher.observeEvent(getViewModel().save, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                // Hide the keyboard of the focused view, or of the fragment's view if nothing has focus.
                Fragment fragment = FeatureSheetFragment.this;
                View focused = fragment.requireActivity().getCurrentFocus();
                if (focused == null) {
                    focused = fragment.getView();
                }
                if (focused != null) {
                    UtilityKt.hideKeyboard(focused);
                }
                return Unit.INSTANCE;
            }
        });

        // The item is stored on the activity-scoped FormActionHandler before showAttachmentEditor
        // runs, so it is already in place when that editor opens.
        CoroutineLauncher.observeEvent(getViewModel().field, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                AttributePopupField listItem = (AttributePopupField) o;
                // Clear any focused views before switching to the attachment editor.
                View view = requireActivity().getCurrentFocus();
                if (view != null) {
                    UtilityKt.hideKeyboard(view);
                }
                if (view != null) {
                    view.clearFocus();
                }
                // Reading getValue right away creates or fetches the handler from the activity's
                // store at this point.
                Lazy lazyFieldEditor = FragmentViewModelLazyKt.createViewModelLazy(FeatureSheetFragment.this, Reflection.getOrCreateKotlinClass(FormActionHandler.class), new ViewModelStoreGetter(FeatureSheetFragment.this), new ViewModelGetter(FeatureSheetFragment.this), new ViewModelFactoryGetter(FeatureSheetFragment.this));
                ((FormActionHandler) lazyFieldEditor.getValue()).formViewModel = listItem;
                showAttachmentEditor();
                return Unit.INSTANCE;
            }
        });

        CoroutineLauncher.observeEvent(getViewModel().item, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                // Only the item's controller is used.
                AttributeListItem listItem = (AttributeListItem) o;
                View view = requireActivity().getCurrentFocus();
                if (view != null) {
                    UtilityKt.hideKeyboard(view);
                }
                if (view != null) {
                    view.clearFocus();
                }
                // This uses a different set of store, extras and factory suppliers than the field
                // event. The handler also gets onAction set to an EditResultObserver that holds
                // this same lazy.
                Lazy lazyFormActionHandler = FragmentViewModelLazyKt.createViewModelLazy(FeatureSheetFragment.this, Reflection.getOrCreateKotlinClass(FormActionHandler.class), new ViewModelStoreLookup(FeatureSheetFragment.this), new FragmentStateProvider(FeatureSheetFragment.this), new DefaultViewModelFactoryGetter(FeatureSheetFragment.this));
                ((FormActionHandler) lazyFormActionHandler.getValue()).formViewModel = listItem.controller;
                ((FormActionHandler) lazyFormActionHandler.getValue()).onAction = new EditResultObserver(FeatureSheetFragment.this, lazyFormActionHandler);
                showRelationshipEditor();
                return Unit.INSTANCE;
            }
        });

        CoroutineLauncher.observeEvent(getViewModel().barcodeScan, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                TextBoxListItem listItem = (TextBoxListItem) o;
                View view = requireActivity().getCurrentFocus();
                if (view != null) {
                    UtilityKt.hideKeyboard(view);
                }
                if (view != null) {
                    view.clearFocus();
                }
                // The barcode view model's onResult is set to a handler bound to this text box
                // before the note editor is shown.
                Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(FeatureSheetFragment.this, Reflection.getOrCreateKotlinClass(BarcodeResultViewModel.class), new ViewModelStoreGetter(FeatureSheetFragment.this), new ViewModelGetter(FeatureSheetFragment.this), new ViewModelFactoryGetter(FeatureSheetFragment.this));
                ((BarcodeResultViewModel) viewModel.getValue()).onResult = new AttachmentResultHandler(FeatureSheetFragment.this, listItem, viewModel);
                showNoteEditor();
                return Unit.INSTANCE;
            }
        });

        // Both the activity and its root view may be missing; the camera-denied snackbar is shown
        // only when both exist.
        CoroutineLauncher.observeEvent(getViewModel().permission, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    View view = CoroutineLauncher.findRootView(activity);
                    if (view != null) {
                        PermissionHelper.INSTANCE.showCameraDeniedSnackbar(view).show();
                    }
                }
                return Unit.INSTANCE;
            }
        });

        CoroutineLauncher.observeEvent(getViewModel().fieldList, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                RecentItemsInfo recentItemsInfo = (RecentItemsInfo) o;
                // The header is inflated with no parent and becomes the popup's prompt view.
                TitleSeparatorBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.recent_values_header, null, false);
                SelectionPopup selectionPopup = new SelectionPopup(recentItemsInfo.items, false, requireContext());
                selectionPopup.setAnchorView(recentItemsInfo.anchor);
                selectionPopup.setWidth((int) getResources().getDimension(R.dimen.recent_values_picker_width));
                selectionPopup.setHorizontalOffset((int) getResources().getDimension(R.dimen.recent_values_picker_horizontal_offset));
                selectionPopup.setDropDownGravity(Gravity.END);
                selectionPopup.setOnDismissListener(new PopupDismissListener(FeatureSheetFragment.this));
                selectionPopup.setPromptView(inflate.getRoot());
                // Lets the popup show without interacting with the soft keyboard.
                selectionPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                selectionPopup.show();
                // The reference is kept for onDestroyView, and each event overwrites it with the
                // newest popup.
                recentValuesPopup = selectionPopup;
                return Unit.INSTANCE;
            }
        });

        // The alert info is passed unchanged to showAlert.
        CoroutineLauncher.observeEvent(getViewModel().confirm, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                AlertInfo alertInfo = (AlertInfo) o;
                CoroutineLauncher.showAlert(FeatureSheetFragment.this, alertInfo);
                return Unit.INSTANCE;
            }
        });

        CoroutineLauncher.observeEvent(getViewModel().openField, getViewLifecycleOwner(), new Function1() {
            @Override
            public Object invoke(Object o) {
                String featureName = (String) o;
                // Collapse the sheet before showing the named feature.
                if (bottomSheetHelper != null) {
                    BottomSheetFragment.SheetController controller = bottomSheetHelper.sheetController;
                    if (controller != null) {
                        controller.collapseSheet();
                    }
                }
                // The name from the event is always passed together with a false flag.
                showNamedFeature(featureName, false);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Posts the feature and the previous popup as a ShowFeaturePopupArgs event on the
     * activity-scoped EditFeatureStateHolder's pendingResults. Showing the popup is left to
     * whatever observes that event.
     */
    public final void showFeaturePopup(Feature feature, PopupHistory previousPopup) {
        Lazy lazyEditFeatures = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditFeatureStateHolder.class), new ViewModelStoreGetter(this), new ViewModelGetter(this), new ViewModelFactoryGetter(this));
        CoroutineLauncher.postEvent(((EditFeatureStateHolder) lazyEditFeatures.getValue()).pendingResults, new ShowFeaturePopupArgs(feature, previousPopup));
    }

    /**
     * The event handlers call the editor methods only after setting the shared view model's state
     * that the editor will read.
     */
    public abstract void showNoteEditor();

    public abstract void showAttachmentEditor();

    public abstract void showRelationshipEditor();

    /**
     * Called from the openField event, which always passes false for the flag.
     */
    public abstract void showNamedFeature(String featureName, boolean flag);
}
