/*
 * Routes LiveData updates to one of seventeen observer behaviors, chosen by the caseId given at
 * construction, each acting on a target whose type is fixed by that case. Most cases hand a list
 * to an adapter or copy a flag into another LiveData or component. Other cases redraw the compass
 * navigation line, open an enterprise URL dialog or a sign-out prompt, apply an auto-pan mode, or
 * refresh distance subtitles of related records. Each case casts target and value to its own
 * types, so a caseId paired with the wrong target makes onChanged throw ClassCastException.
 */
package com.esri.fieldmaps;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.fieldmaps.basemaps.BasemapsFragment;
import com.esri.fieldmaps.favorites.FavoritesFragment;
import com.esri.fieldmaps.markup.MarkupLayersFragment;
import com.esri.fieldmaps.profile.SignInSettingsFragment;
import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.mapping.tools.bookmarks.BookmarksFragment;
import com.esri.mapping.tools.layers.LayersFragment;
import com.esri.popupui.PopupContainerFragment;
import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.esri.utilities.camera.CameraFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import app.camera3.CameraViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.core.content.ContextCompat;
import app.compass.CompassNavigationLine;
import app.compass.CompassOverlayScope;
import app.editing.CoroutineLauncher;
import app.quavefen.QuaveFenSheetViewModel;
import app.location2.PositionFix;
import app.map.LocationDistanceKt;
import app.locationprofile.ProfileNamePromptContinuation;
import app.picker.YesNoPromptInfo;
import app.profile.SignInCallbackHandler;
import app.relatedrecords.GeoFeatureElementItem;
import app.relatedrecords.RelatedElementsViewModel;
import app.map.MapViewModel;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class FragmentObserverDispatcher implements Observer {

    /**
     * Selects the branch in onChanged; 0 to 15 have their own cases, and any other value, negative
     * included, falls to the camera case.
     */
    public final int caseId;
    /**
     * Object the selected case acts on; its required type depends on caseId, for example a
     * CompassOverlayScope for 0 or a StartFragment for 1.
     */
    public final Object target;

    public FragmentObserverDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Every case returns, so exactly one branch runs for each emitted value.
     */
    @Override
    public final void onChanged(Object value) {
        int which = caseId;
        CompassOverlayScope compassTool;
        BottomSheetFragment.SheetController sheetHandle;
        switch (which) {
            case 0: {
                compassTool = (CompassOverlayScope) target;
                CompassNavigationLine navigationLine = (CompassNavigationLine) value;
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(compassTool, "$compassNavigationTool");
                compassTool.navigationLine = navigationLine;
                GraphicsOverlay graphicsOverlay = compassTool.graphicsOverlay;
                // The overlay is cleared on every emission, so a null line just erases the
                // previous drawing and a new line replaces it rather than adding a second one.
                graphicsOverlay.getGraphics().clear();
                if (navigationLine != null) {
                    // The polyline has exactly two vertices, the start and end points of the
                    // navigation line.
                    List<Point> listOf = kotlin.collections.CollectionsKt.listOf(new Point[]{navigationLine.start, navigationLine.end});
                    Polyline polyline = new Polyline(new PointCollection((Iterable<Point>) listOf));
                    SimpleLineSymbol.Style style = SimpleLineSymbol.Style.DOT;
                    Context context = compassTool.mapView.getContext();
                    Object lock = null;
                    int compassColor = androidx.core.content.ContextCompat.getColor(context, R.color.color_compass);
                    Graphic graphic2 = new Graphic(polyline, new SimpleLineSymbol(style, compassColor, 3f));
                    graphicsOverlay.getGraphics().add(graphic2);
                }
                return;
            }
            case 1: {
                StartFragment startFragment = (StartFragment) target;
                String url = (String) value;
                int i = StartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(startFragment, "this$0");
                // A dialog is built only while startFragment.dialog is still null and a URL was
                // emitted; an empty URL still opens it, only without prefilled text.
                if (startFragment.dialog == null && url != null) {
                    Context context = startFragment.getContext();
                    // getContext returns null when the fragment is not attached, and then nothing
                    // is shown.
                    if (context != null) {
                        View itemText = startFragment.getLayoutInflater().
                                inflate(R.layout.text_alert_textinput, null);
                        TextInputEditText portalUrlInput =
                                (TextInputEditText) itemText.getRootView().
                                        findViewById(R.id.portalUrlInput);
                        portalUrlInput.setHint(startFragment.getResources().getString(R.string.specify_new_enterprise_URL_text_field_hint));
                        portalUrlInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        int lengthUrl = url.length();
                        // Only a non-empty URL is prefilled, with the cursor placed after its last
                        // character; a 20-character URL sets the selection to 20.
                        if (lengthUrl > 0) {
                            portalUrlInput.setText(url);
                            int length = url.length();
                            portalUrlInput.setSelection(length);
                        }
                        MaterialAlertDialogBuilder title = new MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogStyle)
                                .setTitle(startFragment.getResources().getString(R.string.specify_new_enterprise_URL));
                        title.setBackgroundInsetStart(24);
                        title.setBackgroundInsetEnd(24);
                        MaterialAlertDialogBuilder rect = title.setView(itemText);
                        MaterialAlertDialogBuilder
                                surlInput = rect.setPositiveButton(startFragment.getResources().
                                        getString(R.string.ok), new DialogClickListener(1, startFragment, portalUrlInput));
                        MaterialAlertDialogBuilder responseUrl = surlInput.
                                setNegativeButton(startFragment.getResources().
                                        getString(R.string.cancel), new com.esri.arcgisruntime.internal.security.StartDialogClickHandler(startFragment, 1));
                        responseUrl.
                                setOnCancelListener(new StartFragmentCancelListener(startFragment));
                        // The dialog must be shown before its positive button can be looked up
                        // and disabled; the builder alone has no buttons.
                        startFragment.dialog = responseUrl.show();
                        AlertDialog alertDialog = startFragment.dialog;
                        Editable text = portalUrlInput.getText();
                        // The positive button starts enabled only if the field holds a
                        // non-whitespace character; null, empty or all-blank text disables it, and
                        // later edits go to the SignInCodeTextWatcher added next.
                        boolean textIsEmpty = text == null || kotlin.text.StringsKt.isBlank(text);
                        boolean thisIsNotEmpty = !textIsEmpty;
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(thisIsNotEmpty);
                        portalUrlInput.addTextChangedListener(new SignInCodeTextWatcher(alertDialog, startFragment, portalUrlInput));
                        portalUrlInput.requestFocus();
                        Window window = alertDialog.getWindow();
                        if (window != null) {
                            // The window may be null; when present, the soft keyboard is forced
                            // visible so the focused field can take input at once.
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        }
                        portalUrlInput.setOnEditorActionListener(new SearchEditorActionListener(alertDialog, startFragment, portalUrlInput));
                    }

                }
                return;
            }
            case 2: {
                BasemapsFragment.BasemapsAdapter adapter = (BasemapsFragment.BasemapsAdapter) target;
                List list = (List) value;
                int i = 0;
                Intrinsics.checkNotNullParameter(adapter, "$basemapsAdapter");
                // Cases 2, 3, 5, 7 and 12 all pass the emitted list unchanged to their adapter's
                // submitList.
                adapter.submitList(list);
                return;
            }
            case 3: {
                FavoritesFragment.FavoritesAdapter adapter = (FavoritesFragment.FavoritesAdapter) target;
                List list = (List) value;
                int i = FavoritesFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(adapter, "$favoritesAdapter");
                adapter.submitList(list);
                return;
            }
            case 4: {
                QuaveFenSheetViewModel.DetailValue thiz = (QuaveFenSheetViewModel.DetailValue) target;
                PositionFix it = (PositionFix) value;
                int i = QuaveFenSheetViewModel.DetailValue.version;
                Intrinsics.checkNotNullParameter(thiz, "this$0");
                // The emitted fix is not passed on; each new fix only triggers refresh on the
                // detail value.
                thiz.refresh();
                return;
            }
            case 5: {
                MarkupLayersFragment.MarkupLayersAdapter adapter = (MarkupLayersFragment.MarkupLayersAdapter) target;
                List list = (List) value;
                int i = MarkupLayersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(adapter, "$markupLayersAdapter");
                adapter.submitList(list);
                return;
            }
            case 6: {
                SignInSettingsFragment signInSettingsFragment = (SignInSettingsFragment) target;
                Boolean show = (Boolean) value;
                int i = 0;
                Intrinsics.checkNotNullParameter(signInSettingsFragment, "this$0");
                // A null Boolean throws here; false shows nothing, and only true builds and shows
                // the sign-out yes/no prompt.
                Intrinsics.checkNotNullExpressionValue(show, "show");
                if (show) {
                    String signOutTitle = signInSettingsFragment.getResources().getString(R.string.signout_title);
                    String signOutmessage = signInSettingsFragment.getResources().getString(R.string.signout_message);
                    Intrinsics.checkNotNullExpressionValue(signOutmessage, "resources.getString(R.string.signout_message)");
                    String signOut = signInSettingsFragment.getResources().getString(R.string.sign_out);
                    String cancel = signInSettingsFragment.getResources().getString(R.string.cancel);
                    SignInCallbackHandler signInCallbackHandler = new SignInCallbackHandler(signInSettingsFragment);
                    YesNoPromptInfo yesNoPromptInfo =
                            new YesNoPromptInfo(signOutTitle, signOutmessage, signOut,
                                    cancel, false, false, signInCallbackHandler, 112);
                    CoroutineLauncher.showYesNoPrompt(signInSettingsFragment, yesNoPromptInfo);
                }
                return;
            }
            case 7: {
                SimulatedGpsDeviceDetailFragment.AttributesAdapter adapter =
                        (SimulatedGpsDeviceDetailFragment.AttributesAdapter) target;
                List list = (List) value;
                int i = 0;
                Intrinsics.checkNotNullParameter(adapter, "$detailsAdapter");
                adapter.submitList(list);
                return;
            }
            case 8: {
                ExtentPickerFragment extentPickerFragment = (ExtentPickerFragment) target;
                LocationDisplay.AutoPanMode autoPanMode = (LocationDisplay.AutoPanMode) value;
                int i = ExtentPickerFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(extentPickerFragment, "this$0");
                LocationDisplay currentDisplay = extentPickerFragment.locationDisplay;
                // Throws UninitializedPropertyAccessException when locationDisplay has not been
                // set; the field is checked again after startLocationDisplay, and the mode goes to
                // whatever display it holds then.
                if (currentDisplay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                    throw null;
                }
                // The display is started first if needed, so the emitted auto-pan mode is applied
                // to a running display.
                if (!currentDisplay.isStarted()) {
                    extentPickerFragment.startLocationDisplay();
                }
                LocationDisplay locationDisplay = extentPickerFragment.locationDisplay;
                if (locationDisplay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                    throw null;
                }
                locationDisplay.setAutoPanMode(autoPanMode);
                return;
            }
            case 9: {
                TransformationPickerFragment transformationPickerFragment = (TransformationPickerFragment) target;
                Boolean resource = (Boolean) value;
                int i = 0;
                Intrinsics.checkNotNullParameter(transformationPickerFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "isVisible");
                // Only true launches ProfileNamePromptContinuation, on the main dispatcher inside
                // the fragment's lifecycle scope, which cancels it when that lifecycle is
                // destroyed; a null value throws first.
                if (resource) {
                    CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(transformationPickerFragment),
                            Dispatchers.getMain(),
                            null,
                            new ProfileNamePromptContinuation(transformationPickerFragment, null), 2);
                }
                return;
            }
            case 10: {
                PlaceSearchFragment placeSearchFragment = (PlaceSearchFragment) target;
                List items = (List) value;
                PlaceSearchFragment.Companion companion = PlaceSearchFragment.Companion;
                Intrinsics.checkNotNullParameter(placeSearchFragment, "this$0");
                app.map.MapViewModel mapHost =
                        placeSearchFragment.getSearchViewModel().getDataSource();
                // Results are stored only when the search view model's data source is a
                // MainViewModel; for any other data source, or null, they are dropped.
                MainViewModel it = mapHost instanceof MainViewModel ?
                        (MainViewModel) mapHost : null;
                if (it != null) {
                    Intrinsics.checkNotNullExpressionValue(items, "items");
                    it.placeResultItems = items;
                }
                return;
            }
            case 11: {
                BookmarksFragment bookmarksFragment = (BookmarksFragment) target;
                Boolean applyInsets = (Boolean) value;
                int i = BookmarksFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(bookmarksFragment, "this$0");
                BottomSheetHelper helper = bookmarksFragment.bottomSheetHelper;
                // The helper or its controller may be null, and then the flag is dropped;
                // otherwise it is written to the bottom sheet view model's applyInsets LiveData.
                if (helper != null) {
                    sheetHandle = helper.sheetController;
                } else {
                    sheetHandle = null;
                }
                if (sheetHandle != null) {
                    Intrinsics.checkNotNullExpressionValue(applyInsets, "applyInsets");
                    boolean booleanValue = applyInsets.booleanValue();
                    int index = 0;
                    sheetHandle.getBottomSheetFragment().getViewModel().applyInsets.setValue(booleanValue);
                }
                return;
            }
            case 12: {
                LayersFragment.LayerListAdapter adapter = (LayersFragment.LayerListAdapter) target;
                List list = (List) value;
                int i = LayersFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(adapter, "$layersAdapter");
                adapter.submitList(list);
                return;
            }
            case 13: {
                PopupContainerFragment popupContainerFragment = (PopupContainerFragment) target;
                Boolean state = (Boolean) value;
                int i = PopupContainerFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(popupContainerFragment, "this$0");
                // Copies the emitted flag, null included, into the popup view model's
                // bearing-enabled LiveData.
                popupContainerFragment.getViewModel().getBearingEnabled().setValue(state);
                return;
            }
            case 14: {
                RelatedElementsFragment relatedElementsFragment = (RelatedElementsFragment) target;
                PositionFix it = (PositionFix) value;
                int i = RelatedElementsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(relatedElementsFragment, "this$0");
                // On each new fix, every GeoFeatureElementItem in the current element list gets a
                // fresh subtitle; other element types are skipped, and a null list does nothing.
                RelatedElementsViewModel viewModel = relatedElementsFragment.getViewModel();
                UnitSystem currentUnitsAlias =
                        relatedElementsFragment.getViewModel().unitSystemSource.getValue();
                List value2 = (List) viewModel.elements.getValue();
                if (value2 != null) {
                    Iterable elements = (Iterable) value2;
                    ArrayList<GeoFeatureElementItem> result =
                            new ArrayList<>();
                    for (Object element : elements) {
                        if (element instanceof GeoFeatureElementItem) {
                            result.add((GeoFeatureElementItem) element);
                        }
                    }
                    Iterator<GeoFeatureElementItem> iterator = result.iterator();
                    while (iterator.hasNext()) {
                        GeoFeatureElementItem item =
                                iterator.next();
                        Application application = viewModel.getApplication();
                        Resources resources = application.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getApplication<Application>().resources");
                        item.getClass();
                        MutableLiveData<String> mutableLiveData = item.getSubtitleView();
                        Geometry geometry = item.getFeature().getGeometry();
                        Envelope extent;
                        Point center;
                        // A feature with no geometry or no extent gets a null center, which is
                        // passed to formatLocation unchanged.
                        if (geometry != null && (extent = geometry.getExtent()) != null) {
                            center = extent.getCenter();
                        } else {
                            center = null;
                        }
                        // When no unit system has been set, distances are formatted in imperial
                        // units.
                        mutableLiveData.setValue(LocationDistanceKt.formatLocation(resources, it, center,
                                currentUnitsAlias == null ? UnitSystem.IMPERIAL : currentUnitsAlias));
                    }
                }
                return;
            }
            case 15: {
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) target;
                Boolean isHideable = (Boolean) value;
                int i = 0;
                Intrinsics.checkNotNullParameter(bottomSheetFragment, "this$0");
                // As in case 8, an unset bottomSheetBehavior throws; a null isHideable throws
                // before setHideable is reached.
                BottomSheetBehavior<ConstraintLayout> behavior = bottomSheetFragment.bottomSheetBehavior;
                if (behavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(isHideable, "isHideable");
                behavior.setHideable(isHideable);
                return;
            }
            default: {
                // Handles every caseId outside 0 to 15.
                CameraFragment cameraFragment = (CameraFragment) target;
                Integer it = (Integer) value;
                CameraFragment.Companion companion = CameraFragment.Companion;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                CameraViewModel settingsViewModel = cameraFragment.getSettingsViewModel();
                // Busy only when the value is exactly 1; null or any other integer, such as 0 or
                // 2, clears the flag.
                boolean it2 = it != null && it.intValue() == 1;
                settingsViewModel.isBusy.setValue(it2);
                return;
            }
        }
    }
}
