/*
 * Binds the offline-area map screen's views to a DownloadMapAreaViewModel through nine LiveData
 * sources and sends three button clicks back to the model. An observed LiveData change arrives in
 * onFieldChange, which sets that source's dirty bit. setViewModel sets 0x200 and invalidateAll
 * sets 0x400, and both bits are part of every source mask, so either one re-reads and re-registers
 * every source. executeBindings then reads only the sources whose bits are dirty, records the
 * branches it chose in higher bits of its local flag copy, and writes only the views those bits
 * touch. The constructor's invalidateAll call schedules the first full pass.
 */
package app.databinding;

import app.editing.CoroutineLauncher;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.ViewBindingAdapters;
import app.listeners.ClickListener;
import app.map.MapViewModel;
import app.browse3.DownloadMapAreaViewModel;
import app.browse3.GpsToolClickContinuation;
import androidx.databinding.adapters.TextViewBindingAdapter;
import offline.analytics.OfflineEvent;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.browse.ondemand.MapAreaConstrainingView;
import com.esri.mapping.tools.compass.MapViewCompassButton;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Both the views passed up to MapMainBinding and the layouts this class declares itself are cast
 * from one bindings array, which the public constructor builds.
 */
@SuppressWarnings("unchecked")
public final class OfflineAreaBinding extends MapMainBinding implements ClickListener.ClickHandler {

  /**
   * Maps layout view ids to slots 15 through 27 of the 28-slot bindings array. mapBindings fills
   * slots 0 through 14 without this table.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
      viewIdIndexes.put(com.esri.fieldmaps.R.id.actionsBottomNavigationView, 26);
      viewIdIndexes.put(com.esri.fieldmaps.R.id.bottom_sheet_fragment, 27);
      viewIdIndexes.put(com.esri.fieldmaps.R.id.pan_zoom_banner, 15);
      viewIdIndexes.put(com.esri.fieldmaps.R.id.textView2, 16);
      viewIdIndexes.put(com.esri.fieldmaps.R.id.divider, 17);
      viewIdIndexes.put(com.esri.fieldmaps.R.id.progressBar, 18);
      viewIdIndexes.put(com.esri.fieldmaps.R.id.loadErrorImage, 19);
      viewIdIndexes.put(com.esri.fieldmaps.R.id.secureBasemapErrorImage, 20);
      viewIdIndexes.put(com.esri.fieldmaps.R.id.secureBasemapErrorTitle, 21);
      viewIdIndexes.put(com.esri.fieldmaps.R.id.softExpiryImage, 22);
      viewIdIndexes.put(com.esri.fieldmaps.R.id.softExpiryTitle, 23);
      viewIdIndexes.put(com.esri.fieldmaps.R.id.softExpirySubtitle, 24);
      viewIdIndexes.put(com.esri.fieldmaps.R.id.separator, 25);
  }

  public final ConstraintLayout bannerLayout;

  // views
  public final ConstraintLayout panelLayout;


  public final MapAreaConstrainingView mapAreaView;

  public final ConstraintLayout errorLayout;

  public final ConstraintLayout offlineHintLayout;

  public final ConstraintLayout controlsLayout;

  public final ConstraintLayout loadingLayout;

  /**
   * Click listener with source id 1, attached to currentLocationButton; handleClick switches on
   * that id.
   */
  public final ClickListener mCallback364;

  /**
   * Click listener with source id 3, attached to dismissErrorButton.
   */
  public final ClickListener mCallback366;

  /**
   * Click listener with source id 2, attached to reloadButton.
   */
  public final ClickListener mCallback365;

