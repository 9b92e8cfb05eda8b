/*
 * Drives the markup tool's toolbar and map interaction. Menu choices, taps, finished sketches,
 * edit starts and back or navigation presses become events posted on MainViewModel, and most of
 * them resolve the layer currently selected in markupLayerSet. initialize must run first: it sets
 * the title, builds a MarkupOnTouchListener that calls back into this object, keeps the sheet
 * controller and selects a starting layer. When the store, its selected flow or the selected layer
 * is null, those actions are dropped without posting anything.
 */
package app.markup;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.account.UserService;
import menus.MenuTintKt;
import app.editing.CoroutineLauncher;
import app.markup2.ArrowSymbolFactory;
import app.markup2.MarkupElement;
import app.markup2.MarkupLayer;
import app.markup2.MarkupLayerStore;
import app.markup2.PointMarkup;
import app.markup2.PolylineMarkup;
import app.picker.YesNoPromptInfo;

import com.esri.account.User;
import com.esri.account.UserPortalPrivilege;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.fieldmaps.EditToolbarCallbacks;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.PositiveConfirmAction;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

public final class MarkupBottomSheetController implements EditToolbarCallbacks, MarkupOnTouchListener.Callbacks {
    public final MainViewModel mainViewModel;
    public final int closeIconRes = R.drawable.ic_close;
    /**
     * Set by initialize; while it is null, onBackPressed returns false.
     */
    public BottomSheetFragment.SheetController bottomSheetCallback;
    /**
     * Set by initialize; getTouchListener returns null before then.
     */
    public MapView.OnTouchListener touchListener;
    /**
     * Assigned first thing in initialize and read by getTitle, which throws while it is null.
     */
    public String toolbarTitle;

    public MarkupBottomSheetController(MainViewModel mainViewModel) {
        super();
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final boolean onMenuItemSelected(Context context, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.markup_clear_all) {
            MarkupLayerStore layerStore = mainViewModel.markupLayerSet.getValue();
            if (layerStore != null) {
                StateFlow selected = layerStore.selected;
                if (selected != null) {
                    MarkupLayer layer = (MarkupLayer) selected.getValue();
                    if (layer != null) {
                        String title = mainViewModel.getAppContext().getString(
                                R.string.clear_all_markup_title);

                        String message = mainViewModel.getAppContext().getString(
                                R.string.clear_all_markup_message);

                        String positive = mainViewModel.getAppContext().getString(
                                R.string.clear_all_markup_positive_button_title);

                        String negative = mainViewModel.getAppContext().getString(
                                R.string.cancel);

                        // The confirm action receives the layer selected at the moment of the menu
                        // tap. Nothing is cleared here; only the prompt is posted.
                        PositiveConfirmAction onConfirm = new PositiveConfirmAction(layer, mainViewModel);

                        YesNoPromptInfo promptInfo = new YesNoPromptInfo(title, message, positive, negative,
                                false, false, onConfirm, 112);

                        CoroutineLauncher.postEvent(mainViewModel.promptEvent, promptInfo);
                    }
                }
            }
            // Returns true even when no layer is selected and no prompt appears, so the item still
            // counts as handled.
            return true;
        }

        if (id == R.id.markup_layers) {
            // Opening the layer list needs no selected layer; the Unit payload only signals the
            // request.
            CoroutineLauncher.postEvent(mainViewModel.showMarkupLayersEvent, Unit.INSTANCE);

        } else if (id == R.id.markup_share_layer) {
            // Layer sharing and screenshot sharing post the same selected layer on different
            // events, and both do nothing when no layer is selected.
            MarkupLayerStore layerStore = mainViewModel.markupLayerSet.getValue();
            if (layerStore != null) {
                StateFlow selected = layerStore.selected;
                if (selected != null) {
                    MarkupLayer layer = (MarkupLayer) selected.getValue();
                    if (layer != null) {
                        CoroutineLauncher.postEvent(mainViewModel.shareMarkupLayerEvent, layer);
                    }
                }
            }

        } else if (id == R.id.markup_share_screenshot) {
            MarkupLayerStore layerStore = mainViewModel.markupLayerSet.getValue();
            if (layerStore != null) {
                StateFlow selected = layerStore.selected;
                if (selected != null) {
                    MarkupLayer layer = (MarkupLayer) selected.getValue();
                    if (layer != null) {
                        CoroutineLauncher.postEvent(mainViewModel.shareMarkupScreenshotEvent, layer);
                    }
                }
            }

        } else if (id == R.id.markup_share_to_portal) {
            // Share to portal only fires messageEvents here and reads no layer.
            CoroutineLauncher.trigger(mainViewModel.messageEvents);
        } else {
            // Unknown ids return false so the menu system can pass the item to other handlers.
            return false;
        }
        // Every recognised item reports the selection as handled, even when there was no layer to
        // act on.
        return true;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Only inflates the menu; visibility and titles are set in onPrepareMenu.
        inflater.inflate(R.menu.markup_menu, menu);
    }

