/*
 * Binds a dialog's text input two ways to the userId LiveData of a UserIdViewModel.
 * executeBindings pushes the LiveData value into inputField and keeps an observer on it, while
 * textWatcher writes each edit back into the same LiveData. A long of dirty bits, shared by the
 * setters, the change callback and executeBindings under the object's lock, decides what each pass
 * redoes: 1 for a new userId value, 2 for a new view model, 4 for the full pass set by
 * invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ViewBindingAdapters;
import app.profile.UserIdViewModel;
import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;

public final class AveragingDialogBinding extends DialogButtonsBinding {
    /**
     * Maps layout IDs of untagged views to their slots in the array mapBindings fills; slot 0
     * holds the root and slot 1 the edit text.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.body_content, 2);
        sparseIntArray.put(R.id.averagingTitle, 3);
        sparseIntArray.put(R.id.averagingMessage, 4);
        sparseIntArray.put(R.id.minimumPointsMessage, 5);
        sparseIntArray.put(R.id.buttons, 6);
        sparseIntArray.put(R.id.okButton, 7);
        sparseIntArray.put(R.id.cancelButton, 8);
    }
    /**
     * Runs after the user edits inputField and copies the text into userId; if the view model or
     * its LiveData is absent, the edit stays only in the view.
     */
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputField);
            UserIdViewModel userIdViewModel = viewModel;
            if ((userIdViewModel != null) && (userIdViewModel.userId != null)) {
                userIdViewModel.userId.setValue(text);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 4.
     */
    public long dirtyFlags = -1L;
    public AveragingDialogBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
    }
    private AveragingDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[8], (Button) bindings[7], (TextInputEditText) bindings[1]);
        TextView averagingMessage = (TextView) bindings[4];
        TextView averagingTitle = (TextView) bindings[3];
        ConstraintLayout bodyContent = (ConstraintLayout) bindings[2];
        ConstraintLayout buttons = (ConstraintLayout) bindings[6];
        TextView minimumPointsMessage = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputField.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        MutableLiveData<String> userIdData;
        String text;
        long dirtyFlags;
        // Takes and clears the bits in one locked step, so a change that lands while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserIdViewModel userIdViewModel = this.viewModel;
        // Mask 7 covers all three causes; registering slot 0 again each time moves the observer
        // when the view model, and so its LiveData, is replaced.
        if ((dirtyFlags & 7) != 0) {
            if (userIdViewModel != null) {
                userIdData = userIdViewModel.userId;
            } else {
                userIdData = null;
            }
            updateLiveDataRegistration(0, userIdData);
            if (userIdData != null) {
                text = userIdData.getValue();
            } else {
                text = null;
            }
        } else {
            text = null;
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.inputField, text);
        }
        // Only bit 4, set by invalidateAll, reaches here, so this setup runs on the first pass and
        // after any later full invalidation, not on each text change.
        if ((dirtyFlags & 4) != 0) {
            ViewBindingAdapters.disableSelectionMenu(this.inputField);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.textWatcher);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the userId LiveData registered in executeBindings; a change sets bit 1, and
        // returning true makes the library request a rebind.
        switch (localFieldId) {
            case 0:
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable ID 4 is the one setViewModel reports through notifyPropertyChanged; any other
        // ID is refused with false.
        if (4 != variableId) {
            return false;
        }
        setViewModel((UserIdViewModel) variable);
        return true;
    }
    @Override
    public final void setViewModel(UserIdViewModel userIdViewModel) {
        this.viewModel = userIdViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
