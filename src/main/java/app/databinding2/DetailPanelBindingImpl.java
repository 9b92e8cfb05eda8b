/*
 * Binds a dialog layout to a TracksUploadViewModel: title and subtitle LiveData fill two text
 * views, and the upload-error LiveData switches between showing a progress bar and showing the
 * primary button with the icon. Changes set bits in dirtyFlags. These come from
 * setDialogViewModel, from invalidateAll, or from LiveData callbacks routed through onFieldChange.
 * requestRebind then leads to executeBindings, which reads and clears the bits and updates only
 * the views whose bits are set. Two ClickAdapter instances send button clicks back into
 * onItemClick with ids 1 and 2, which act on the view model.
 */
package app.databinding2;

import app.editing.CoroutineLauncher;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.profile.TracksUploadViewModel;
import tracking2.UploadService;

import com.esri.fieldmaps.R;

public final class DetailPanelBindingImpl extends DialogBinding implements ClickAdapter.ClickCallback {

    /**
     * Click listener for the primary button; it reports id 1 to onItemClick.
     */
    public final ClickAdapter firstClickCallback;
    public final ProgressBar progressBar;
    /**
     * Click listener for the secondary button; it reports id 2 to onItemClick.
     */
    public final ClickAdapter secondClickCallback;
    /**
     * Pending-change bits: 1 title, 2 subtitle, 4 upload errors, 8 view model replaced, 16 full
     * rebind including click listeners. Read and written only under synchronized(this).
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16. Every mask tested in executeBindings includes 16, so the next pass
            // refreshes all text and visibility and re-attaches the listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public DetailPanelBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Maps 7 views of the inflated layout into an array indexed by binding slot, which the
        // private constructor unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private DetailPanelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[5], (Button) bindings[6], (TextView) bindings[4],
                (TextView) bindings[3], (ImageView) bindings[1]);
        // This all-ones value is overwritten by invalidateAll at the end of the constructor.
        dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        mPrimaryButton.setTag(null);
        mSecondaryButton.setTag(null);
        mTitleView.setTag(null);
        mMessageView.setTag(null);
        mIconView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 must match the cases handled in onItemClick.
        firstClickCallback = new ClickAdapter(this, 1);
        secondClickCallback = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 4 is the dialog view model; any other id is reported as not handled by
        // returning false.
        if (4 == i) {
            setDialogViewModel((TracksUploadViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void setDialogViewModel(TracksUploadViewModel tracksuploadviewmodel) {
        mViewModel = tracksuploadviewmodel;
        synchronized (this) {
            // Bit 8 is part of the title, subtitle and error masks, so a new view model makes the
            // next pass re-read and re-register all three LiveData sources.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        // i is the local field id passed to updateLiveDataRegistration in executeBindings: 0
        // title, 1 subtitle, 2 upload errors.
        switch (i) {
            default:
                return false;
            case 0:
                return onChangeViewModelTitle((LiveData) obj, j);
            case 1:
                return onChangeViewModelSubtitle((LiveData) obj, j);
            case 2:
                return onChangeViewModelUploadErrors((LiveData) obj, j);
        }
    }

    private boolean onChangeViewModelTitle(LiveData livedata, int i) {
        // Only field-change id 0, a change of the whole value, marks the title dirty; any other id
        // is ignored and returns false.
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
    }

    private boolean onChangeViewModelSubtitle(LiveData livedata, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
    }

    private boolean onChangeViewModelUploadErrors(LiveData livedata, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for a later pass instead of being lost.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        int i = 0;
        int j = 0;
        TracksUploadViewModel tracksuploadviewmodel = mViewModel;
        String s = null;
        String s2 = null;
        boolean flag = false;
        if ((0x1fL & l) != 0L) {
            // 25 is 16|8|1: a full rebind, a new view model, or a title change.
            if ((l & 25L) != 0L) {
                LiveData livedata;
                if (tracksuploadviewmodel != null) {
                    livedata = tracksuploadviewmodel.getTitle();
                } else {
                    livedata = null;
                }
                // Registers slot 0 so later title emissions reach onFieldChange case 0.
                updateLiveDataRegistration(0, livedata);
                if (livedata != null) {
                    j = 1;
                } else {
                    j = 0;
                }
                if (j != 0) {
                    s = (String) livedata.getValue();
                } else {
                    s = null;
                }
            }
            String s1 = null;
            // 26 is 16|8|2: a full rebind, a new view model, or a subtitle change.
            if ((l & 26L) != 0L) {
                LiveData livedata1;
                if (tracksuploadviewmodel != null) {
                    livedata1 = tracksuploadviewmodel.getSubtitle();
                } else {
                    livedata1 = null;
                }
                updateLiveDataRegistration(1, livedata1);
                if (livedata1 != null) {
                    j = 1;
                } else {
                    j = 0;
                }
                if (j != 0) {
                    s1 = (String) livedata1.getValue();
                } else {
                    s1 = null;
                }
            }
            // 28 is 16|8|4: a full rebind, a new view model, or an upload-error change.
            if ((l & 28L) != 0L) {
                LiveData livedata2;
                if (tracksuploadviewmodel != null) {
                    livedata2 = tracksuploadviewmodel.getUploadErrors();
                } else {
                    livedata2 = null;
                }
                updateLiveDataRegistration(2, livedata2);
                Object obj;
                if (livedata2 != null) {
                    obj = (UploadService.UploadException) livedata2.getValue();
                } else {
                    obj = null;
                }
                if (obj != null) {
                    j = 1;
                } else {
                    j = 0;
                }
                if (obj == null) {
                    flag = true;
                }
                if ((l & 28L) != 0L) {
                    if (j != 0) {
                        l |= 64L;
                    } else {
                        l |= 32L;
                    }
                }
                if ((l & 28L) != 0L) {
                    if (flag) {
                        l |= 256L;
                    } else {
                        l |= 128L;
                    }
                }
                // Buttons and icon show when an upload error is present, the progress bar otherwise.
                int k;
                // 0 and 4 are View.VISIBLE and View.INVISIBLE, and invisible views keep their
                // layout space. Example: with no view model or a null error, j is 0 and flag is
                // true, so the progress bar gets 0 and the button and icon get 4.
                if (j != 0) {
                    k = 0;
                } else {
                    k = 4;
                }
                int i1;
                if (flag) {
                    i1 = 0;
                } else {
                    i1 = 4;
                }
                // From here j carries the progress bar visibility and i carries the button and
                // icon visibility into the view updates below.
                j = i1;
                int l1 = k;
                i = l1;
            } else {
                i = 0;
                j = 0;
            }
            s2 = s1;
        }
        // Only the primary button and the icon follow i; the secondary button's visibility is not
        // set here.
        if ((l & 28L) != 0L) {
            progressBar.setVisibility(j);
            mPrimaryButton.setVisibility(i);
            mIconView.setVisibility(i);
        }
        // Listeners are attached only on a full rebind (bit 16), since they do not depend on
        // view-model data.
        if ((l & 16L) != 0L) {
            mPrimaryButton.setOnClickListener(firstClickCallback);
            mSecondaryButton.setOnClickListener(secondClickCallback);
        }
        if ((l & 26L) != 0L) {
            // The subtitle value is shown in mMessageView.
            TextViewBindingAdapter.setText(mMessageView, s2);
        }
        if ((l & 25L) != 0L) {
            TextViewBindingAdapter.setText(mTitleView, s);
        }
    }

    @Override
    public final void onItemClick(View view, int i) {
        // i is the id given to each ClickAdapter. Both cases do nothing when no view model has
        // been set.
        switch (i) {
            default:
                break;
            case 1:
                TracksUploadViewModel tracksuploadviewmodel = mViewModel;
                if (tracksuploadviewmodel != null) {
                    // Clears the error value before finishing the pending uploads.
                    tracksuploadviewmodel.getUploadError().setValue(null);
                    tracksuploadviewmodel.finishPendingUploads();
                }
                break;
            case 2:
                TracksUploadViewModel tracksuploadviewmodel1 = mViewModel;
                if (tracksuploadviewmodel1 != null) {
                    // Posts Boolean.FALSE to the upload-results LiveData through
                    // CoroutineLauncher.postEvent.
                    CoroutineLauncher.postEvent(tracksuploadviewmodel1.getUploadResults(), Boolean.FALSE);
                }
                break;
        }
    }

}
