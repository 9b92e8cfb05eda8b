/*
 * Binds a HeaderViewModel onto a header row: its title field becomes text and a content
 * description, its value and valueFrames LiveData feed a text view, and its click action is
 * attached to the row container. It uses the same dirty-bit scheme as the other binding, with four
 * bits. onFieldChange sets bit 1 or 2 for the two observed LiveData fields, setVariable sets 0x4
 * and invalidateAll sets 0x8. executeBindings snapshots and clears these bits, then updates only
 * the views whose masks match.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import app.ui.ViewBindingAdapters;
import app.databinding2.AbstractRowBinding;
import app.ui.TextFrameSequence;
import popup.details.HeaderViewModel;

public final class HeaderItemBinding extends AbstractRowBinding {
    /**
     * Created the first time a view model is bound, then reused, with its model replaced on each
     * view model change.
     */
    public @Nullable HeaderItemBinding.ActionCallback callbackHandler;
    public long dirtyFlags = -1;
    /**
     * A Kotlin Function0 handed to ViewBindingAdapters.setOnClickAction; invoking it runs the
     * bound model's clickAction.
     */
    public static final class ActionCallback implements kotlin.jvm.functions.Function0 {
        public @Nullable HeaderViewModel model;
        @Override
        public final @Nullable Object invoke() {
            HeaderViewModel model = this.model;
            model.clickAction.invoke();
            return null;
        }
    }
    public HeaderItemBinding(@Nullable() DataBindingComponent component, @NonNull() View root) {
        // mapBindings gathers the three tagged views under root, which the private constructor
        // reads from slots 0 to 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }
    // The bound views are looked up once and then handed to the superclass.
    private HeaderItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 2, ((MaterialTextView)bindings[1]), ((MaterialTextView)bindings[2]), ((ConstraintLayout)bindings[0]));
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be found again from the root view;
        // invalidateAll then schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override()
    public final boolean onFieldChange(int localFieldId, @NonNull() Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                LiveData<CharSequence> instance1 = ((LiveData<CharSequence>)object);
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData<TextFrameSequence> instance1 = ((LiveData<TextFrameSequence>)object);
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }
    @Override()
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so a change during binding leaves a
        // bit set for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeaderViewModel viewModel = (HeaderViewModel)this.viewModel;
        String titleContentText = null;
        CharSequence contentValue = null;
        TextFrameSequence frames = null;
        HeaderItemBinding.ActionCallback calendarCallback = null;
        // Bits 0-1 track the view model's LiveData fields, 0x4 the view model itself and 0x8 a full rebind.
        long accessibilityDescription = (dirtyFlags & 15);
        if (accessibilityDescription != 0) {
            // Mask 12 is 0x4 or 0x8. The title and click callback are plain fields re-read only on
            // a view model change or full rebind, and a null view model leaves both null, clearing
            // the text and the click action.
            if ((dirtyFlags & 12) != 0) {
                if (viewModel != null) {
                    HeaderItemBinding.ActionCallback callbackHandler = this.callbackHandler;
                    if (callbackHandler == null) {
                        callbackHandler = new HeaderItemBinding.ActionCallback();
                        this.callbackHandler = callbackHandler;
                    }
                    callbackHandler.model = viewModel;
                    titleContentText = viewModel.title;
                    calendarCallback = callbackHandler;
                }
            }
            // Mask 13 adds bit 1 for value. Re-registering slot 0 moves observation to the current
            // item's LiveData.
            if ((dirtyFlags & 13) != 0) {
                LiveData<CharSequence> contentText;
                if (viewModel != null) {
                    contentText = viewModel.value;
                }
                else {
                    contentText = null;
                }
                this.updateLiveDataRegistration(0, contentText);
                if (contentText != null) {
                    contentValue = contentText.getValue();
                }
            }
            // Mask 14 adds bit 2 for valueFrames, which is registered in slot 1.
            if ((dirtyFlags & 14) != 0) {
                LiveData<TextFrameSequence> framesState;
                if (viewModel != null) {
                    framesState = viewModel.valueFrames;
                }
                else {
                    framesState = null;
                }
                this.updateLiveDataRegistration(1, framesState);
                if (framesState != null) {
                    frames = framesState.getValue();
                }
            }
        }
        if ((dirtyFlags & 12) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(((MaterialTextView)this.iconView), titleContentText);
            // The same title string becomes the text of one view and the content description of
            // another; the content description is set only when the build SDK level is at least 4.
            ViewBindingAdapters.setOnClickAction(((ConstraintLayout)this.subtitleView), calendarCallback);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((MaterialTextView)this.titleView).setContentDescription(titleContentText);
            }
        }
        // When bits 1 and 2 are both set, titleView first receives the plain value text and then
        // the frame sequence, in that order.
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(((MaterialTextView)this.titleView), contentValue);
        }
        if ((dirtyFlags & 14) != 0) {
            ViewBindingAdapters.setCharSequenceAnimator(((MaterialTextView)this.titleView), frames);
        }
    }
    @Override()
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 appears in masks 15, 12, 13 and 14, so it forces every update, and assigning it
            // discards bits that are already covered.
            dirtyFlags = 0x8;
        }
        this.requestRebind();
    }
    @Override()
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override()
    public final boolean setVariable(int variableId, @Nullable() Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.viewModel = (HeaderViewModel)variable;
            synchronized(this) {
                dirtyFlags |= 0x4;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
