/*
 * Binds a map-area download panel to a MapToolViewModel: the title, button text, subtitle and
 * several visibilities follow LiveData values on the model's mapTool, and two clicks call back
 * into that view model. Changes arrive through onFieldChange, one local id per LiveData, or
 * through setModel; each ORs a bit into dirtyFlags and requests a rebind. executeBindings then
 * snapshots the bits, reads only the values whose bits are set, re-registers those observers and
 * updates the matching views. Clicks go from the two ClickListener instances to handleClick, keyed
 * by source id.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.browse3.DownloadClickedContinuation;
import app.browse3.DownloadMapAreaViewModel;
import app.editing.CoroutineLauncher;
import app.portal.ArcGISMapKtKt;
import app.levelofdetail.MapToolViewModel;
import app.listeners.ClickListener;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;

public final class MapAreaPickerFragmentBindingImpl extends ActionBinding implements ClickListener.ClickHandler {
  /**
   * Views found by resource id rather than by binding tag. The value is the view's slot in the
   * 7-slot array from mapBindings, so slot 6 is the label and slots 0 to 5 are tagged views.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.level_of_detail_label, 6);
  }

  // views
  public final ProgressBar progressBar;

  /**
   * Source id 2, attached to actionButton; handleClick runs the download checks for it.
   */
  public final ClickListener primaryClickListener;

  /**
   * Source id 1, attached to subtitle; handleClick fires the cancel event for it.
   */
  public final ClickListener secondaryClickListener;

  // dirty flag
  public long dirtyFlags = -1;

  public MapAreaPickerFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private MapAreaPickerFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (MaterialTextView) bindings[1], (MaterialButton) bindings[4], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[3], (ConstraintLayout) bindings[2]);
    // Clears the layout tags that mapBindings used to locate these views.
    this.title.setTag(null);
    this.actionButton.setTag(null);
    this.actionLayout.setTag(null);
    this.subtitle.setTag(null);
    this.contentLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[5];
    this.progressBar.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be looked up from the
    // view later.
    root.setTag(R.id.dataBinding, this);
    primaryClickListener = new ClickListener(this, 2);
    secondaryClickListener = new ClickListener(this, 1);
    // Replaces the initial -1 in dirtyFlags with the full-rebind bit and schedules the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 is the full-rebind bit. It is part of every mask checked in executeBindings, and it
      // is the only bit that attaches the click listeners.
      dirtyFlags = 256L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Local ids 0 to 6 match the ids passed to updateLiveDataRegistration in executeBindings, and
    // each maps to one dirty bit from 0x1 up to 0x40; unknown ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelMapToolIsDownloading((LiveData) object, fieldId);
      case 1 :
        return onChangeModelMapToolDownloadMessage((LiveData) object, fieldId);
      case 2 :
        return onChangeModelMapToolBasemapStatus((LiveData) object, fieldId);
      case 3 :
        return onChangeModelMapToolHasMultipleScales((LiveData) object, fieldId);
      case 4 :
        return onChangeModelMapToolBasemapName((LiveData) object, fieldId);
      case 5 :
        return onChangeModelMapToolIsDownloaded((MutableLiveData) object, fieldId);
      case 6 :
        return onChangeModelMapToolFormattedScale((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModelMapToolIsDownloading(LiveData ModelMapToolIsDownloading, int fieldId) {
    // Only fieldId 0, a change of the whole LiveData value, marks the view dirty; any other id
    // returns false and requests no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelMapToolDownloadMessage(LiveData ModelMapToolDownloadMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelMapToolBasemapStatus(LiveData ModelMapToolBasemapStatus,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelMapToolHasMultipleScales(LiveData ModelMapToolHasMultipleScales,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelMapToolBasemapName(LiveData ModelMapToolBasemapName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 joins the download-message mask 0x1a2, so a change here recomputes the action layout
   * visibility.
   */
  private boolean onChangeModelMapToolIsDownloaded(MutableLiveData ModelMapToolIsDownloaded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelMapToolFormattedScale(LiveData ModelMapToolFormattedScale,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copies and clears dirtyFlags under the lock, so a change that lands while views are updating
   * sets fresh bits and causes another pass instead of being lost. Each value mask is that field's
   * own bit plus 0x80 (model replaced) and 0x100 (full rebind). Bits from 0x200 upward are set
   * only on the local copy and record which branch of a conditional was taken.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final MapToolViewModel model = this.model;
    DownloadMapAreaViewModel modelMapTool = null;
    int modelMapToolIsDownloadingActionButtonTint = 0;
    int modelMapToolIsDownloadingProgressBarVisibility = 0;
    boolean modelMapToolIsDownloadingActionButtonEnabled = false;
    boolean modelMapToolDownloadMessageIsNull = false;
    String modelMapToolBasemapStatus = null;
    int modelMapToolHasMultipleScalesVisibility = 0;
    String modelMapToolBasemapName = null;
    String modelMapToolFormattedScale = null;
    // 0x1ff covers every input bit. With a null model or mapTool every value stays at its null, 0
    // or false default.
    if ((dirtyFlags & 0x1ffL) != 0) {
      if (model != null) {
        // read model.mapTool
        modelMapTool = model.mapTool;
      }
      if ((dirtyFlags & 0x181L) != 0) {
        LiveData modelMapToolIsDownloading = null;
        if (modelMapTool != null) {
          // read model.mapTool.isDownloading
          modelMapToolIsDownloading = modelMapTool.isDownloading;
        }
        // Ties local id 0 to the current LiveData, replacing any earlier registration, so later
        // changes return through onFieldChange with that id.
        updateLiveDataRegistration(0, modelMapToolIsDownloading);
        // safeUnbox turns a null or unset value into false, so a missing isDownloading counts as
        // not downloading.
        boolean safeUnboxModelMapToolIsDownloading = ViewDataBinding.safeUnbox(modelMapToolIsDownloading != null ? (Boolean) modelMapToolIsDownloading.getValue() : null);
        if((dirtyFlags & 0x181L) != 0) {
          if(safeUnboxModelMapToolIsDownloading) {
              dirtyFlags |= 0x400L;
              dirtyFlags |= 0x1000L;
          }
          else {
              dirtyFlags |= 0x200L;
              dirtyFlags |= 0x800L;
          }
        }
        // While downloading, the button gets the disabled tint and is disabled, and the progress
        // bar is VISIBLE. Otherwise the button gets the primary tint and is enabled, and the
        // progress bar is GONE.
        modelMapToolIsDownloadingActionButtonTint = ViewDataBinding.getColorFromResource(actionButton, ((safeUnboxModelMapToolIsDownloading) ? (R.color.download_button_disabled) : (R.color.color_primary)));
        modelMapToolIsDownloadingProgressBarVisibility = ((safeUnboxModelMapToolIsDownloading) ? (View.VISIBLE) : (View.GONE));
        modelMapToolIsDownloadingActionButtonEnabled = ViewDataBinding.safeUnbox(!safeUnboxModelMapToolIsDownloading);
      }
      if ((dirtyFlags & 0x1a2L) != 0) {
        LiveData modelMapToolDownloadMessage = null;
        if (modelMapTool != null) {
          // read model.mapTool.downloadMessage
          modelMapToolDownloadMessage = modelMapTool.downloadMessage;
        }
        updateLiveDataRegistration(1, modelMapToolDownloadMessage);
        // read (model.mapTool.downloadMessage) == (null)
        modelMapToolDownloadMessageIsNull = (modelMapToolDownloadMessage != null ? (String) modelMapToolDownloadMessage.getValue() : null) == null;
        // The null check picks one of two branch bits; 0x4000, meaning the message is null, later
        // gates the read of isDownloaded.
        if((dirtyFlags & 0x1a2L) != 0) {
          if(modelMapToolDownloadMessageIsNull) {
              dirtyFlags |= 0x4000L;
          }
          else {
              dirtyFlags |= 0x2000L;
          }
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {
        LiveData modelMapToolBasemapStatusData = null;
        if (modelMapTool != null) {
          // read model.mapTool.basemapStatus
          modelMapToolBasemapStatusData = modelMapTool.basemapStatus;
        }
        updateLiveDataRegistration(2, modelMapToolBasemapStatusData);
        if (modelMapToolBasemapStatusData != null) {
          modelMapToolBasemapStatus = (String) modelMapToolBasemapStatusData.getValue();
        }
      }
      if ((dirtyFlags & 0x188L) != 0) {
        LiveData modelMapToolHasMultipleScales = null;
        if (modelMapTool != null) {
          // read model.mapTool.hasMultipleScales
          modelMapToolHasMultipleScales = modelMapTool.hasMultipleScales;
        }
        updateLiveDataRegistration(3, modelMapToolHasMultipleScales);
        boolean safeUnboxModelMapToolHasMultipleScales = ViewDataBinding.safeUnbox(modelMapToolHasMultipleScales != null ? (Boolean) modelMapToolHasMultipleScales.getValue() : null);
        if((dirtyFlags & 0x188L) != 0) {
          if(safeUnboxModelMapToolHasMultipleScales) {
              dirtyFlags |= 0x10000L;
          }
          else {
              dirtyFlags |= 0x8000L;
          }
        }
        // contentLayout is shown only when hasMultipleScales is true; null or false hides it with
        // GONE, so it takes no space.
        modelMapToolHasMultipleScalesVisibility = ((safeUnboxModelMapToolHasMultipleScales) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x190L) != 0) {
        LiveData modelMapToolBasemapNameData = null;
        if (modelMapTool != null) {
          // read model.mapTool.basemapName
          modelMapToolBasemapNameData = modelMapTool.basemapName;
        }
        updateLiveDataRegistration(4, modelMapToolBasemapNameData);
        if (modelMapToolBasemapNameData != null) {
          modelMapToolBasemapName = (String) modelMapToolBasemapNameData.getValue();
        }
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
        LiveData modelMapToolFormattedScaleData = null;
        if (modelMapTool != null) {
          // read model.mapTool.formattedScale
          modelMapToolFormattedScaleData = modelMapTool.formattedScale;
        }
        // Uses id 6. Id 5 belongs to isDownloaded, which is registered further down and only when
        // the message is null.
        updateLiveDataRegistration(6, modelMapToolFormattedScaleData);
        if (modelMapToolFormattedScaleData != null) {
          modelMapToolFormattedScale = (String) modelMapToolFormattedScaleData.getValue();
        }
      }
    }
    // only read when the download message is null
    boolean modelMapToolActionLayoutVisible = false;
    // Runs only on the message-null branch, so isDownloaded is read and registered only while
    // downloadMessage holds no value.
    if ((dirtyFlags & 0x4000L) != 0) {
      LiveData modelMapToolIsDownloaded = null;
      if (modelMapTool != null) {
        // read model.mapTool.isDownloaded
        modelMapToolIsDownloaded = modelMapTool.isDownloaded;
      }
      updateLiveDataRegistration(5, modelMapToolIsDownloaded);
      // The candidate is true when isDownloaded is false or null.
      modelMapToolActionLayoutVisible = !ViewDataBinding.safeUnbox(modelMapToolIsDownloaded != null ? (Boolean) modelMapToolIsDownloaded.getValue() : null);
    }
    int modelMapToolActionLayoutVisibility = 0;
    if ((dirtyFlags & 0x1a2L) != 0) {
      // Any non-null message hides the layout whatever isDownloaded holds. Example: message null
      // and isDownloaded false gives VISIBLE; message null and isDownloaded true gives GONE; any
      // message gives GONE.
      if (!modelMapToolDownloadMessageIsNull) {
        modelMapToolActionLayoutVisible = false;
      }
      if((dirtyFlags & 0x1a2L) != 0) {
        if(modelMapToolActionLayoutVisible) {
            dirtyFlags |= 0x40000L;
        }
        else {
            dirtyFlags |= 0x20000L;
        }
      }
      modelMapToolActionLayoutVisibility = ((modelMapToolActionLayoutVisible) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x190L) != 0) {
      TextViewBindingAdapter.setText(this.title, modelMapToolBasemapName);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      // View.setBackgroundTintList exists only from API 21, so older devices keep the original
      // tint and only get the enabled state and progress visibility.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.actionButton.setBackgroundTintList(ColorStateList.valueOf(modelMapToolIsDownloadingActionButtonTint));
      }
      this.actionButton.setEnabled(modelMapToolIsDownloadingActionButtonEnabled);
      this.progressBar.setVisibility(modelMapToolIsDownloadingProgressBarVisibility);
    }
    // Listeners are attached only on a full rebind, not on a model change, because the handlers
    // read this.model when the click happens.
    if ((dirtyFlags & 0x100L) != 0) {
      this.actionButton.setOnClickListener(this.primaryClickListener);
      this.subtitle.setOnClickListener(this.secondaryClickListener);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, modelMapToolBasemapStatus);
    }
    // The mask includes isDownloaded's bit 0x20, so a change to either the message or isDownloaded
    // reapplies the visibility.
    if ((dirtyFlags & 0x1a2L) != 0) {
      this.actionLayout.setVisibility(modelMapToolActionLayoutVisibility);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      TextViewBindingAdapter.setText(this.subtitle, modelMapToolFormattedScale);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      this.contentLayout.setVisibility(modelMapToolHasMultipleScalesVisibility);
    }
  }
  // Listener Stub Implementations
  @Override
  public void handleClick(final View view, final int sourceId) {
    // Each case re-reads model and mapTool at click time and does nothing if either is null.
    switch(sourceId) {
      case 1: {
        MapToolViewModel model = this.model;
        if (model != null) {
          DownloadMapAreaViewModel modelMapTool = model.mapTool;
          if (modelMapTool != null) {
            CoroutineLauncher.trigger(modelMapTool.mutableCancelEvent);
          }
        }
        break;
      }
      case 2: {
        MapToolViewModel model = this.model;
        if (model != null) {
          DownloadMapAreaViewModel modelMapTool = model.mapTool;
          if (modelMapTool != null) {
            ArcGISMap map = (ArcGISMap) modelMapTool.map.getValue();
            // A click while isDownloading holds TRUE is ignored; a null value does not block it.
            if (map != null && !Intrinsics.areEqual(modelMapTool.isDownloading.getValue(), Boolean.TRUE)) {
              ArrayList list = ArcGISMapKtKt.getFeatureLayers(map);
              boolean hasFailedLayer = false;
              // Stops at the first feature layer whose load status is FAILED_TO_LOAD; an empty
              // list leaves hasFailedLayer false.
              if (!list.isEmpty()) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                  if (((FeatureLayer) iterator.next()).getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
                    hasFailedLayer = true;
                    break;
                  }
                }
              }
              // Download starts only when no layer failed, hasFeatureLayersToDownload() is false
              // and canDownload() is true; if only canDownload() is false, nothing happens. A
              // failed layer, or hasFeatureLayersToDownload() being true, shows the
              // unsupported-layers error instead.
              if (!hasFailedLayer && !modelMapTool.hasFeatureLayersToDownload()) {
                if (modelMapTool.canDownload()) {
                  modelMapTool.onDownloadClicked(map);
                }
              } else {
                modelMapTool.showUnsupportedLayersError(map);
              }
            }
          }
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 4 is the only one accepted; any other id returns false and changes nothing.
    if (4 == variableId) {
        setModel((MapToolViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(MapToolViewModel Model) {
    this.model = Model;
    synchronized(this) {
      // 0x80 is in every value mask, so a new model rereads each LiveData from the new mapTool and
      // re-registers its observer; isDownloaded is still read only while the message is null.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  }
