/*
 * Binds a DownloadBasemapViewModel to the basemap status panel views and turns a tap on the title
 * view into a dismiss or a retry. Each of six LiveData properties is observed under a local id
 * from 0 to 5. When one changes, onFieldChange sets its dirty bit and the library schedules a
 * rebind. executeBindings then takes and clears all bits under the lock, rereads only the affected
 * properties and writes text, visibility and progress. setViewModel and invalidateAll set bits
 * 0x40 and 0x80, which are in every property's mask, so either one makes the pass reread all six.
 */
package app.databinding;

import app.basemap.DownloadBasemapViewModel;
import app.download.DownloadError;
import app.editing.CoroutineLauncher;
import app.listeners.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class DownloadingBasemapBindingImpl extends BasemapStatusBaseBinding implements ClickListener.ClickHandler {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80; every
     * read and write in this class happens inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    /**
     * Created once with source id 1; handleClick ignores the id because this is the only callback,
     * and executeBindings attaches it to titleText.
     */
    public final ClickListener refreshClickCallback;

    /**
     * Maps layout ids of views that have no binding expression to slots 7 to 11 of the 12-slot
     * array that mapBindings fills; the toolbar (8) and separator (9) come from it, while slots 0
     * to 6 come from tagged views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.downloading_basemap_appbar_layout, 7);
        viewIdMap.put(R.id.downloading_basemap_toolbar, 8);
        viewIdMap.put(R.id.downloading_basemap_toolbar_separator, 9);
        viewIdMap.put(R.id.downloading_basemap_symbol_layout, 10);
        viewIdMap.put(R.id.downloading_basemap_status_layout, 11);
    }

    public DownloadingBasemapBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills the array by tag index or through
        // viewIdMap; the private constructor then picks the views out by those indexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIdMap));
    }

    private DownloadingBasemapBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (MaterialTextView) views[6], (ImageView) views[2], (CircularProgressIndicator) views[1], (MaterialTextView) views[5], (MaterialTextView) views[4], (MaterialTextView) views[3], (MaterialToolbar) views[8], (View) views[9]);
        // Clears the binding tags that mapBindings used to find these views; the root layout at
        // index 0 is cleared as well.
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.progressIndicator.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryText.setTag(null);
        this.valueText.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding can recover it
        // from that view.
        view.setTag(R.id.dataBinding, this);
        // Must be assigned before invalidateAll, because the rebind it requests attaches this
        // callback when bit 0x80 is set.
        this.refreshClickCallback = new ClickListener(this, 1);
        // Sets only bit 0x80, which every mask in executeBindings includes, so the first pass
        // binds every view and the click listener.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0
        // statusMessage, 1 titleText, 2 detailMessage, 3 progressMessage, 4 actionLabel, 5
        // progress; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatusMessage((LiveData<String>) observable, fieldId);
            case 1:
                return onChangeViewModelTitleText((LiveData<Boolean>) observable, fieldId);
            case 2:
                return onChangeViewModelDetailMessage((LiveData<String>) observable, fieldId);
            case 3:
                return onChangeViewModelProgressMessage((LiveData<String>) observable, fieldId);
            case 4:
                return onChangeViewModelActionLabel((LiveData<String>) observable, fieldId);
            case 5:
                return onChangeViewModelProgress((MediatorLiveData) observable, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelStatusMessage(LiveData<String> viewModelStatusMessage, int fieldId) {
        // Each handler ORs in one bit, so changes that arrive before the next pass accumulate;
        // returning true makes ViewDataBinding schedule that pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleText(LiveData<Boolean> viewModelTitleText, int fieldId) {
        // Bit 0x2 does not set any text; it drives the visibility of four views through the 0xc2
        // mask.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetailMessage(LiveData<String> viewModelDetailMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgressMessage(LiveData<String> viewModelProgressMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelActionLabel(LiveData<String> viewModelActionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(MediatorLiveData viewModelProgress, int fieldId) {
        // Bit 0x20 is the only property input to the progress value; the 0xe0 mask adds the model
        // bit and the invalidate bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets a fresh bit and causes another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every property in this pass comes from the same model; with a null model
        // the pass binds null text, false and 0.
        DownloadBasemapViewModel viewModel = this.viewModel;
        String viewModelProgressMessageD;
        String viewModelActionLabelD;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgress;
        int toolbackIconTwoItemModelGone;
        int toolbackIconTwoItemModelVisible;
        String viewModelDetailMessageD;
        String viewModelStatusMessageD;

        // 0xff covers all eight input bits; when none is set, every setter below is skipped by its
        // own mask.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0xc1 is statusMessage's bit 0x1 plus 0x40 (new model) and 0x80 (invalidate).
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData viewModelStatusMessage;
                if (viewModel != null) {
                    // read viewModel.statusMessage
                    viewModelStatusMessage = viewModel.statusMessage;
                } else {
                    viewModelStatusMessage = null;
                }
                // Points the observer for local id 0 at the current model's LiveData and drops the
                // previous one; passing null unregisters it, so a replaced or cleared model stops
                // sending notifications.
                updateLiveDataRegistration(0, viewModelStatusMessage);
                if (viewModelStatusMessage != null) {
                    viewModelStatusMessageD = (String) viewModelStatusMessage.getValue();
                } else {
                    viewModelStatusMessageD = null;
                }
            } else {
                viewModelStatusMessageD = null;
            }
            long titleTextDirtyFlags = dirtyFlags & 0xc2L;
            if (titleTextDirtyFlags != 0L) {
                LiveData viewModelTitleText;
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.titleText;
                } else {
                    viewModelTitleText = null;
                }
                updateLiveDataRegistration(1, viewModelTitleText);
                // safeUnbox turns a null value, or a missing model, into false, so the default is
                // the false case below.
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTextD = ViewDataBinding.safeUnbox(viewModelTitleText != null ? (Boolean) viewModelTitleText.getValue() : null);
                if (titleTextDirtyFlags != 0L) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTextD) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // read ViewDataBinding.safeUnbox(viewModel.titleText.value) ? View.VISIBLE : View.GONE
                toolbackIconTwoItemModelVisible = View.GONE;
                // Worked case: a titleText value of true makes titleText and iconView VISIBLE and
                // progressIndicator and subtitleText GONE; false or null gives the reverse.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTextD) {
                    toolbackIconTwoItemModelGone = View.GONE;
                } else {
                    toolbackIconTwoItemModelGone = View.VISIBLE;
                }
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTextD) {
                    toolbackIconTwoItemModelVisible = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE, but it is never applied, because the setVisibility calls
                // below run under the same 0xc2 mask.
                toolbackIconTwoItemModelVisible = 0;
                toolbackIconTwoItemModelGone = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData viewModelDetailMessage;
                if (viewModel != null) {
                    // read viewModel.detailMessage
                    viewModelDetailMessage = viewModel.detailMessage;
                } else {
                    viewModelDetailMessage = null;
                }
                updateLiveDataRegistration(2, viewModelDetailMessage);
                if (viewModelDetailMessage != null) {
                    viewModelDetailMessageD = (String) viewModelDetailMessage.getValue();
                } else {
                    viewModelDetailMessageD = null;
                }
            } else {
                viewModelDetailMessageD = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData viewModelProgressMessage;
                if (viewModel != null) {
                    // read viewModel.progressMessage
                    viewModelProgressMessage = viewModel.progressMessage;
                } else {
                    viewModelProgressMessage = null;
                }
                updateLiveDataRegistration(3, viewModelProgressMessage);
                if (viewModelProgressMessage != null) {
                    viewModelProgressMessageD = (String) viewModelProgressMessage.getValue();
                } else {
                    viewModelProgressMessageD = null;
                }
            } else {
                viewModelProgressMessageD = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData viewModelActionLabel;
                if (viewModel != null) {
                    // read viewModel.actionLabel
                    viewModelActionLabel = viewModel.actionLabel;
                } else {
                    viewModelActionLabel = null;
                }
                updateLiveDataRegistration(4, viewModelActionLabel);
                if (viewModelActionLabel != null) {
                    viewModelActionLabelD = (String) viewModelActionLabel.getValue();
                } else {
                    viewModelActionLabelD = null;
                }
            } else {
                viewModelActionLabelD = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData viewModelProgress;
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                } else {
                    viewModelProgress = null;
                }
                updateLiveDataRegistration(5, viewModelProgress);
                // A null progress value, or a missing model, becomes 0.
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = ViewDataBinding.safeUnbox(viewModelProgress != null ? (Integer) viewModelProgress.getValue() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = 0;
            }
        } else {
            // Nothing is dirty; these defaults only satisfy definite assignment, because every
            // setter below is skipped.
            viewModelStatusMessageD = null;
            viewModelDetailMessageD = null;
            viewModelProgressMessageD = null;
            viewModelActionLabelD = null;
            toolbackIconTwoItemModelGone = 0;
            androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = 0;
            toolbackIconTwoItemModelVisible = 0;
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // actionLabel is written to titleText, the view that also takes the titleText
            // visibility and the refresh click.
            TextViewBindingAdapter.setText(this.titleText, viewModelActionLabelD);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.titleText.setVisibility(toolbackIconTwoItemModelVisible);
            this.iconView.setVisibility(toolbackIconTwoItemModelVisible);
            this.progressIndicator.setVisibility(toolbackIconTwoItemModelGone);
            this.subtitleText.setVisibility(toolbackIconTwoItemModelGone);
        }
        // Only invalidateAll sets 0x80, so the listener is attached on the first pass and not
        // again when the model changes; the callback object itself never changes.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.titleText.setOnClickListener(this.refreshClickCallback);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.progressIndicator.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgress);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelProgressMessageD);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, viewModelStatusMessageD);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, viewModelDetailMessageD);
        }
    }

    @Override
    public final void handleClick(View view, int sourceId) {
        // The model is read at tap time, so a tap before a model is set, or after it is cleared,
        // does nothing.
        final DownloadBasemapViewModel viewModel = this.viewModel;
        final boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            // Finished or Canceled dismisses the panel, Failed or Interrupted calls retry, and any
            // other state, null included, is ignored.
            DownloadError state = viewModel.downloadState.getValue();
            if (state instanceof DownloadError.Finished || state instanceof DownloadError.Canceled) {
                CoroutineLauncher.trigger(viewModel.dismissEvent);
                viewModel.panelVisible.j(Boolean.FALSE);
            } else if (state instanceof DownloadError.Failed || state instanceof DownloadError.Interrupted) {
                viewModel.retry();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including 0x80 from invalidateAll, until executeBindings
            // clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x80 alone is enough, because every mask in
            // executeBindings includes it.
            dirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the same variable id that setViewModel reports through notifyPropertyChanged; for
        // any other id nothing is stored and false is returned.
        if (4 == variableId) {
            setViewModel((DownloadBasemapViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(DownloadBasemapViewModel viewModel) {
        // The field is written before the bit is set, so the pass that 0x40 triggers reads the new
        // model; 0x40 is in all six property masks but not in the listener mask 0x80.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        this.requestRebind();
    }
}