    @Override
    public final void onEditBegin(MarkupElement markupElement) {
        // A null element reaches the final line and posts null to clear the edit; a non-null
        // element may post a MarkupPair.
        if (markupElement != null) {
            Iterable iterable = markupElement.getSelectedGraphics();

            // nothing to do when every graphic of the element is already selected
            boolean empty = true;

            // An empty collection also counts as fully selected, so an element reporting no
            // graphics returns early. Example: graphics [selected, unselected] set empty to false
            // on the second one, and the pair is posted.
            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                empty = true;
            } else {
                Iterator iterator = iterable.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (!((Graphic) iterator.next()).isSelected()) {
                            empty = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }

            if (empty) {
                return;
            }

            // These early returns also post nothing, so an earlier edit event is not cleared when
            // no layer is selected.
            MarkupLayerStore layerStore = mainViewModel.markupLayerSet.getValue();
            if (layerStore == null) {
                return;
            }

            StateFlow selected = layerStore.selected;

            if (selected == null) {
                return;
            }

            MarkupLayer layer = (MarkupLayer) selected.getValue();

            if (layer == null) {
                return;
            }

            // The pair carries the selected layer with the element, so receivers know which layer
            // the edit belongs to.
            CoroutineLauncher.postEvent(mainViewModel.markupEventLiveData,
                    new MainViewModel.MarkupPair(layer, markupElement));
            return;
        }

        CoroutineLauncher.postEvent(mainViewModel.markupEventLiveData, null);
    }

