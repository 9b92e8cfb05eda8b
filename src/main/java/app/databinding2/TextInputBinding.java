/*
 * Binds a text input row, a TextInputLayout wrapping a TextInputEditText, to a ReadOnlyListItem
 * kept in the inherited tag field, and observes six of the item's LiveData values. The edit text
 * gets its hint, its content description and its text, with an optional frame animation driven by
 * getValueLive. The layout gets its error, hint, content description and helper text. Bits 0x1 to
 * 0x20 follow LiveData slots 0 to 5 in onFieldChange order, 0x40 marks a new item and 0x80 a full
 * invalidate. During a pass, executeBindings also adds 0x400 or 0x800 to record whether the
 * spanned text is empty.
 */
package app.databinding2;

import android.graphics.drawable.Animatable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.velmeza.ReadOnlyListItem;
import app.databinding.StatusBaseBinding;
import app.ui.TextFrameSequence;

import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding extends StatusBaseBinding {

    public long mDirtyFlags = -1L;

    public TextInputBinding(DataBindingComponent bindingComponent, View root) {
        // No views are found by id alone, so the id map is null and the binding array has two
        // slots: the layout at 0 and the edit text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private TextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots that onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 6
                , (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[0]
                );
        ((TextInputEditText) this.editText).setTag(null);
        ((TextInputLayout) this.inputLayout).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every update mask in executeBindings, so a full invalidate
                // refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the list item, which is kept in tag; a value of another type fails here
        // with ClassCastException rather than later in executeBindings.
        if (2 == variableId) {
            this.tag = (ReadOnlyListItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateLiveDataRegistration slot: 0 error message, 1 spanned
        // text, 2 animated value, 3 converted flow, 4 display text, 5 hint.
        switch (localFieldId) {
            case 0 :
                return onChangeVmError((MediatorLiveData) object, fieldId);
            case 1 :
                return onChangeVmHint((MediatorLiveData) object, fieldId);
            case 2 :
                return onChangeVmHintAnimated((LiveData) object, fieldId);
            case 3 :
                return onChangeVmHintConverted((LiveData) object, fieldId);
            case 4 :
                return onChangeVmHintDisplayed((MediatorLiveData) object, fieldId);
            case 5 :
                return onChangeVmHintText((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmError(MediatorLiveData VmError, int fieldId) {
        // Only fieldId 0 marks the slot dirty; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHint(MediatorLiveData VmHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHintAnimated(LiveData VmHintAnimated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHintConverted(LiveData VmHintConverted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHintDisplayed(MediatorLiveData VmHintDisplayed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHintText(LiveData VmHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps a change that arrives
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReadOnlyListItem vm = (ReadOnlyListItem) this.tag;
        boolean vmHintEmpty = false;
        boolean vmErrorEnabled = false;
        String vmErrorGetValue = null;
        Spanned vmHintGetValue = null;
        LiveData vmHintText = null;
        TextFrameSequence vmHintAnimatedGetValue = null;
        String vmHintTextGetValue = null;
        String vmHintConvertedGetValue = null;
        String vmHintDisplayedGetValue = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 combines 0x80, 0x40 and the error slot bit 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData vmError = null;
                    if (vm != null) {
                        // read vm.getErrorMessage()
                        vmError = vm.getErrorMessage();
                    }
                    updateLiveDataRegistration(0, vmError);

                    if (vmError != null) {
                        // read vm.getErrorMessage().getValue()
                        vmErrorGetValue = (String) vmError.getValue();
                    }

                    boolean vmErrorGetValueJavaLangObjectNull = (vmErrorGetValue) == (null);
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(vmErrorGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // The error is enabled exactly when a message is present; an empty string
                    // still counts as present.
                    vmErrorEnabled = !vmErrorGetValueJavaLangObjectNull;
            }
            // 0xe2 also includes the hint bit 0x20, because the content description can fall back
            // to the hint text.
            if ((dirtyFlags & 0xe2L) != 0) {
                    LiveData vmHint = null;
                    if (vm != null) {
                        // read vm.getSpannedText()
                        vmHint = vm.getSpannedText();
                    }
                    updateLiveDataRegistration(1, vmHint);

                    if (vmHint != null) {
                        // read vm.getSpannedText().getValue()
                        vmHintGetValue = (Spanned) vmHint.getValue();
                    }

                    // TextUtils.isEmpty is true for null as well as for zero length, so a missing
                    // spanned value also takes the fallback path. The 0x800 or 0x400 bit added
                    // below records that choice for the content description step.
                    vmHintEmpty = TextUtils.isEmpty(vmHintGetValue);
                    if((dirtyFlags & 0xe2L) != 0) {
                        if(vmHintEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
            }
            // getValueLive and getHintLive are read together because, when there is no frame
            // sequence to play, the animation step below writes the hint text.
            if ((dirtyFlags & 0xe4L) != 0) {
                    LiveData vmHintAnimated = null;
                    if (vm != null) {
                        // read vm.getValueLive()
                        vmHintAnimated = vm.getValueLive();
                        // read vm.getHintLive()
                        vmHintText = vm.getHintLive();
                    }
                    updateLiveDataRegistration(2, vmHintAnimated);
                    updateLiveDataRegistration(5, vmHintText);

                    if (vmHintAnimated != null) {
                        // read vm.getValueLive().getValue()
                        vmHintAnimatedGetValue = (TextFrameSequence) vmHintAnimated.getValue();
                    }
                    if (vmHintText != null) {
                        // read vm.getHintLive().getValue()
                        vmHintTextGetValue = (String) vmHintText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData vmHintConverted = null;
                    if (vm != null) {
                        // read vm.getConvertedFlow()
                        vmHintConverted = vm.getConvertedFlow();
                    }
                    updateLiveDataRegistration(3, vmHintConverted);

                    if (vmHintConverted != null) {
                        // read vm.getConvertedFlow().getValue()
                        vmHintConvertedGetValue = (String) vmHintConverted.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData vmHintDisplayed = null;
                    if (vm != null) {
                        // read vm.getDisplayText()
                        vmHintDisplayed = vm.getDisplayText();
                    }
                    updateLiveDataRegistration(4, vmHintDisplayed);

                    if (vmHintDisplayed != null) {
                        // read vm.getDisplayText().getValue()
                        vmHintDisplayedGetValue = (String) vmHintDisplayed.getValue();
                    }
            }
        }
        // For example, a spanned value of "Street" sets 0x400 and yields "Street"; an empty or
        // null spanned value yields null here and is replaced below.
        String vmHintContentDescription =
                (dirtyFlags & 0x400L) != 0 && vmHintGetValue != null ? vmHintGetValue.toString() : null;
        // Reads the hint text whenever the spanned text is empty, even if the 0xe4 block was
        // skipped, so the fallback has a value to use.
        if ((dirtyFlags & 0x800L) != 0) {
            if (vm != null) {
                // read vm.getHintLive()
                vmHintText = vm.getHintLive();
            }
            updateLiveDataRegistration(5, vmHintText);

            if (vmHintText != null) {
                // read vm.getHintLive().getValue()
                vmHintTextGetValue = (String) vmHintText.getValue();
            }
        }
        // an empty hint falls back to the text as content description
        if ((dirtyFlags & 0xe2L) != 0) {
            // For example, spanned text "" with a hint of "Name" gives the edit text a content
            // description of "Name".
            if (vmHintEmpty) {
                vmHintContentDescription = vmHintTextGetValue;
            }
        } else {
            // When none of the 0xe2 bits are set the description is not applied below, so null
            // here changes nothing.
            vmHintContentDescription = null;
        }
        // 0xc2 leaves out 0x20, so a change to the hint text alone does not reset the edit text's
        // hint.
        if ((dirtyFlags & 0xc2L) != 0) {
            ((TextInputEditText) this.editText).setHint(vmHintGetValue);
        }
        if ((dirtyFlags & 0xe2L) != 0 && getBuildSdkInt() >= 4) {
            ((TextInputEditText) this.editText).setContentDescription(vmHintContentDescription);
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            TextInputEditText editTextView = (TextInputEditText) this.editText;
            // The running animator, if any, is kept as a view tag under charSequenceAnimator; a
            // tag that is not Animatable is treated as no animator and may be overwritten.
            Object animatorTag = editTextView.getTag(R.id.charSequenceAnimator);
            Animatable animatable;
            if (animatorTag instanceof Animatable) {
                animatable = (Animatable) animatorTag;
            } else {
                animatable = null;
            }
            // When a frame sequence is present, a new animation starts only if none is running; an
            // existing animator is left running.
            if (vmHintAnimatedGetValue != null) {
                if (animatable == null) {
                    editTextView.setTag(R.id.charSequenceAnimator, TextFrameSequence.animate(vmHintAnimatedGetValue, editTextView));
                }
            } else {
                // When there is no frame sequence, any animator is stopped and its tag cleared
                // before the plain hint text is written, so the next sequence that arrives starts
                // a fresh animation.
                if (animatable != null) {
                    animatable.stop();
                }
                editTextView.setTag(R.id.charSequenceAnimator, null);
                editTextView.setText(vmHintTextGetValue);
            }
        }
        // Enabling follows the null check above, so a null message turns errors off and clears the
        // text.
        if ((dirtyFlags & 0xc1L) != 0) {
            ((TextInputLayout) this.inputLayout).setErrorEnabled(vmErrorEnabled);
            ((TextInputLayout) this.inputLayout).setError(vmErrorGetValue);
        }
        // The converted flow's value serves as both the floating hint and the layout's content
        // description.
        if ((dirtyFlags & 0xc8L) != 0) {
            ((TextInputLayout) this.inputLayout).setHint(vmHintConvertedGetValue);
            if (getBuildSdkInt() >= 4) {
                ((TextInputLayout) this.inputLayout).setContentDescription(vmHintConvertedGetValue);
            }
        }
        // The display text becomes the helper text, and a null value passes straight through to
        // setHelperText.
        if ((dirtyFlags & 0xd0L) != 0) {
            ((TextInputLayout) this.inputLayout).setHelperText(vmHintDisplayedGetValue);
        }
    }
}
