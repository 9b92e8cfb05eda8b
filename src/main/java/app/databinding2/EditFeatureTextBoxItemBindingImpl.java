/*
 * Binds a TextBoxListItem to a TextInputEditText inside a TextInputLayout, keeping the text, hint,
 * label, helper text, end icon, IME action, input type and error or warning state in step with the
 * item's LiveData. Each of twelve LiveData fields owns one dirty bit, which onFieldChange sets;
 * setVariable and invalidateAll set higher bits. executeBindings reads and clears the bits,
 * re-registers only the LiveData whose bits are set and pushes their values into the views. Edits
 * flow back through textWatcher into inputValue, and end-icon taps reach run, which dispatches on
 * the item's current action type.
 */
package app.databinding2;

import app.callback.ActionAdapter;
import app.callback.ClickAdapter;
import app.callback.FocusChangeAdapter;
import app.databinding.LayoutBinding;
import app.editing.CoroutineLauncher;
import app.editing.EditorActionListener;
import app.extensions.ContextUtilsKt;
import app.velmeza.AttributePopupField;
import app.velmeza.ClearTextBoxListItem;
import app.editing.AttachmentTask;
import app.velmeza.NextDoneAction;
import app.velmeza.TextBoxListItem;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeTextArea;
import app.ui.SignedDecimalKeyListener;
import app.util.ViewUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.icu.text.DecimalFormatSymbols;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.text.StringsKt;

/**
 * Implements three adapter callback interfaces so that the listeners created in the constructor
 * can call back into onItemClick and run on this binding.
 */