    @Override
    public final void onPrepareMenu(final Menu menu) {
        MarkupLayerStore layerStore = mainViewModel.markupLayerSet.getValue();

        Collection elements = null;
        // hasMarkup becomes true only when a layer is selected and its elements collection is
        // non-null and non-empty; it gates both share items below.
        boolean hasMarkup = false;

        if (layerStore == null) {
            hasMarkup = false;
        } else {
            StateFlow selected = layerStore.selected;
            if (selected == null) {
                hasMarkup = false;
            } else {
                MarkupLayer layer = (MarkupLayer) selected.getValue();
                if (layer == null) {
                    hasMarkup = false;
                } else {
                    elements = layer.elements;
                    hasMarkup = elements != null && !elements.isEmpty();
                }
            }
        }

        // Only these two items are toggled; every other item keeps whatever visibility it already
        // had.
        MenuItem shareLayer = menu.findItem(R.id.markup_share_layer);
        if (shareLayer != null) {
            shareLayer.setVisible(hasMarkup);
        }

        // Share to portal needs, in order, markup present, a current user with isLoginRequired
        // set, and a CREATE_ITEM privilege; failing any of these hides it.
        MenuItem shareToPortal = menu.findItem(R.id.markup_share_to_portal);
        if (shareToPortal != null) {
            if (!hasMarkup) {
                shareToPortal.setVisible(false);
            } else {
                UserService userService = UserService.INSTANCE;
                User currentUser = UserService.getCurrentUser();

                if (currentUser == null || !currentUser.isLoginRequired) {
                    shareToPortal.setVisible(false);
                } else {
                    UserService userService2 = UserService.INSTANCE;
                    User currentUserWithPrivileges = UserService.getCurrentUser();

                    boolean isLoggedIn;

                    if (currentUserWithPrivileges != null) {
                        Iterable privileges = (Iterable) currentUserWithPrivileges.privileges;

                        boolean hasCreatePrivilege = false;

                        // An iterable that is not a Collection is always scanned; an empty
                        // Collection skips the scan and leaves the privilege false.
                        if (!(privileges instanceof Collection) || !((Collection) privileges).isEmpty()) {
                            Iterator iterator = privileges.iterator();

                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }

                                UserPortalPrivilege priv = (UserPortalPrivilege) iterator.next();

                                if (priv.type == PortalPrivilege.Type.CREATE_ITEM) {
                                    hasCreatePrivilege = true;
                                    break;
                                }
                            }
                        }
                        // isLoggedIn here holds only whether a CREATE_ITEM privilege was found.
                        isLoggedIn = hasCreatePrivilege;
                    } else {
                        isLoggedIn = false;
                    }

                    if (isLoggedIn) {
                        UserService userService3 = UserService.INSTANCE;
                        User currentUserForPortal = UserService.getCurrentUser();

                        // Example: no user at this read, or a user whose isOnPremises is false,
                        // gets the online title; only an on-premises user gets the enterprise
                        // title.
                        int enterpriseTitle = (currentUserForPortal == null) || !currentUserForPortal.isOnPremises ?
                                R.string.share_to_arcgis_online_menu_title :
                                R.string.share_to_arcgis_enterprise_menu_title;

                        shareToPortal.setTitle(enterpriseTitle);
                        shareToPortal.setVisible(true);

                    } else {
                        shareToPortal.setVisible(false);
                    }
                }
            }
        }
        // Tint is applied on every prepare, after visibility and titles are settled, whichever
        // branch ran.
        MenuTintKt.applyIconTint(menu);
    }

    @Override
    public final void onSketchFinished(Polyline polyline) {
        // A finished sketch becomes a PolylineMarkup with the fallback color and an empty string,
        // posted through addMarkupEvent for the selected layer. With no selected layer the sketch
        // is discarded.
        MarkupLayerStore layerStore = mainViewModel.markupLayerSet.getValue();
        if (layerStore != null) {
            StateFlow selected = layerStore.selected;
            if (selected != null) {
                MarkupLayer layer = (MarkupLayer) selected.getValue();
                if (layer != null) {
                    PolylineMarkup element = new PolylineMarkup(polyline,
                            ArrowSymbolFactory.fallbackColor, "");

                    CoroutineLauncher.postEvent(mainViewModel.addMarkupEvent,
                            new MainViewModel.MarkupPair(layer, element));
                }
            }
        }
    }

    @Override
    public final void onTapAt(Point point) {
        // A tap becomes a PointMarkup with the default color and an empty string. It is dropped
        // when no layer is selected.
        MarkupLayerStore layerStore = mainViewModel.markupLayerSet.getValue();
        if (layerStore != null) {
            StateFlow selected = layerStore.selected;
            if (selected != null) {
                MarkupLayer layer = (MarkupLayer) selected.getValue();
                if (layer != null) {
                    PointMarkup element = new PointMarkup(point,
                            ArrowSymbolFactory.defaultColor, "");

                    CoroutineLauncher.postEvent(mainViewModel.addMarkupEvent,
                            new MainViewModel.MarkupPair(layer, element));
                }
            }
        }
    }

    @Override
    public final boolean onBackPressed() {
        BottomSheetFragment.SheetController SheetController = bottomSheetCallback;
        int isCollapsed = 0;
        if (SheetController != null) {
            int init = BottomSheetFragment.INIT_FLAG;
            isCollapsed = SheetController.getState() == BottomSheetBehavior.STATE_HIDDEN ? 1 : 0;
        }
        // Back is consumed, and markup closed, only when the sheet state is STATE_HIDDEN. Any
        // other state, or no controller yet, returns false so back is handled elsewhere.
        if (isCollapsed != 0) {
            CoroutineLauncher.trigger(mainViewModel.closeMarkupEvent);
            return true;
        }
        return false;
    }

    @Override
    public final MapView.OnTouchListener getTouchListener() {
        return touchListener;
    }

    @Override
    public final void onNavigationClick() {
        // Unlike back, the navigation button closes markup whatever the sheet state.
        CoroutineLauncher.trigger(mainViewModel.closeMarkupEvent);
    }

    /**
     * Throws until initialize has set the title.
     */
    @Override
    public final String getTitle() {
        String title = toolbarTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
            throw null;
        }
        return title;
    }

    @Override
    public final int getIconRes() {
        return closeIconRes;
    }

    /**
     * Must run before getTitle or getTouchListener; it needs a non-null layer store and
     * throws otherwise.
     */
    @Override
    public final void initialize(LifecycleCoroutineScope scope, Context context, BottomSheetFragment.SheetController bottomSheetCallback, MapView mapView) {
        // The title is assigned before the store check, so a null store throws with the title set
        // but touchListener and bottomSheetCallback still unset.
        String title = context.getString(R.string.markup);
        toolbarTitle = title;
        MainViewModel mainViewModel = this.mainViewModel;
        Object currentStore = mainViewModel.markupLayerSet.getValue();
        if (currentStore == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        MarkupOnTouchListener listener = new MarkupOnTouchListener((MarkupLayerStore) currentStore, mainViewModel, this);
        // The listener gets the application context derived from the passed context, plus the
        // caller's lifecycle scope.
        listener.setContext(context.getApplicationContext());
        listener.setScope(scope);

        this.touchListener = listener;
        this.bottomSheetCallback = bottomSheetCallback;

        MarkupLayerStore layerStore = mainViewModel.markupLayerSet.getValue();
        if (layerStore != null) {
            List layers = (List) layerStore.layers.getValue();
            List layerList = layers;

            // pick the most recent layer that overlaps the visible map area
            MarkupLayer visibleLayer = null;
            // Layers are sorted by MarkupLayerComparator, newest lastModified first. The map view
            // and its visible area are read again for each layer, and a missing view, area or
            // extent means that layer cannot match. Example: A (newer, off-screen) and B (older,
            // on-screen) sort as A, B; A fails the intersects test and B is chosen.
            for (Object element : (Iterable) CollectionsKt.sortedWith((Iterable) layers,
                    new MarkupLayerComparator())) {
                MarkupLayer layer = (MarkupLayer) element;

                MapView mapView2 = mainViewModel.getMapView();
                if (mapView2 != null) {
                    Geometry visibleArea = mapView2.getVisibleArea();
                    if (visibleArea != null) {
                        Envelope extent = visibleArea.getExtent();
                        if (extent != null
                                && GeometryEngine.intersects(layer.graphicsOverlay.getExtent(), extent)) {
                            visibleLayer = layer;
                            break;
                        }
                    }
                }
            }

            MarkupLayer layer = visibleLayer;

            // With no overlapping layer, the first layer in the store's unsorted order is used; an
            // empty list selects nothing.
            if (layer == null) {
                layer = (MarkupLayer) CollectionsKt.firstOrNull(layerList);
            }

            if (layer != null) {
                layerStore.selectLayer(layer);
            }
        }
    }
}
