/*
 * Drives a start screen from a view model. Three LiveData values (progress percent, a combined
 * Boolean state and a downloading flag) set the visibility of the buttons, progress bars and
 * title, and four click callbacks turn taps into sign-in, navigation and cancel actions. Each
 * LiveData is registered under its own local field id, and onFieldChange maps ids 0, 1 and 2 to
 * dirty bits 0x1, 0x2 and 0x4; the model adds 0x8 and invalidateAll adds 0x10. executeBindings
 * masks these bits so each view is touched only when one of its inputs changed. It also ORs extra
 * bits into its local copy of flags to record which branch each Boolean took.
 */
package app.databinding2;

import app.maphost.MapSession;
import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.extensions.ContextUtilsKt;
import app.ui.ViewBindingAdapters;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import auth.SignInViewModel;
import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;
import com.esri.fieldmaps.SignInAsGuestJob;
import com.esri.fieldmaps.StartViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class StartScreenBinding extends ActionButtonsBinding implements ClickAdapter.ClickCallback {
    /**
     * Slots 8 to 10 are views located by id; they carry no bindings and are kept in no field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: progressPercent, 0x2: combinedState, 0x4: mutableIsDownloading, 0x8: view model, 0x10: initial binding
    public long dirtyFlags = -1L;
    public final ClickAdapter startCallback;
    public final ClickAdapter closeCallback;
    public final ClickAdapter learnMoreCallback;
    public final ClickAdapter signInCallback;

    static {
        sViewsWithIds.put(R.id.backgroundView, 8);
        sViewsWithIds.put(R.id.buttonView, 9);
        sViewsWithIds.put(R.id.FieldMapsLogo, 10);
    }

    public StartScreenBinding(DataBindingComponent component, View root) {
        // Eleven slots: the root at 0, bound views 1 to 7 matched to superclass fields by index,
        // and the id-mapped views 8 to 10.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private StartScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (MaterialButton) bindings[1], (MaterialTextView) bindings[6],
                (ProgressBar) bindings[5], (MaterialButton) bindings[2], (ImageView) bindings[7],
                (ProgressBar) bindings[4], (MaterialButton) bindings[3], (ConstraintLayout) bindings[0]);
        ImageView logo = (ImageView) bindings[10];
        ImageView background = (ImageView) bindings[8];
        ConstraintLayout buttonArea = (ConstraintLayout) bindings[9];
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.primaryProgress.setTag(null);
        this.secondaryButton.setTag(null);
        this.icon.setTag(null);
        this.secondaryProgress.setTag(null);
        this.tertiaryButton.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These numbers are the source ids that onItemClick switches on, and each callback is
        // attached to one view on the initial pass.
        this.startCallback = new ClickAdapter(this, 2);
        this.closeCallback = new ClickAdapter(this, 4);
        this.learnMoreCallback = new ClickAdapter(this, 1);
        this.signInCallback = new ClickAdapter(this, 3);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StartViewModel model = this.mViewModel;
        Boolean downloadingValue = null;
        MutableLiveData<Boolean> isDownloading = null;
        int progress;
        boolean combinedState;
        int downloadVisibility;
        int buttonVisibility;
        // 0x1f is the union of all five input bits, so with none set every computed value keeps
        // the default assigned below.
        if ((0x1fL & flags) != 0L) {
            // Progress depends on the progress LiveData, the model and the initial pass (0x19);
            // otherwise it stays 0 and is not applied.
            if ((flags & 0x19L) != 0L) {
                LiveData progressPercent;
                if (model != null) {
                    progressPercent = model.progressPercent;
                } else {
                    progressPercent = null;
                }
                this.updateLiveDataRegistration(0, progressPercent);
                // safeUnbox turns a missing or null value into 0, so a model with no progress
                // value shows an empty bar.
                progress = ViewDataBinding.safeUnbox(progressPercent != null ? (Integer) progressPercent.getValue() : null);
            } else {
                progress = 0;
            }

            if ((flags & 0x1eL) != 0L) {
                LiveData state;
                if (model != null) {
                    state = model.combinedState;
                } else {
                    state = null;
                }
                this.updateLiveDataRegistration(1, state);
                // A null or missing state unboxes to false.
                combinedState = ViewDataBinding.safeUnbox(state != null ? (Boolean) state.getValue() : null);
                if ((flags & 0x1aL) != 0L) {
                    flags |= combinedState ? 64L : 32L;
                }
                if ((flags & 0x1eL) != 0L) {
                    if (combinedState) {
                        flags |= 0x400L;
                    } else {
                        flags |= 0x200L;
                    }
                }
                // Example: flags 0x2 with combinedState true gives 4 (INVISIBLE) for the three
                // buttons, and false gives 0 (VISIBLE). Flags 0x4 alone also enter this block, but
                // the buttons are only updated under 0x1a.
                if ((flags & 0x1aL) != 0L && combinedState) {
                    buttonVisibility = 4;
                } else {
                    buttonVisibility = 0;
                }
            } else {
                combinedState = false;
                buttonVisibility = 0;
            }

            // The title and primary progress visibility depend on the downloading flag, the model
            // and the initial pass (0x1c).
            long downloadingDirty = flags & 0x1cL;
            if (downloadingDirty != 0L) {
                if (model != null) {
                    isDownloading = model.mutableIsDownloading;
                } else {
                    isDownloading = null;
                }
                this.updateLiveDataRegistration(2, isDownloading);
                if (isDownloading != null) {
                    downloadingValue = isDownloading.getValue();
                }
                boolean downloading = ViewDataBinding.safeUnbox(downloadingValue);
                if (downloadingDirty != 0L) {
                    if (downloading) {
                        flags |= 0x1000L;
                    } else {
                        flags |= 0x800L;
                    }
                }
                // While downloading, the title and primary progress show (0, VISIBLE); otherwise 4
                // (INVISIBLE) hides them but keeps their space.
                if (downloading) {
                    downloadVisibility = 0;
                } else {
                    downloadVisibility = 4;
                }
            } else {
                downloadingValue = null;
                downloadVisibility = 0;
            }
        } else {
            progress = 0;
            combinedState = false;
            buttonVisibility = 0;
            downloadingValue = null;
            downloadVisibility = 0;
        }

        boolean showSecondaryProgress;
        // Bit 0x400 is set above only when combinedState is true, so this is the only case that
        // rereads the downloading flag here; it refreshes registration id 2 with the same
        // LiveData.
        if ((0x400L & flags) != 0L) {
            LiveData downloadingData;
            if (model != null) {
                downloadingData = model.mutableIsDownloading;
            } else {
                downloadingData = isDownloading;
            }
            this.updateLiveDataRegistration(2, downloadingData);
            boolean downloading = ViewDataBinding.safeUnbox(downloadingData != null ? (Boolean) downloadingData.getValue() : downloadingValue);
            if ((flags & 0x1cL) != 0L) {
                flags |= downloading ? 4096L : 2048L;
            }
            // Secondary progress is wanted while the combined state holds and no download runs.
            showSecondaryProgress = !downloading;
        } else {
            showSecondaryProgress = false;
        }

        long stateDirty = flags & 0x1eL;
        int secondaryProgressVisibility;
        if (stateDirty != 0L) {
            // Example: combinedState true and downloading false give showSecondaryProgress true
            // and visibility 0. combinedState false forces visibility 4 whatever the download
            // state.
            if (!combinedState) {
                showSecondaryProgress = false;
            }
            if (stateDirty != 0L) {
                flags |= showSecondaryProgress ? 256L : 128L;
            }
            if (!showSecondaryProgress) {
                secondaryProgressVisibility = 4;
            } else {
                secondaryProgressVisibility = 0;
            }
        } else {
            secondaryProgressVisibility = 0;
        }

        // Listeners and the navigation-bar margin are applied once, on the initial pass.
        if ((0x10L & flags) != 0L) {
            this.primaryButton.setOnClickListener(this.learnMoreCallback);
            // The primary progress bar is clickable and reports source id 4, the cancel event.
            this.primaryProgress.setOnClickListener(this.closeCallback);
            this.secondaryButton.setOnClickListener(this.startCallback);
            ViewBindingAdapters.addNavigationBarMargin(this.icon);
            this.tertiaryButton.setOnClickListener(this.signInCallback);
        }

        if ((flags & 0x1aL) != 0L) {
            this.primaryButton.setVisibility(buttonVisibility);
            this.secondaryButton.setVisibility(buttonVisibility);
            this.tertiaryButton.setVisibility(buttonVisibility);
        }

        if ((flags & 0x1cL) != 0L) {
            this.titleText.setVisibility(downloadVisibility);
            this.primaryProgress.setVisibility(downloadVisibility);
        }

        if ((0x19L & flags) != 0L) {
            this.primaryProgress.setProgress(progress);
        }

        if ((flags & 0x1eL) != 0L) {
            // Updated under 0x1e even when only the downloading flag changed, because this
            // visibility depends on both LiveData values.
            this.secondaryProgress.setVisibility(secondaryProgressVisibility);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        StartViewModel model;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        model = this.mViewModel;
                        if (model != null) {
                            CoroutineLauncher.trigger(model.mutableCancelEvent);
                        }
                    }
                } else {
                    model = this.mViewModel;
                    if (model != null) {
                        Application application = model.getApplication();
                        Intrinsics.checkNotNullExpressionValue(application, "getApplication<Application>()");
                        // With a network, guest sign-in goes through connect with its third
                        // argument true. Without one, the model is marked loading and a
                        // SignInAsGuestJob runs in the view model's coroutine scope instead.
                        if (ContextUtilsKt.isNetworkAvailable(application)) {
                            model.connect("https://www.arcgis.com", false, true, MapSession.LoginSource.GuestSignInMode.INSTANCE);
                        } else {
                            model.mutableIsLoading.setValue(Boolean.TRUE);
                            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, null,
                                    (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new SignInAsGuestJob(model).run(continuation), 3);
                        }
                    }
                }
            } else {
                model = this.mViewModel;
                if (model != null) {
                    CoroutineLauncher.trigger(model.mutableNavigateEvent);
                }
            }
        } else {
            model = this.mViewModel;
            if (model != null) {
                model.connect("https://www.arcgis.com", false, false, MapSession.LoginSource.GuestSignInMode.INSTANCE);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the initial-binding bit 0x10, which every mask in executeBindings
            // includes, so the next pass recomputes every view.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local ids follow the registrations in executeBindings: 0 is progressPercent, 1 is
        // combinedState and 2 is mutableIsDownloading. Field id 0 is the whole-value change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MutableLiveData isDownloading = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData state = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData progressPercent = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Variable id 4 routes to setViewModel; other ids are refused.
        if (4 == variableId) {
            this.setViewModel((StartViewModel) value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(StartViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            // Bit 0x8 is part of every mask, so replacing the model rereads all three LiveData and
            // moves their observers.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }
}