public final class EditFeatureTextBoxItemBindingImpl extends LayoutBinding implements ActionAdapter.Action,
        FocusChangeAdapter.FocusChangeCallback, ClickAdapter.ClickCallback {

    public final ActionAdapter clickListener;
    public final FocusChangeAdapter focusListener;
    public final ClickAdapter actionListener;
    /**
     * Bit set of pending updates: bits 0x1 to 0x800 mark local fields 0 to 11, 0x1000 marks a new
     * item from setVariable and 0x2000 a full rebind from invalidateAll. executeBindings adds
     * 0x4000/0x8000 and 0x10000/0x20000 to its own local copy only. All access is under
     * synchronized (this).
     */
    public long dirtyFlags;

    public EditFeatureTextBoxItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the two tagged views of the layout; the private constructor expects
        // the TextInputLayout at index 0 and the TextInputEditText at index 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private EditFeatureTextBoxItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 12 is the number of observable local fields, matching the twelve localFieldId cases in
        // onFieldChange.
        super(dataBindingComponent, view, 12, (TextInputEditText) bindings[1], (TextInputLayout) bindings[0]);
        dirtyFlags = -1L;
        ((TextInputEditText) firstView).setTag(null);
        ((TextInputLayout) secondView).setTag(null);
        // Lets data binding find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        // The field names do not follow the adapter types: clickListener wraps an ActionAdapter
        // and becomes the end-icon click listener, while actionListener is a ClickAdapter set as
        // the click listener of the edit text.
        clickListener = new ActionAdapter(this);
        focusListener = new FocusChangeAdapter(this);
        actionListener = new ClickAdapter(this, 3);
        // Replaces the -1 set above with 0x2000 alone; every update mask in executeBindings
        // includes 0x2000, so the first pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed LiveData to one dirty bit, 1 shifted left by localFieldId, so field 5
        // (focusTarget) sets 0x20. Only fieldId 0, a change of the whole value, counts. Returning
        // true tells ViewDataBinding to schedule a rebind, while false or an unknown id leaves the
        // binding untouched.
        switch (localFieldId) {
            case 0: {
                LiveData endIconDescriptionLiveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                androidx.lifecycle.MediatorLiveData errorLiveData = (androidx.lifecycle.MediatorLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData warningLiveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                LiveData endIconDrawableLiveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                androidx.lifecycle.MediatorLiveData hintLiveData = (androidx.lifecycle.MediatorLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                androidx.lifecycle.MutableLiveData focusTargetLiveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                LiveData highlightedLiveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                LiveData labelLiveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                androidx.lifecycle.MediatorLiveData counterEnabledLiveData = (androidx.lifecycle.MediatorLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
            case 9: {
                androidx.lifecycle.MediatorLiveData helperTextLiveData = (androidx.lifecycle.MediatorLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            }
            // Fires both when the item pushes new text and when textWatcher writes user input
            // back.
            case 10: {
                androidx.lifecycle.MutableLiveData textInputLiveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            }
            case 11: {
                androidx.lifecycle.MediatorLiveData focusableLiveData = (androidx.lifecycle.MediatorLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so any change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // tag holds the item given to setVariable; when it is null, every LiveData below is null
        // and each view gets null or false.
        TextBoxListItem properties = (TextBoxListItem) tag;
        int strokeErrorColor;
        boolean focusable;
        String error;
        boolean endIconVisible;
        NextDoneAction imeAction;
        boolean counterEnabled;
        AttachmentTask imeActionHandler;
        boolean editable;
        String helperText;
        Spanned hint;
        boolean hintEmpty;
        AttributePopupField attributePopupField;
        String label;
        String warning;
        LiveData textInputLiveData;
        Drawable endIconDrawable;
        String text;
        String endIconDescription;
        boolean highlighted;
        // 0x3fff covers the twelve field bits plus 0x1000 and 0x2000; each block below tests its
        // own field bit together with 0x3000. Example: only the label changed, so dirtyFlags is
        // 0x80 and only the 0x3080 block runs. Every other value keeps its null or false default,
        // which does no harm because the matching view setter further down is skipped by the same
        // mask.
        if ((0x3fffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x3001L) != 0L) {
                LiveData endIconDescriptionLiveData;
                if (properties != null) {
                    endIconDescriptionLiveData = properties.buttonLabel;
                } else {
                    endIconDescriptionLiveData = null;
                }
                // Moves the observer to the current LiveData instance, so a new item stops this
                // row being updated from the old item's LiveData.
                updateLiveDataRegistration(0, endIconDescriptionLiveData);
                if (endIconDescriptionLiveData != null) {
                    endIconDescription = (String) endIconDescriptionLiveData.getValue();
                } else {
                    endIconDescription = null;
                }
            } else {
                endIconDescription = null;
            }
            if ((dirtyFlags & 0x3006L) != 0L) {
                LiveData errorLiveData;
                LiveData warningLiveData;
                if (properties != null) {
                    errorLiveData = properties.getErrorText();
                    warningLiveData = properties.contingentErrorText;
                } else {
                    warningLiveData = null;
                    errorLiveData = null;
                }
                updateLiveDataRegistration(1, errorLiveData);
                updateLiveDataRegistration(2, warningLiveData);
                if (errorLiveData != null) {
                    error = (String) errorLiveData.getValue();
                } else {
                    error = null;
                }
                if (warningLiveData != null) {
                    warning = (String) warningLiveData.getValue();
                } else {
                    warning = null;
                }
            } else {
                error = null;
                warning = null;
            }
            // These are plain fields, not LiveData, so they are refreshed only when the item is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x3000L) != 0L && properties != null) {
                imeActionHandler = properties.validationCheck;
                editable = properties.editable;
            } else {
                editable = false;
                imeActionHandler = null;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                LiveData endIconDrawableLiveData;
                if (properties != null) {
                    endIconDrawableLiveData = properties.buttonIcon;
                } else {
                    endIconDrawableLiveData = null;
                }
                updateLiveDataRegistration(3, endIconDrawableLiveData);
                if (endIconDrawableLiveData != null) {
                    endIconDrawable = (Drawable) endIconDrawableLiveData.getValue();
                } else {
                    endIconDrawable = null;
                }
                // The end icon is shown exactly when a drawable is present.
                if (endIconDrawable != null) {
                    endIconVisible = true;
                } else {
                    endIconVisible = false;
                }
            } else {
                endIconDrawable = null;
                endIconVisible = false;
            }
            long hintFlags = dirtyFlags & 0x3410L;
            if (hintFlags != 0L) {
                LiveData hintLiveData;
                if (properties != null) {
                    hintLiveData = properties.displaySpan;
                } else {
                    hintLiveData = null;
                }
                updateLiveDataRegistration(4, hintLiveData);
                if (hintLiveData != null) {
                    hint = (Spanned) hintLiveData.getValue();
                } else {
                    hint = null;
                }
                // Records whether the hint is empty as an extra bit, 0x20000 for empty and 0x10000
                // otherwise; the content description step after this block reads those bits.
                hintEmpty = TextUtils.isEmpty(hint);
                if (hintFlags != 0L) {
                    if (hintEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                hint = null;
                hintEmpty = false;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                LiveData focusTargetLiveData;
                if (properties != null) {
                    focusTargetLiveData = properties.focusTarget;
                } else {
                    focusTargetLiveData = null;
                }
                updateLiveDataRegistration(5, focusTargetLiveData);
                if (focusTargetLiveData != null) {
                    imeAction = (NextDoneAction) focusTargetLiveData.getValue();
                } else {
                    imeAction = null;
                }
            } else {
                imeAction = null;
            }
            long highlightFlags = dirtyFlags & 0x3040L;
            if (highlightFlags != 0L) {
                LiveData highlightedLiveData;
                if (properties != null) {
                    highlightedLiveData = properties.isEditing;
                } else {
                    highlightedLiveData = null;
                }
                updateLiveDataRegistration(6, highlightedLiveData);
                // safeUnbox turns a null Boolean into false, so a missing or unset isEditing
                // leaves the row unhighlighted.
                highlighted = ViewDataBinding.safeUnbox(highlightedLiveData != null ? (Boolean) highlightedLiveData.getValue() : null);
                if (highlightFlags != 0L) {
                    dirtyFlags |= highlighted ? 32768L : 16384L;
                }
                // Highlighted rows use the stroke_color_38 resource and the others
                // stroke_color_12; the result becomes the box stroke error color further down.
                if (highlighted) {
                    strokeErrorColor = ViewDataBinding.getColorFromResource((TextInputLayout) secondView, R.color.stroke_color_38);
                } else {
                    strokeErrorColor = ViewDataBinding.getColorFromResource((TextInputLayout) secondView, R.color.stroke_color_12);
                }
            } else {
                strokeErrorColor = 0;
                highlighted = false;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                LiveData labelLiveData;
                if (properties != null) {
                    labelLiveData = properties.displayValue;
                } else {
                    labelLiveData = null;
                }
                updateLiveDataRegistration(7, labelLiveData);
                if (labelLiveData != null) {
                    label = (String) labelLiveData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                LiveData counterEnabledLiveData;
                if (properties != null) {
                    counterEnabledLiveData = properties.showCounter;
                } else {
                    counterEnabledLiveData = null;
                }
                updateLiveDataRegistration(8, counterEnabledLiveData);
                counterEnabled = ViewDataBinding.safeUnbox(counterEnabledLiveData != null ? (Boolean) counterEnabledLiveData.getValue() : null);
            } else {
                counterEnabled = false;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                LiveData helperTextLiveData;
                if (properties != null) {
                    helperTextLiveData = properties.hintText;
                } else {
                    helperTextLiveData = null;
                }
                updateLiveDataRegistration(9, helperTextLiveData);
                if (helperTextLiveData != null) {
                    helperText = (String) helperTextLiveData.getValue();
                } else {
                    helperText = null;
                }
            } else {
                helperText = null;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                if (properties != null) {
                    textInputLiveData = properties.inputValue;
                } else {
                    textInputLiveData = null;
                }
                updateLiveDataRegistration(10, textInputLiveData);
                if (textInputLiveData != null) {
                    text = (String) textInputLiveData.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
                textInputLiveData = null;
            }
            // controller is read alongside isTextInput because the input type chosen later needs
            // both; when the item is null, both stay null and focusable is false.
            if ((dirtyFlags & 0x3800L) != 0L) {
                LiveData focusableLiveData;
                if (properties != null) {
                    attributePopupField = properties.controller;
                    focusableLiveData = properties.isTextInput;
                } else {
                    focusableLiveData = null;
                    attributePopupField = null;
                }
                updateLiveDataRegistration(11, focusableLiveData);
                focusable = ViewDataBinding.safeUnbox(focusableLiveData != null ? (Boolean) focusableLiveData.getValue() : null);
            } else {
                attributePopupField = null;
                focusable = false;
            }
        } else {
            attributePopupField = null;
            focusable = false;
            label = null;
            counterEnabled = false;
            helperText = null;
            highlighted = false;
            endIconDescription = null;
            editable = false;
            hint = null;
            imeAction = null;
            imeActionHandler = null;
            endIconDrawable = null;
            text = null;
            strokeErrorColor = 0;
            warning = null;
            textInputLiveData = null;
            hintEmpty = false;
            error = null;
            endIconVisible = false;
        }
        // The plain string of the hint is only needed when the hint is non-empty, which is what
        // 0x10000 marks.
        String hintText = (dirtyFlags & 0x10000L) != 0L && hint != null ? hint.toString() : null;
        // With an empty hint the content description falls back to the typed text, so inputValue
        // is fetched and observed here even when its own bit 0x400 was clear.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (properties != null) {
                textInputLiveData = properties.inputValue;
            }
            updateLiveDataRegistration(10, textInputLiveData);
            if (textInputLiveData != null) {
                text = (String) textInputLiveData.getValue();
            }
        }
        // 0x3410 joins the hint bit, the text bit and the item and full-rebind bits, since the
        // description depends on both the hint and the text. Example: a hint of "Name" gives
        // "Name"; an empty hint with typed text "Oak" gives "Oak".
        long contentDescriptionFlags = dirtyFlags & 0x3410L;
        // Without a hint the typed text describes the field
        String contentDescription;
        if (contentDescriptionFlags != 0L) {
            contentDescription = hintEmpty ? text : hintText;
        } else {
            contentDescription = null;
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            ((TextInputEditText) firstView).setHint(hint);
        }
        // Runs only for a new item or a full rebind; the editor action listener wraps the item's
        // validationCheck handler.
        if ((dirtyFlags & 0x3000L) != 0L) {
            ((TextInputEditText) firstView).setEnabled(editable);
            TextView editText = (TextInputEditText) firstView;
            editText.setOnEditorActionListener(new EditorActionListener(imeActionHandler));
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the content is unchanged, so
            // text just written back by textWatcher does not reset the cursor or loop.
            TextViewBindingAdapter.setText((TextInputEditText) firstView, text);
        }
        if (contentDescriptionFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            ((TextInputEditText) firstView).setContentDescription(contentDescription);
        }
        if ((0x3800L & dirtyFlags) != 0L) {
            ((TextInputEditText) firstView).setFocusable(focusable);
            ((TextInputEditText) firstView).setFocusableInTouchMode(focusable);
            TextInputEditText editText = (TextInputEditText) firstView;
            // The separator and the default keyboard name are read again each time this block
            // runs, so a change to either takes effect on the next rebind of the focusable bit.
            char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
            Context context = editText.getContext();
            String defaultInputMethodName = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
            String inputMethodName = defaultInputMethodName.toLowerCase(Locale.ROOT);
            // A Samsung keyboard with a comma decimal separator gets a text keyboard filtered to signed decimals
            boolean samsungCommaKeyboard;
            if (StringsKt.contains(inputMethodName, "samsung", false) && decimalSeparator == ',') {
                samsungCommaKeyboard = true;
            } else {
                samsungCommaKeyboard = false;
            }
            int inputType;
            // The branches are tried in order, with !focusable first, so a null item (focusable
            // false) never reaches the attributePopupField calls. 4098 is the number class 2 plus
            // the signed flag 4096, and 12290 adds the decimal flag 8192 to that.
            if (!focusable) {
                // TYPE_TEXT_FLAG_NO_SUGGESTIONS
                inputType = 524288;
            } else if (!attributePopupField.isEditable()) {
                // 0 is InputType.TYPE_NULL, requested for a field whose controller reports it as
                // not editable.
                inputType = 0;
            } else if (attributePopupField.inputKind().isNumeric() && !attributePopupField.isFloatingPoint()) {
                // signed number
                inputType = 4098;
            } else if (attributePopupField.inputKind().isNumeric() && attributePopupField.isFloatingPoint()) {
                if (!samsungCommaKeyboard) {
                    // signed decimal number
                    inputType = 12290;
                } else {
                    // A plain text class here; the DigitsKeyListener filter set below restricts
                    // the characters instead of the input type.
                    inputType = 1;
                }
            } else if (attributePopupField.state.formField != null && attributePopupField.state.formField.inputType instanceof VelmeZaInputTypeTextArea) {
                // multi-line text
                inputType = 131073;
            } else {
                // Any other editable field gets single-line text, class 1.
                inputType = 1;
            }
            editText.setInputType(inputType);
            // attributePopupField is checked for null again because this condition is evaluated
            // even when focusable is false.
            if (attributePopupField != null && attributePopupField.inputKind().isNumeric() && attributePopupField.isFloatingPoint()) {
                if (samsungCommaKeyboard) {
                    // DigitsKeyListener for the default locale, with sign and decimal enabled,
                    // also implements InputFilter, so it screens the characters while the text
                    // input type stays in place; setFilters replaces any filters already on the
                    // view.
                    editText.setFilters((InputFilter[]) new DigitsKeyListener[]{DigitsKeyListener.getInstance(Locale.getDefault(),
                            true, true)});
                } else {
                    // TextView.setKeyListener also applies the input type that the listener
                    // reports, so this call can change the input type set just above.
                    editText.setKeyListener(new SignedDecimalKeyListener());
                }
            }
        }
        // The listeners and the two-way text watcher are attached only on a full rebind (0x2000),
        // not when a new item arrives, because they read the item from tag when an event fires.
        if ((0x2000L & dirtyFlags) != 0L) {
            ((TextInputEditText) firstView).setOnFocusChangeListener(focusListener);
            ((TextInputEditText) firstView).setOnClickListener(actionListener);
            // The before, on and after hooks are null; only the inverse-binding listener is set,
            // and it fires on each text change to copy the text into inputValue.
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) firstView, null, null, null, textWatcher);
            ViewUtils.setEndIconClickListener((TextInputLayout) secondView, clickListener);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            TextInputEditText editText = (TextInputEditText) firstView;
            // IME_ACTION_NEXT or IME_ACTION_DONE
            int imeOptions;
            if (imeAction == NextDoneAction.Next) {
                imeOptions = 5;
            } else {
                imeOptions = 6;
            }
            // Only a changed action is applied, and a null focusTarget value falls to Done (6).
            // When the field already has focus, restartInput makes the open keyboard pick up the
            // new action button.
            if (editText.getImeOptions() != imeOptions) {
                editText.setImeOptions(imeOptions);
                if (editText.isFocused()) {
                    Context context = editText.getContext();
                    ContextUtilsKt.getInputMethodManager(context).restartInput(editText);
                }
            }
        }
        // The label becomes both the floating hint of the layout and its content description; the
        // inner hint of the edit text comes separately from displaySpan.
        if ((0x3080L & dirtyFlags) != 0L) {
            ((TextInputLayout) secondView).setHint(label);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((TextInputLayout) secondView).setContentDescription(label);
            }
        }
        if ((0x3100L & dirtyFlags) != 0L) {
            ((TextInputLayout) secondView).setCounterEnabled(counterEnabled);
        }
        if ((0x3200L & dirtyFlags) != 0L) {
            ((TextInputLayout) secondView).setHelperText(helperText);
        }
        // highlight is only called when the row turns highlighted; turning the highlight off only
        // changes the stroke color.
        if ((dirtyFlags & 0x3040L) != 0L) {
            ((TextInputLayout) secondView).setBoxStrokeErrorColor(ColorStateList.valueOf(strokeErrorColor));
            TextInputLayout layout = (TextInputLayout) secondView;
            if (highlighted) {
                ViewUtils.highlight(layout);
            }
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            ((TextInputLayout) secondView).setEndIconContentDescription(endIconDescription);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            ((TextInputLayout) secondView).setEndIconDrawable(endIconDrawable);
            TextInputLayout layout = (TextInputLayout) secondView;
            layout.setEndIconVisible(endIconVisible);
        }
        // An error takes precedence over a warning. Either one colors the error and counter text,
        // with the error or warning color, and enables the error line; with neither, the error
        // line is turned off and the counter goes back to the small-text color. Example: error
        // "Required" with warning "Too long" shows "Required" in the error color.
        if ((dirtyFlags & 0x3006L) != 0L) {
            TextInputLayout layout = (TextInputLayout) secondView;
            if (error != null) {
                Context context = layout.getContext();
                ColorStateList list = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_error));
                layout.setErrorTextColor(list);
                layout.setCounterTextColor(list);
                layout.setErrorEnabled(true);
                layout.setError(error);
            } else if (warning != null) {
                Context context = layout.getContext();
                ColorStateList list = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_warning));
                layout.setErrorTextColor(list);
                layout.setCounterTextColor(list);
                layout.setErrorEnabled(true);
                layout.setError(warning);
            } else {
                Context context = layout.getContext();
                layout.setCounterTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_small_text)));
                layout.setErrorEnabled(false);
                layout.setError(null);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True until executeBindings has taken and cleared the flags.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending field bits are dropped; 0x2000 alone
            // satisfies every block's mask in executeBindings, so no view is missed.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is the item; any other id is rejected with false.
        if (2 == variableId) {
            tag = (TextBoxListItem) variable;
            synchronized (this) {
                // 0x1000 makes every block re-read its LiveData from the new item and re-register
                // the observers, and it refreshes editable and the editor action handler.
                dirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(View view, int inputFieldId) {
        // Whatever view or id the callback carries, it asks the item to refresh its actions;
        // nothing happens before an item is set.
        TextBoxListItem properties = (TextBoxListItem) tag;
        if (properties != null) {
            properties.refreshActions();
        }
    }

    @Override
    public final void run() {
        TextBoxListItem properties = (TextBoxListItem) tag;
        if (properties != null) {
            // Dispatches on the item's current action type, and a null item or null value does
            // nothing. Clear runs ClearTextBoxListItem in the item's coroutine scope, Barcode
            // posts the item to its picker action queue, and Date and Details refresh the actions
            // as onItemClick does.
            TextBoxListItem.FieldAction actionType = properties.actionType.getValue();
            if (actionType == null)
                return;
            switch (actionType) {
                case Clear: {
                    ClearTextBoxListItem clear = new ClearTextBoxListItem(properties);
                    CoroutineLauncher.launch(properties.coroutineScope, null, null, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> clear.invoke(continuation), 3);
                    break;
                }
                case Barcode: {
                    CoroutineLauncher.postEvent(properties.pickerActionQueue, properties);
                    break;
                }
                case Date:
                case Details:
                    properties.refreshActions();
                    break;
            }
        }
    }

    public final androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs on each text change: the current string is written to inputValue, which
            // notifies field 10 and schedules a rebind whose setText finds the content unchanged.
            // LiveData.setValue must be called on the main thread.
            String text = TextViewBindingAdapter.getTextString((TextInputEditText) firstView);
            TextBoxListItem properties = (TextBoxListItem) tag;
            if (properties != null) {
                androidx.lifecycle.MutableLiveData<String> propertiesTextInputLiveData = properties.inputValue;
                if (propertiesTextInputLiveData != null) {
                    propertiesTextInputLiveData.setValue(text);
                }
            }
        }
    };
}
