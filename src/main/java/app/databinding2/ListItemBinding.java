/*
 * Binds one result row to an IdentifyResultItem. Five LiveData fields of the item feed three text
 * views and an image view, and a click on the root layout passes the item to its selection
 * listener. setVariable stores the item and sets bit 0x20. A change in any LiveData value arrives
 * through onFieldChange and sets one bit. After requestRebind, executeBindings takes and clears
 * mDirtyFlags, re-registers the affected observers and updates only the views whose bits are set.
 * Every access to mDirtyFlags inside these methods holds the object's lock.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.ui.ViewBindingAdapters;
import app.ui.TextFrameSequence;
import resultlist.IdentifyResultItem;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

public final class ListItemBinding extends DetailBinding implements ClickAdapter.ClickCallback {

    // views
    public final ConstraintLayout mboundView0;
    // variables
    public final ClickAdapter mCallback3;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array from the layout's tagged views, with slot 0 the root
        // ConstraintLayout. The private constructor casts each slot to the view type its position
        // expects, so the layout's tag order has to match these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        ((View) this.body).setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.footer.setTag(null);
        // Links the root view to this binding, so later lookups of the binding from the root view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickAdapter(this, 1);
        // Marks the binding fully dirty, so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x40. Bit 0x40
                // is part of every mask in executeBindings, so one pass rebinds everything. During
                // construction it also overwrites the all-ones initializer of the field.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidate bit 0x40, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the payload variable
        if (2 == variableId) {
            this.model = (IdentifyResultItem) variable;
            synchronized(this) {
                // Every LiveData mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains
                // 0x20. A new item therefore re-reads all five fields and re-registers all five
                // observers.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            // For any other id, the state and flags stay unchanged and the method reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // summary, 1 description, 2 action, 3 icon, 4 details. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePayloadSummaryData((LiveData) object, fieldId);
            case 1 :
                return onChangePayloadDescriptionData((LiveData) object, fieldId);
            case 2 :
                return onChangePayloadActionData((LiveData) object, fieldId);
            case 3 :
                return onChangePayloadIconData((LiveData) object, fieldId);
            case 4 :
                return onChangePayloadDetailsData((LiveData) object, fieldId);
        }
        return false;
    }
    // a field id of 0 marks a change of the observed value itself
    private boolean onChangePayloadSummaryData(LiveData PayloadSummaryData, int fieldId) {
        // Only a change of the held value (field id 0) counts. Bit 0x1 then selects just the
        // summary read and the body text update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayloadDescriptionData(LiveData PayloadDescriptionData, int fieldId) {
        // Bit 0x2 re-runs only the description read and the header text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayloadActionData(LiveData PayloadActionData, int fieldId) {
        // Bit 0x4 re-runs only the action read and the header animator.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayloadIconData(LiveData PayloadIconData, int fieldId) {
        // Bit 0x8 re-runs only the icon read and the image update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayloadDetailsData(LiveData PayloadDetailsData, int fieldId) {
        // Bit 0x10 re-runs only the details read and the title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A LiveData change that arrives
        // while the views are being set adds fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData payloadSummaryData = null;
        LiveData payloadDescriptionData = null;
        LiveData payloadActionData = null;
        LiveData payloadIconData = null;
        String payloadSummaryDataGet = null;
        CharSequence payloadDescriptionDataGet = null;
        // The model is read once into a local, so every block in this pass reads from the same
        // item even if setVariable replaces it meanwhile.
        IdentifyResultItem payload = (IdentifyResultItem) model;
        LiveData payloadDetailsData = null;
        TextFrameSequence payloadActionDataGet = null;
        Drawable payloadIconDataGet = null;
        String payloadDetailsDataGet = null;

        // 0x7f covers bits 0 to 6. If none are set, nothing is read here, and the view updates
        // below are skipped too because each of their masks lies inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is full invalidate (0x40), new payload (0x20) or summary changed (0x1). After
            // setVariable, for example, only 0x20 is set; 0x20 & 0x61 is non-zero, so summaryData
            // is re-read from the new item.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (payload != null) {
                        // read payload.summaryData
                        payloadSummaryData = payload.summaryData;
                    }
                    // Moves the slot 0 observer to the current LiveData and drops the previous
                    // item's. With a null payload the slot is emptied and the body text below
                    // becomes null.
                    updateLiveDataRegistration(0, payloadSummaryData);


                if (payloadSummaryData != null) {
                    // read payload.summaryData.getValue()
                    payloadSummaryDataGet = (String) payloadSummaryData.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (payload != null) {
                        // read payload.descriptionData
                        payloadDescriptionData = payload.descriptionData;
                    }
                    updateLiveDataRegistration(1, payloadDescriptionData);


                if (payloadDescriptionData != null) {
                    // read payload.descriptionData.getValue()
                    payloadDescriptionDataGet = (CharSequence) payloadDescriptionData.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (payload != null) {
                        // read payload.actionData
                        payloadActionData = payload.actionData;
                    }
                    updateLiveDataRegistration(2, payloadActionData);


                if (payloadActionData != null) {
                    // read payload.actionData.getValue()
                    payloadActionDataGet = (TextFrameSequence) payloadActionData.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (payload != null) {
                        // read payload.iconData
                        payloadIconData = payload.iconData;
                    }
                    updateLiveDataRegistration(3, payloadIconData);


                if (payloadIconData != null) {
                    // read payload.iconData.getValue()
                    payloadIconDataGet = (Drawable) payloadIconData.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (payload != null) {
                        // read payload.detailsData
                        payloadDetailsData = payload.detailsData;
                    }
                    updateLiveDataRegistration(4, payloadDetailsData);


                if (payloadDetailsData != null) {
                    // read payload.detailsData.getValue()
                    payloadDetailsDataGet = (String) payloadDetailsData.getValue();
                }
            }
        }
        // Each view update uses the same mask as its read above. A view is set only when its value
        // was recomputed in this pass; otherwise the null local would wipe the view.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText((TextView) this.body, payloadSummaryDataGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only invalidateAll sets 0x40, so the click listener is attached on the first pass
            // and on full invalidations, not on every item change.
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.title, payloadDetailsDataGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ((ImageView) this.footer).setImageDrawable(payloadIconDataGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText((TextView) this.header, payloadDescriptionDataGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The header has two bindings, its text from descriptionData (0x2) and its
            // TextFrameSequence animator from actionData (0x4). The two update independently, and
            // when both bits are set the text is applied first.
            ViewBindingAdapters.setCharSequenceAnimator((TextView) this.header, payloadActionDataGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        IdentifyResultItem payload = (IdentifyResultItem) model;
        // payload != null
        boolean payloadJavaLangObjectNull = false;



        // The model is read once. A click while no item is bound does nothing, and neither does a
        // click on an item without a listener. sourceId is not checked, because the only
        // ClickAdapter created here uses id 1.
        payloadJavaLangObjectNull = (payload) != (null);
        if (payloadJavaLangObjectNull) {
            IdentifyResultItem.ItemSelectionListener listener = payload.listener;
            if (listener != null) {
                listener.onItemSelected(payload);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payload.summaryData
        flag 1 (0x2L): payload.descriptionData
        flag 2 (0x4L): payload.actionData
        flag 3 (0x8L): payload.iconData
        flag 4 (0x10L): payload.detailsData
        flag 5 (0x20L): payload
        flag 6 (0x40L): null
    flag mapping end*/
}
