/*
 * Binds a markup element edit details view model to a form: label and notes inputs with their
 * titles and visibility, a thumbnail icon, a notes count text and three click targets. Each
 * observed LiveData has one slot whose onFieldChange sets a matching dirty bit, 0x1 for slot 0
 * through 0x20 for slot 5. setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings
 * snapshots the bits, recomputes only the values whose masks are hit, and then writes them to the
 * views. Clicks come through ClickAdapter instances, which call onItemClick with ids 1 to 3; these
 * route to view-model events or to a state toggle.
 */
package app.databinding2;

import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.markup.MarkupElementEditDetailsViewModel;
import app.markup2.LabelPair;
import app.markup2.MarkupElement;
import app.markup2.MarkupLayer;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashSet;
import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import collections.CollectionUtils;

public final class MarkupElementBinding extends FormBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps view ids that have no binding expression to their index in the array mapBindings fills,
     * so those views can still be handed to the superclass.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x80.
     */
    public long dirtyFlags = -1L;
    public final ClickAdapter toggleCallback;
    public final ClickAdapter submitCallback;
    public final ClickAdapter typeCallback;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 10);
        viewsWithIds.put(R.id.closeButton, 11);
        viewsWithIds.put(R.id.headerSeparator, 12);
        viewsWithIds.put(R.id.labelImage, 13);
        viewsWithIds.put(R.id.labelSeparator, 14);
        viewsWithIds.put(R.id.notesImage, 15);
    }

    public MarkupElementBinding(DataBindingComponent component, View root) {
        // The array has 16 slots: indices 0 to 9 come from tagged views in the layout and 10 to 15
        // from viewsWithIds.
        this(component, root, mapBindings(component, root, 16, null, viewsWithIds));
    }

    private MarkupElementBinding(DataBindingComponent component, View root, Object[] objects) {
        super(
            component,
            root,
            (NestedScrollView) objects[0],
            (MaterialButton) objects[11],
            (ConstraintLayout) objects[10],
            (View) objects[12],
            (ConstraintLayout) objects[4],
            (View) objects[14],
            (MaterialTextView) objects[6],
            (MaterialTextView) objects[5],
            (ConstraintLayout) objects[7],
            (TextInputEditText) objects[9],
            (MaterialTextView) objects[8],
            (MaterialTextView) objects[3],
            (MaterialButton) objects[1],
            (MaterialTextView) objects[2]
        );

        // Bound views carry layout tags that only mapBindings needs, so they are cleared here.
        scroll.setTag(null);
        passwordRow.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        errorRow.setTag(null);
        emailInput.setTag(null);
        hintText.setTag(null);
        countText.setTag(null);
        cancelButton.setTag(null);
        footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The second argument is the id onItemClick receives, so toggleCallback leads to case 3,
        // submitCallback to case 2 and typeCallback to case 1.
        toggleCallback = new ClickAdapter(this, 3);
        submitCallback = new ClickAdapter(this, 2);
        typeCallback = new ClickAdapter(this, 1);

        invalidateAll();
    }

    /**
     * Inverse binding for the notes input: typed text goes into the view model's notesInput, whose
     * observer in slot 3 then sets 0x8 so the notes title and visibility are recomputed. The edit
     * is dropped when the view model or notesInput is null.
     */
    public final InverseBindingListener notesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(emailInput);
            MarkupElementEditDetailsViewModel $this0 = (MarkupElementEditDetailsViewModel) viewModel;
            MutableLiveData<String> liveData = null;
            boolean cond1 = $this0 != null;
            boolean cond2 = false;
            if (cond1) {
                liveData = $this0.notesInput;
                if (liveData != null) {
                    cond2 = true;
                }
            }
            if (cond2) {
                liveData.setValue(value);
            }
        }
    };

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes that arrive during the pass set fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MarkupElementEditDetailsViewModel $this0 = (MarkupElementEditDetailsViewModel) viewModel;

        BitmapDrawable image = null;
        String labelValue = null;
        String notesValue = null;
        String labelInputValue = null;
        String labelTitle = null;
        String notesLiveValue = null;
        String notesTitle = null;
        int labelVisibility = 0;
        int notesVisibility = 0;

        boolean notesPresent = false;
        boolean notesShown = false;

        // 0xFF covers every input bit. Each mask below combines one LiveData bit with 0x40 and
        // 0x80; for example, 0xC2 means thumbnail, new view model or full rebind.
        if ((dirtyFlags & 0xFFL) != 0) {
            if ((dirtyFlags & 0xC2L) != 0) {
                LiveData<?> thumbnail = null;
                if ($this0 != null) { thumbnail = $this0.thumbnail; }
                // Re-registering a slot moves observation to the current view model's LiveData, or
                // drops it when there is none.
                updateLiveDataRegistration(1, thumbnail);

                if (thumbnail != null) { image = (BitmapDrawable) thumbnail.getValue(); }
            }

            if ((dirtyFlags & 0xC4L) != 0) {
                LiveData<String> elementLabel = null;
                if ($this0 != null) { elementLabel = $this0.labelLiveData; }
                updateLiveDataRegistration(2, elementLabel);

                if (elementLabel != null) { labelValue = elementLabel.getValue(); }
            }

            if ((dirtyFlags & 0xC9L) != 0) {
                MutableLiveData<String> elementNotes = null;
                if ($this0 != null) { elementNotes = $this0.notesInput; }
                updateLiveDataRegistration(3, elementNotes);

                if (elementNotes != null) { notesValue = elementNotes.getValue(); }

                // Notes count as present only when they are neither null nor empty. The bits set
                // below decide whether the saving state must be read.
                notesPresent = !TextUtils.isEmpty(notesValue);
                if ((dirtyFlags & 0xC9L) != 0) {
                    if (notesPresent) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }

            if ((dirtyFlags & 0xD0L) != 0) {
                MutableLiveData<String> labelInput = null;
                if ($this0 != null) { labelInput = $this0.labelInput; }
                updateLiveDataRegistration(4, labelInput);

                if (labelInput != null) { labelInputValue = labelInput.getValue(); }

                boolean labelPresent = !TextUtils.isEmpty(labelInputValue);
                if ((dirtyFlags & 0xD0L) != 0) {
                    if (labelPresent) {
                        dirtyFlags |= 0x800L | 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L | 0x1000L;
                    }
                }

                // Example: an empty labelInput gives subtitleText the add_label_title string and
                // makes titleText GONE (8). Any text gives markup_element_label_title and leaves
                // titleText visible (0).
                int $condition = labelPresent ? R.string.markup_element_label_title : R.string.add_label_title;

                Resources resources = subtitleText.getResources();
                labelTitle = resources.getString($condition);

                if (!labelPresent) {
                    labelVisibility = 8;
                }
            }

            if ((dirtyFlags & 0xE0L) != 0) {
                LiveData<String> notesLiveData = null;
                if ($this0 != null) { notesLiveData = $this0.notesLiveData; }
                updateLiveDataRegistration(5, notesLiveData);

                if (notesLiveData != null) { notesLiveValue = notesLiveData.getValue(); }
            }
        }

        // 0x10000 is set only when the notes are empty, so isSavingState is read and registered in
        // slot 0 only then. With notes present, its value cannot change the result.
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData<Boolean> isSavingState = null;
            if ($this0 != null) { isSavingState = $this0.isSavingState; }
            updateLiveDataRegistration(0, isSavingState);

            Boolean state = null;
            if (isSavingState != null) { state = isSavingState.getValue(); }

            // safeUnbox turns a null state into false.
            notesShown = ViewDataBinding.safeUnbox(state);
        }

        // notesShown ends up true when the notes are present or the saving state is true. Example:
        // empty notes with state true show the notes input and the notes title. Empty notes with
        // state false or null hide the input (8) and show the add notes title.
        if ((dirtyFlags & 0xC9L) != 0) {
            if (notesPresent) {
                notesShown = true;
            }

            if ((dirtyFlags & 0xC9L) != 0) {
                if (notesShown) {
                    dirtyFlags |= 0x200L | 0x8000L;
                } else {
                    dirtyFlags |= 0x100L | 0x4000L;
                }
            }

            int $condition = notesShown ? R.string.markup_element_notes_title : R.string.add_notes_title;

            Resources resources = hintText.getResources();
            notesTitle = resources.getString($condition);

            notesVisibility = notesShown ? 0 : 8;
        }

        // 0x80 is set only by invalidateAll, so the click listeners and the notes watcher are
        // attached on the full pass and not on each view-model change.
        if ((dirtyFlags & 0x80L) != 0) {
            passwordRow.setOnClickListener(submitCallback);
            errorRow.setOnClickListener(toggleCallback);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, notesListener);
            cancelButton.setOnClickListener(typeCallback);
        }

        if ((dirtyFlags & 0xD0L) != 0) {
            TextViewBindingAdapter.setText(titleText, labelInputValue);
            titleText.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(subtitleText, labelTitle);
        }

        // The notes text is written only on its own bit, a new view model or a full rebind, so a
        // saving-state toggle alone leaves the input's text untouched.
        if ((dirtyFlags & 0xC8L) != 0) {
            TextViewBindingAdapter.setText(emailInput, notesValue);
        }

        if ((dirtyFlags & 0xC9L) != 0) {
            emailInput.setVisibility(notesVisibility);
            TextViewBindingAdapter.setText(hintText, notesTitle);
        }

        if ((dirtyFlags & 0xE0L) != 0) {
            TextViewBindingAdapter.setText(countText, notesLiveValue);
        }

        // The thumbnail value is cast to BitmapDrawable above, and a null value clears the icon.
        if ((dirtyFlags & 0xC2L) != 0) {
            cancelButton.setIcon(image);
        }

        if ((dirtyFlags & 0xC4L) != 0) {
            TextViewBindingAdapter.setText(footerText, labelValue);
        }
    }

    @Override
    public final void onItemClick(View v0, int v1) {

        // The ClickAdapter id selects the action, and each case does nothing when no view model is
        // bound.
        switch (v1) {
            case 1:
                MarkupElementEditDetailsViewModel $this0 = (MarkupElementEditDetailsViewModel) viewModel;
                boolean $bl0 = $this0 != null;

                // Posts the edited element on elementTypeEvent.
                if ($bl0) { CoroutineLauncher.postEvent($this0.elementTypeEvent, $this0.element); }

                break;
            case 2:
                MarkupElementEditDetailsViewModel $this1 = (MarkupElementEditDetailsViewModel) viewModel;
                boolean $bl1 = $this1 != null;

                if ($bl1) {
                    // Elements with null or empty text are skipped, and a LabelPair is added only
                    // when its own label is non-empty. Duplicates, as judged by LabelPair's
                    // equality, are kept once.
                    MarkupLayer layer = $this1.markupLayer;
                    // collect the distinct non-empty labels of the layer's elements
                    HashSet<LabelPair> labels = new HashSet<>();
                    for (MarkupElement markupElement : layer.elements) {
                        CharSequence label = (CharSequence) markupElement.textFlow().getValue();
                        if (label != null && label.length() != 0) {
                            LabelPair pair = new LabelPair(markupElement);
                            if (pair.label.length() > 0 && !labels.contains(pair)) {
                                labels.add(pair);
                            }
                        }
                    }
                    List<LabelPair> list = CollectionUtils.toList(labels);
                    // When there are no labels to offer, the new label dialog opens directly;
                    // otherwise the list goes out on shapeEvent.
                    if (list.isEmpty()) {
                        $this1.showNewLabelDialog();
                    } else {
                        CoroutineLauncher.postEvent($this1.shapeEvent, list);
                    }
                }

                break;
            case 3:
                MarkupElementEditDetailsViewModel $this2 = (MarkupElementEditDetailsViewModel) viewModel;
                boolean $bl2 = $this2 != null;

                if ($bl2) {
                    // Flips the saving state and leaves a null value as it is. Example: true
                    // becomes false, and with empty notes the next pass hides the notes input and
                    // shows the add notes title.
                    MutableLiveData<Boolean> isSaving = $this2.isSavingState;
                    Boolean current = isSaving.getValue();
                    if (current != null) {
                        isSaving.setValue(!current);
                    }
                }

                break;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) { return true; } else { return false; }
        }
    }

    @Override
    public final void invalidateAll() {
        // 0x80 is part of every mask in executeBindings, so this forces every value to be
        // recomputed and the listeners to be attached.
        synchronized(this) {
            dirtyFlags = 0x80;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int field, Object variable, int flags) {
        // Slot n maps to bit 1 << n, from 0x1 for slot 0 to 0x20 for slot 5. Only flags 0 marks
        // the bit and returns true to request a rebind.
        switch(field) {
            case 0:
                LiveData<Boolean> sab = (LiveData<Boolean>) variable;
                if (flags == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1;
                    }
                    return true;
                }
                return false;
            case 1:
                LiveData<?> tlv = (LiveData<?>) variable;
                if (flags == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2;
                    }
                    return true;
                }
                return false;
            case 2:
                LiveData<String> lv = (LiveData<String>) variable;
                if (flags == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4;
                    }
                    return true;
                }
                return false;
            case 3:
                MutableLiveData<String> mdnv1 = (MutableLiveData<String>) variable;
                if (flags == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x8;
                    }
                    return true;
                }
                return false;
            case 4:
                MutableLiveData<String> mdnv0 = (MutableLiveData<String>) variable;
                if (flags == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x10;
                    }
                    return true;
                }
                return false;
            case 5:
                LiveData<String> nl = (LiveData<String>) variable;
                if (flags == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x20;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean $condition;
        // Only id 4 is the view model; any other id returns false.
        switch (variableId) {
            case 4:
                setViewModel((MarkupElementEditDetailsViewModel) variable);
                $condition = true;
                break;
            default:
                $condition = false;
        }
        return $condition;
    }

    @Override
    public final void setViewModel(MarkupElementEditDetailsViewModel viewModel) {
        // The 0x40 set below makes every LiveData-derived value be re-read and re-registered
        // against the new view model. Property 4 is then notified and a rebind requested.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

}