  /**
   * Builds the view array once with mapBindings and hands it to the private constructor, so the
   * superclass and this class take their views from the same array.
   */
  public OfflineAreaBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIdIndexes));
  }
  private OfflineAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast must match the view type at that slot in the layout, or a ClassCastException is
      // thrown here during construction.
      super(bindingComponent, root
        , (BottomNavigationView) bindings[26]
        , (MapViewCompassButton) bindings[5]
        , (Button) bindings[13]
        , (View) bindings[17]
        , (FloatingActionButton) bindings[4]
        , (MaterialTextView) bindings[9]
        , (MaterialTextView) bindings[8]
        , (Toolbar) bindings[14]
        , (MapView) bindings[1]
        , (ConstraintLayout) bindings[15]
        , (Button) bindings[11]
        , (View) bindings[25]
        );
        this.compassButton.setTag(null);
        this.dismissErrorButton.setTag(null);
        this.currentLocationButton.setTag(null);
        this.titleText.setTag(null);
        this.errorTitleText.setTag(null);
        this.toolbar.setTag(null);
        this.mapView.setTag(null);
        // This class's own layouts come from slots 0, 10, 12, 2, 3, 6 and 7, and get the same tag
        // reset as the inherited views above.
        this.panelLayout = (ConstraintLayout) bindings[0];
        this.panelLayout.setTag(null);
        this.loadingLayout = (ConstraintLayout) bindings[10];
        this.loadingLayout.setTag(null);
        this.errorLayout = (ConstraintLayout) bindings[12];
        this.errorLayout.setTag(null);
        this.mapAreaView = (MapAreaConstrainingView) bindings[2];
        this.mapAreaView.setTag(null);
        this.controlsLayout = (ConstraintLayout) bindings[3];
        this.controlsLayout.setTag(null);
        this.offlineHintLayout = (ConstraintLayout) bindings[6];
        this.offlineHintLayout.setTag(null);
        this.bannerLayout = (ConstraintLayout) bindings[7];
        this.bannerLayout.setTag(null);
        this.reloadButton.setTag(null);
        // Lets the binding be found again from its root view; this has to come before invalidateAll(), which
        // asks for the first rebind.
        root.setTag(com.esri.fieldmaps.R.id.dataBinding, this);
        // listeners
        this.mCallback364 = new ClickListener(this, 1);
        this.mCallback365 = new ClickListener(this, 2);
        this.mCallback366 = new ClickListener(this, 3);
        // Replaces the all-ones initial value of mDirtyFlags with 0x400 alone. Because 0x400 is in
        // every mask, the first executeBindings still writes every view.
        invalidateAll();
    }

  @Override
  public final void executeBindings() {
      // Takes and clears the pending flags under the lock, so a change reported during this pass
      // sets fresh bits for the next pass rather than being lost.
      long dirtyFlags = 0;
      synchronized (this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      // The model is read once into a local. With a null model every LiveData stays null, Booleans
      // unbox to false and strings stay null, so views get their false or empty state instead of
      // failing.
      DownloadMapAreaViewModel viewModel = this.viewModel;
      Drawable viewModelMapPreviewGetValue = null;
      Rect downloadRect = null;
      LiveData viewModelIsOffline = null;
      Boolean viewModelIsOfflineGetValue = null;
      boolean viewModelIsOfflineBoolean = false;
      int viewModelIsLoadingViewVisibility = 0;
      int viewModelCanStartDownloadViewVisibility = 0;
      String viewModelTitleGetValue = null;
      int viewModelTitleViewVisibility = 0;
      boolean viewModelTitleIsNull = false;
      String errorTitle = null;
      int viewModelHasErrorViewGONEViewVISIBLE = 0;
      int viewModelHasErrorViewVISIBLEViewGONE = 0;
      Boolean viewModelHasErrorGetValue = null;
      LiveData viewModelHasError = null;

      // 0x7ff covers the nine source bits 0x1 to 0x100 plus 0x200 and 0x400. Bits above 0x400 are
      // set only inside this method, on the local copy.
      if ((dirtyFlags & 0x7ffL) != 0) {

          // Each source block follows one pattern: its mask is its own bit plus 0x200 and 0x400
          // (here 0x601 for mapPreview). It re-registers the observer for its local field id, so a
          // replaced model's LiveData is watched instead of the old one, then reads the current
          // value.
          if ((dirtyFlags & 0x601L) != 0) {
              LiveData viewModelMapPreview = null;
              if (viewModel != null) {
                  // The LiveData registered for field 0 is the value held by mapPreview, not
                  // mapPreview itself.
                  viewModelMapPreview = (MediatorLiveData) viewModel.mapPreview.getValue();
              }
              updateLiveDataRegistration(0, viewModelMapPreview);

              if (viewModelMapPreview != null) {
                  viewModelMapPreviewGetValue = (Drawable) viewModelMapPreview.getValue();
              }
          }
          if ((dirtyFlags & 0x602L) != 0) {
              LiveData viewModelDownloadRect = null;
              if (viewModel != null) {
                  viewModelDownloadRect = viewModel.downloadRect;
              }
              updateLiveDataRegistration(1, viewModelDownloadRect);

              if (viewModelDownloadRect != null) {
                  downloadRect = (Rect) viewModelDownloadRect.getValue();
              }
          }
          if ((dirtyFlags & 0x60cL) != 0) {
              if (viewModel != null) {
                  viewModelIsOffline = viewModel.isOffline;
              }
              updateLiveDataRegistration(2, viewModelIsOffline);

              if (viewModelIsOffline != null) {
                  viewModelIsOfflineGetValue = (Boolean) viewModelIsOffline.getValue();
              }
              // safeUnbox turns a null Boolean, whether from no model, no LiveData or no value
              // yet, into false.
              viewModelIsOfflineBoolean = ViewDataBinding.safeUnbox(viewModelIsOfflineGetValue);
              // Records the chosen branch: 0x1000000 when offline, 0x800000 when not. The 0x800000
              // bit later decides whether isOnline is read at all.
              if ((dirtyFlags & 0x60cL) != 0) {
                  if (viewModelIsOfflineBoolean) {
                          dirtyFlags |= 0x1000000L;
                  }
                  else {
                          dirtyFlags |= 0x800000L;
                  }
              }
          }
          if ((dirtyFlags & 0x610L) != 0) {
              LiveData viewModelIsLoading = null;
              if (viewModel != null) {
                  viewModelIsLoading = viewModel.isLoading;
              }
              updateLiveDataRegistration(4, viewModelIsLoading);

              boolean viewModelIsLoadingBoolean = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
              if ((dirtyFlags & 0x610L) != 0) {
                  dirtyFlags |= viewModelIsLoadingBoolean ? 0x400000L : 0x200000L;
              }
              viewModelIsLoadingViewVisibility = viewModelIsLoadingBoolean ? View.VISIBLE : View.GONE;
          }
          if ((dirtyFlags & 0x620L) != 0) {
              LiveData viewModelCanStartDownload = null;
              if (viewModel != null) {
                  viewModelCanStartDownload = viewModel.canStartDownload;
              }
              updateLiveDataRegistration(5, viewModelCanStartDownload);

              boolean viewModelCanStartDownloadBoolean = ViewDataBinding.safeUnbox(viewModelCanStartDownload != null ? (Boolean) viewModelCanStartDownload.getValue() : null);
              if ((dirtyFlags & 0x620L) != 0) {
                  dirtyFlags |= viewModelCanStartDownloadBoolean ? 0x100000000L : 0x80000000L;
              }
              viewModelCanStartDownloadViewVisibility = viewModelCanStartDownloadBoolean ? View.VISIBLE : View.GONE;
          }
          // The title feeds three masks: 0x640 for the banner and title text, 0x644 for the
          // current-location button (which also needs isOffline) and 0x740 for the map view (which
          // also needs hasError). 0x744 is their union.
          if ((dirtyFlags & 0x744L) != 0) {
              LiveData viewModelTitle = null;
              if (viewModel != null) {
                  viewModelTitle = viewModel.title;
              }
              updateLiveDataRegistration(6, viewModelTitle);

              if (viewModelTitle != null) {
                  viewModelTitleGetValue = (String) viewModelTitle.getValue();
              }

              if ((dirtyFlags & 0x640L) != 0) {
                  boolean viewModelTitleNotNull = viewModelTitleGetValue != null;
                  if ((dirtyFlags & 0x640L) != 0) {
                      dirtyFlags |= viewModelTitleNotNull ? 0x1000L : 0x800L;
                  }
                  viewModelTitleViewVisibility = viewModelTitleNotNull ? View.VISIBLE : View.GONE;
              }

              // A null title sets 0x100000 and 0x10000000, which make the later blocks read
              // isOffline and hasError even when only the title changed. A non-null title sets the
              // opposite bits, and those extra values are then not needed because the title alone
              // decides both results.
              viewModelTitleIsNull = viewModelTitleGetValue == null;
              if ((dirtyFlags & 0x644L) != 0) {
                  if (viewModelTitleIsNull) {
                          dirtyFlags |= 0x100000L;
                  }
                  else {
                          dirtyFlags |= 0x80000L;
                  }
              }
              if ((dirtyFlags & 0x740L) != 0) {
                  if (viewModelTitleIsNull) {
                          dirtyFlags |= 0x10000000L;
                  }
                  else {
                          dirtyFlags |= 0x8000000L;
                  }
              }
          }
          if ((dirtyFlags & 0x680L) != 0) {
              LiveData viewModelIsMapExpired = null;
              if (viewModel != null) {
                  viewModelIsMapExpired = viewModel.isMapExpired;
              }
              updateLiveDataRegistration(7, viewModelIsMapExpired);

              boolean viewModelIsMapExpiredBoolean = ViewDataBinding.safeUnbox(viewModelIsMapExpired != null ? (Boolean) viewModelIsMapExpired.getValue() : null);
              if ((dirtyFlags & 0x680L) != 0) {
                  dirtyFlags |= viewModelIsMapExpiredBoolean ? 0x400000000L : 0x200000000L;
              }
              // Picks the error heading: the expired-map title when isMapExpired is true, and the
              // general load-error title otherwise, including when the value or model is null.
              Resources resources = this.errorTitleText.getResources();
              errorTitle = resources.getString(viewModelIsMapExpiredBoolean
                      ? com.esri.fieldmaps.R.string.load_map_expired_error_title
                      : com.esri.fieldmaps.R.string.load_map_error_title);
          }
          if ((dirtyFlags & 0x700L) != 0) {
              if (viewModel != null) {
                  viewModelHasError = viewModel.hasError;
              }
              updateLiveDataRegistration(8, viewModelHasError);

              if (viewModelHasError != null) {
                  viewModelHasErrorGetValue = (Boolean) viewModelHasError.getValue();
              }
              boolean viewModelHasErrorBoolean = ViewDataBinding.safeUnbox(viewModelHasErrorGetValue);
              if ((dirtyFlags & 0x700L) != 0) {
                  if (viewModelHasErrorBoolean) {
                          dirtyFlags |= 0x10000L;
                          dirtyFlags |= 0x40000000L;
                  }
                  else {
                          dirtyFlags |= 0x8000L;
                          dirtyFlags |= 0x20000000L;
                  }
              }
              // The two visibilities are opposites. With an error, errorLayout is VISIBLE and
              // controlsLayout GONE; without one, the reverse.
              viewModelHasErrorViewGONEViewVISIBLE = viewModelHasErrorBoolean ? View.GONE : View.VISIBLE;
              viewModelHasErrorViewVISIBLEViewGONE = viewModelHasErrorBoolean ? View.VISIBLE : View.GONE;
          }
      }
      // values needed only when the title is missing are read here
      if ((dirtyFlags & 0x100000L) != 0) {
          // Example: only the title changed to null, so the flags hold 0x40 and the 0x60c block
          // above did not run. Bit 0x100000, set under mask 0x644, brings isOffline in here and
          // registers its observer as field 2.
          if (viewModel != null) {
              viewModelIsOffline = viewModel.isOffline;
          }
          updateLiveDataRegistration(2, viewModelIsOffline);

          viewModelIsOfflineBoolean = ViewDataBinding.safeUnbox(viewModelIsOffline != null ? (Boolean) viewModelIsOffline.getValue() : viewModelIsOfflineGetValue);
          if ((dirtyFlags & 0x60cL) != 0) {
              if (viewModelIsOfflineBoolean) {
                      dirtyFlags |= 0x1000000L;
              }
              else {
                      dirtyFlags |= 0x800000L;
              }
          }
      }
      boolean viewModelHasErrorNot = false;
      // Same pattern for hasError: bit 0x10000000 is set only when the title is null under mask
      // 0x740, so hasError is read here even if only the title changed.
      if ((dirtyFlags & 0x10000000L) != 0) {
          if (viewModel != null) {
              viewModelHasError = viewModel.hasError;
          }
          updateLiveDataRegistration(8, viewModelHasError);

          boolean viewModelHasErrorBoolean = ViewDataBinding.safeUnbox(viewModelHasError != null ? (Boolean) viewModelHasError.getValue() : viewModelHasErrorGetValue);
          if ((dirtyFlags & 0x700L) != 0) {
              if (viewModelHasErrorBoolean) {
                      dirtyFlags |= 0x10000L;
                      dirtyFlags |= 0x40000000L;
              }
              else {
                      dirtyFlags |= 0x8000L;
                      dirtyFlags |= 0x20000000L;
              }
          }
          // When the title is non-null this stays false. That is harmless, because showMapView is
          // already false on the title alone.
          viewModelHasErrorNot = !viewModelHasErrorBoolean;
      }
      int currentLocationViewVisibility = View.VISIBLE;
      if ((dirtyFlags & 0x644L) != 0) {
          // Example: a null title with isOffline true gives VISIBLE. Any non-null title, or
          // isOffline false or null, gives GONE.
          boolean showCurrentLocation = viewModelTitleIsNull && viewModelIsOfflineBoolean;
          if ((dirtyFlags & 0x644L) != 0) {
              dirtyFlags |= showCurrentLocation ? 0x4000L : 0x2000L;
          }
          currentLocationViewVisibility = showCurrentLocation ? View.VISIBLE : View.GONE;
      }
      int mapViewVisibility = View.VISIBLE;
      if ((dirtyFlags & 0x740L) != 0) {
          // The map view shows only with no title and no error. A null title with hasError false
          // gives VISIBLE; a null title with hasError true, or any title, gives GONE.
          boolean showMapView = viewModelTitleIsNull && viewModelHasErrorNot;
          if ((dirtyFlags & 0x740L) != 0) {
              dirtyFlags |= showMapView ? 0x40000L : 0x20000L;
          }
          mapViewVisibility = showMapView ? View.VISIBLE : View.GONE;
      }
      boolean viewModelIsOnlineNot = false;
      // isOnline is read and registered as field 3 only when isOffline was false, since an offline
      // state already hides the hint on its own.
      if ((dirtyFlags & 0x800000L) != 0) {
          LiveData viewModelIsOnline = null;
          if (viewModel != null) {
              viewModelIsOnline = viewModel.isOnline;
          }
          updateLiveDataRegistration(3, viewModelIsOnline);

          viewModelIsOnlineNot = !ViewDataBinding.safeUnbox(viewModelIsOnline != null ? (Boolean) viewModelIsOnline.getValue() : null);
      }
      int offlineHintViewVisibility = View.VISIBLE;
      if ((dirtyFlags & 0x60cL) != 0) {
          // The hint shows only when isOffline is false and isOnline is true. isOffline true, or
          // isOnline false or null (unboxed to false), gives GONE.
          boolean hideOfflineHint = viewModelIsOfflineBoolean || viewModelIsOnlineNot;
          if ((dirtyFlags & 0x60cL) != 0) {
              dirtyFlags |= hideOfflineHint ? 0x4000000L : 0x2000000L;
          }
          offlineHintViewVisibility = hideOfflineHint ? View.GONE : View.VISIBLE;
      }
      // Bit 0x400 is set only by invalidateAll(), so listeners, the compass link and window insets are
      // applied once for each full rebind.
      if ((dirtyFlags & 0x400L) != 0) {

        this.compassButton.setMapView(this.mapView);
        this.dismissErrorButton.setOnClickListener(this.mCallback366);
        this.currentLocationButton.setOnClickListener(this.mCallback364);
        ViewBindingAdapters.applyWindowInsets(this.toolbar, true, false);
        ViewBindingAdapters.applyWindowInsets(this.panelLayout, false, true);
        this.reloadButton.setOnClickListener(this.mCallback365);
      }
      if ((dirtyFlags & 0x601L) != 0) {

          // The mapPreview drawable becomes currentLocationButton's image. A null value clears the
          // image.
          this.currentLocationButton.setImageDrawable(viewModelMapPreviewGetValue);
      }
      if ((dirtyFlags & 0x644L) != 0) {

          this.currentLocationButton.setVisibility(currentLocationViewVisibility);
      }
      if ((dirtyFlags & 0x640L) != 0) {

          TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
          // The banner is VISIBLE exactly when a title exists; the text written just above is that
          // same title, null when absent.
          this.bannerLayout.setVisibility(viewModelTitleViewVisibility);
      }
      if ((dirtyFlags & 0x680L) != 0) {

          TextViewBindingAdapter.setText(this.errorTitleText, errorTitle);
      }
      if ((dirtyFlags & 0x740L) != 0) {

          this.mapView.setVisibility(mapViewVisibility);
      }
      if ((dirtyFlags & 0x610L) != 0) {

          this.loadingLayout.setVisibility(viewModelIsLoadingViewVisibility);
      }
      if ((dirtyFlags & 0x700L) != 0) {

          this.errorLayout.setVisibility(viewModelHasErrorViewVISIBLEViewGONE);
          this.controlsLayout.setVisibility(viewModelHasErrorViewGONEViewVISIBLE);
      }
      if ((dirtyFlags & 0x620L) != 0) {

          this.mapAreaView.setVisibility(viewModelCanStartDownloadViewVisibility);
      }
      if ((dirtyFlags & 0x602L) != 0) {

          // Written whenever 0x602 is dirty, even as null when the model or value is missing.
          this.mapAreaView.setConstrainingRect(downloadRect);
      }
      if ((dirtyFlags & 0x60cL) != 0) {

          this.offlineHintLayout.setVisibility(offlineHintViewVisibility);
      }
    }

    /**
     * True while any bit of mDirtyFlags is set, that is between a change report, setViewModel or
     * invalidateAll and the next executeBindings that clears the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs 0x400. Every mask includes that bit, so any pending bits it
            // overwrites are still covered.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Called by the base when an observed LiveData changes. localFieldId is the id passed to
     * updateLiveDataRegistration, so 0 to 8 map to mapPreview, downloadRect, isOffline, isOnline,
     * isLoading, canStartDownload, title, isMapExpired and hasError. A true result marks a rebind
     * as needed; unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return localFieldViewModelMapPreviewObserver((MediatorLiveData) object, fieldId);
            case 1 :
                return localFieldViewModelDownloadRectObserver((LiveData) object, fieldId);
            case 2 :
                return localFieldViewModelIsOffline((MutableLiveData) object, fieldId);
            case 3 :
                return localFieldViewModelIsOnlineObserver((LiveData) object, fieldId);
            case 4 :
                return localFieldViewModelIsLoadingObserver((LiveData) object, fieldId);
            case 5 :
                return localFieldViewModelCanStartDownloadObserver((MediatorLiveData) object, fieldId);
            case 6 :
                return localFieldViewModelTitleObserver((LiveData) object, fieldId);
            case 7 :
                return localFieldViewModelIsMapExpiredObserver((LiveData) object, fieldId);
            case 8 :
                return localFieldViewModelHasErrorObserver((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler from here on sets its source's own bit, 0x1 through 0x100 in field-id order,
     * only for fieldId 0, the id LiveData changes arrive with. Any other fieldId returns false and
     * leaves the flags alone.
     */
    private boolean localFieldViewModelMapPreviewObserver(MediatorLiveData viewModelMapPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean localFieldViewModelDownloadRectObserver(LiveData viewModelDownloadRect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean localFieldViewModelIsOffline(MutableLiveData viewModelIsOffline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean localFieldViewModelIsOnlineObserver(LiveData viewModelIsOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean localFieldViewModelIsLoadingObserver(LiveData viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean localFieldViewModelCanStartDownloadObserver(MediatorLiveData viewModelCanStartDownload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean localFieldViewModelTitleObserver(LiveData viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean localFieldViewModelIsMapExpiredObserver(LiveData viewModelIsMapExpired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean localFieldViewModelHasErrorObserver(MutableLiveData viewModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable. Any other id returns false so the caller knows
        // the variable was not taken. The cast throws if a non-null value is not a
        // DownloadMapAreaViewModel.
        if (4 == variableId) {
            setViewModel((DownloadMapAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(DownloadMapAreaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x200 is in every source mask but not in the one-time 0x400 block. So a new model
            // re-registers all nine observers and refreshes the views, without re-attaching
            // listeners, the compass link or insets.
            mDirtyFlags |= 0x200L;
        }
        // Tells property listeners on this binding that variable 4, the view model, has changed.
        notifyPropertyChanged(4);
        super.j0();
    }

    /**
     * The source ids come from the ClickListener fields: 1 is current location, 2 is reload and 3
     * is dismiss error. With no view model set, each click does nothing.
     */
    @Override
    public final void handleClick(View view, int sourceId) {
        switch(sourceId) {
            case 1: {
                DownloadMapAreaViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    // Starts GpsToolClickContinuation in the view model's coroutine scope, then
                    // records the current-location analytics event.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new GpsToolClickContinuation(viewModel, null), 3);
                    OfflineEvent.OfflineAreaCurrentLocation.track();
                }
                break;
            }
            case 3: {
                MapViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    // Dismissing the error makes two model calls in this order: the hasError
                    // update, then saveMapInfo.
                    viewModel.hasError.k(Boolean.FALSE);
                    viewModel.saveMapInfo();
                }
                break;
            }
            case 2: {
                MapViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    // Reload hands straight to the model; the loading and error views change only
                    // through the LiveData it updates.
                    viewModel.reloadMap();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
