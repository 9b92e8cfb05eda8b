/*
 * Binds an image popup element to a photo detail screen. The image URL LiveData feeds the
 * PhotoView through ImageBindingAdapters.bindImage, the title and caption LiveData fill the header
 * and footer text views, and the expanded LiveData switches zooming and height. Each of the four
 * LiveData slots, the model and a full invalidation owns one bit of mDirtyFlags: 0x1 image URL,
 * 0x2 title, 0x4 caption, 0x8 expanded, 0x10 model and 0x20 full invalidation. executeBindings
 * refreshes only the groups whose masks hit those bits. A tap on the root layout calls
 * notifySelected on the model, and a reused ErrorDismissAction handed to bindImage sets the
 * model's isLoading LiveData to false when invoked.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding2.DetailBinding;
import app.featureutils.ImageBindingAdapters;
import com.esri.fieldmaps.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textview.MaterialTextView;
import popup.elements.ImagePopupElementItem;

/**
 * A Binding class.
 */
public final class PhotoDetailBinding extends DetailBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps R.id.errorGroup to slot 4 of the bindings array. mapBindings then collects that view by
     * its id, even though no binding expression targets it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorGroup, 4);
    }

    public final ConstraintLayout rootLayout;

    public final ClickAdapter clickListener;

    /**
     * Created on the first image bind that has a model and reused afterwards. Its payload is
     * rewritten each time the image group runs.
     */
    public ErrorDismissAction errorAction;

    /**
     * Flag for invalidate needed.
     */
    public long mDirtyFlags = -1;

    public PhotoDetailBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
    }

    private PhotoDetailBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The bindings array is unpacked by index into the base class's three text views and the
        // PhotoView body. Slot 4 is the view found by id, so it is not among the views whose tags
        // are cleared below.
        super(_bindingComponent, _root, (MaterialTextView) bindings[4], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], (PhotoView) bindings[3]);
        this.footer.setTag(null);
        this.header.setTag(null);
        ((View) this.body).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        // Replaces the starting value of -1 with 0x20 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings (0x31, 0x32, 0x34, 0x38) and is the
            // only bit that attaches the click listener.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls: 0 image URL, 1 title, 2 caption, 3
        // expanded. Each handler marks its bit only for fieldId 0, the whole-value change that
        // LiveData reports.
        switch (localFieldId) {
            case 0:
                return onChangePayloadLiveTitle((LiveData) object, fieldId);
            case 1:
                return onChangePayloadLiveHeader((LiveData) object, fieldId);
            case 2:
                return onChangePayloadLiveFooter((LiveData) object, fieldId);
            case 3:
                return onChangePayloadLiveExpanded((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangePayloadLiveTitle(LiveData PayloadLiveTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePayloadLiveHeader(LiveData PayloadLiveHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePayloadLiveFooter(LiveData PayloadLiveFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePayloadLiveExpanded(androidx.lifecycle.MutableLiveData PayloadLiveExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Its bit 0x10 sits in all four read masks, so a new model
        // re-registers every LiveData.
        if (2 == variableId) {
            this.model = (ImagePopupElementItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being set is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorDismissAction payloadErrorAction = null;
        String payloadLiveHeaderGetValue = null;
        LiveData payloadLiveExpanded = null;
        ImagePopupElementItem payload = (ImagePopupElementItem) this.model;
        int payloadLiveFooterIsEmptyViewVISIBLEViewGONE = 0;
        String payloadLiveFooterGetValue = null;
        int payloadLiveHeaderIsEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData payloadLiveTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPayloadLiveExpandedGetValue = false;
        String payloadLiveTitleGetValue = null;
        boolean payloadLiveHeaderGetValueIsEmpty = false;
        LiveData payloadLiveFooter = null;
        boolean payloadLiveFooterGetValueIsEmpty = false;
        LiveData payloadLiveHeader = null;
        if ((dirtyFlags & 0x3fL) != 0) {



            // The image group runs on bit 0x31. With no model, the URL LiveData and the action
            // both stay null locally, so bindImage then receives neither.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (payload != null) {
                        // read payload.liveTitle
                        payloadLiveTitle = payload.getImageUrl();
                        // the dismiss action is created once and reused for every bind
                        payloadErrorAction = this.errorAction;
                        if (payloadErrorAction == null) {
                            payloadErrorAction = new ErrorDismissAction();
                            this.errorAction = payloadErrorAction;
                        }
                        // payload is assigned before the action is handed to bindImage, so the
                        // action passed there always carries the current model.
                        payloadErrorAction.payload = payload;
                    }
                    updateLiveDataRegistration(0, payloadLiveTitle);


                    if (payloadLiveTitle != null) {
                        // read payload.liveTitle.getValue()
                        payloadLiveTitleGetValue = (String) payloadLiveTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (payload != null) {
                        // read payload.liveHeader
                        payloadLiveHeader = payload.mutableTitle;
                    }
                    updateLiveDataRegistration(1, payloadLiveHeader);


                    if (payloadLiveHeader != null) {
                        // read payload.liveHeader.getValue()
                        payloadLiveHeaderGetValue = (String) payloadLiveHeader.getValue();
                    }


                    // read payload.liveHeader.getValue().isEmpty()
                    if (payloadLiveHeaderGetValue != null) {
                        // isEmpty runs only on a non-null string, so a null header counts as
                        // non-empty and leaves the header VISIBLE with null text. An empty string
                        // hides the header.
                        payloadLiveHeaderGetValueIsEmpty = payloadLiveHeaderGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(payloadLiveHeaderGetValueIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                        // read payload.liveHeader.getValue().isEmpty() ? View.GONE : View.VISIBLE
                        payloadLiveHeaderIsEmptyViewVISIBLEViewGONE = ((payloadLiveHeaderGetValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (payload != null) {
                        // read payload.liveFooter
                        payloadLiveFooter = payload.mutableCaption;
                    }
                    updateLiveDataRegistration(2, payloadLiveFooter);


                    if (payloadLiveFooter != null) {
                        // read payload.liveFooter.getValue()
                        payloadLiveFooterGetValue = (String) payloadLiveFooter.getValue();
                    }


                    // read payload.liveFooter.getValue().isEmpty()
                    if (payloadLiveFooterGetValue != null) {
                        // The caption follows the same rule as the header: an empty caption makes
                        // the footer GONE, while a null caption leaves it VISIBLE.
                        payloadLiveFooterGetValueIsEmpty = payloadLiveFooterGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(payloadLiveFooterGetValueIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                        // read payload.liveFooter.getValue().isEmpty() ? View.GONE : View.VISIBLE
                        payloadLiveFooterIsEmptyViewVISIBLEViewGONE = ((payloadLiveFooterGetValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {



                    if (payload != null) {
                        // read payload.liveExpanded
                        payloadLiveExpanded = payload.isExpanded();
                    }
                    updateLiveDataRegistration(3, payloadLiveExpanded);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(payload.liveExpanded.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPayloadLiveExpandedGetValue = ViewDataBinding.safeUnbox(payloadLiveExpanded != null ? (Boolean) payloadLiveExpanded.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Visibility is set before the text for both the footer and the header below.
            this.footer.setVisibility(payloadLiveFooterIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) this.footer, payloadLiveFooterGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.header.setVisibility(payloadLiveHeaderIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) this.header, payloadLiveHeaderGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            PhotoView view = (PhotoView) this.body;
            // Throws if body is null, before any zoom or layout change is made.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
            view.setZoomable(androidxDatabindingViewDataBindingSafeUnboxPayloadLiveExpandedGetValue);
            // zoomable images fill the parent, others wrap their content
            view.getLayoutParams().height = androidxDatabindingViewDataBindingSafeUnboxPayloadLiveExpandedGetValue ? -1 : -2;
            // Changing the height field in place does not trigger a layout pass by itself.
            // requestLayout makes the new height take effect.
            view.requestLayout();
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // bindImage receives the URL LiveData object itself rather than its value, along with
            // the title view and the current dismiss action.
            ImageBindingAdapters.bindImage((android.widget.ImageView) this.body, payloadLiveTitle, this.title, payloadErrorAction);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(View view0, int index) {
        // payload
        ImagePopupElementItem payload = (ImagePopupElementItem) this.model;
        // payload != null
        boolean payloadJavaLangObjectNull = false;

        payloadJavaLangObjectNull = (payload) != (null);
        // With no model bound, the tap does nothing. The view and index arguments are not used.
        if (payloadJavaLangObjectNull) {




            payload.notifySelected();
        }
    }

    /**
     * A Kotlin Function0 whose invoke sets the model's isLoading LiveData to FALSE and returns
     * null. It dereferences payload directly, so payload has to be set before invoke is called.
     */
    public static final class ErrorDismissAction implements kotlin.jvm.functions.Function0 {
        public ImagePopupElementItem payload;

        @Override
        public final Object invoke() {
            // LiveData.setValue must run on the main thread, so invoke has to be called there.
            payload.isLoading().setValue(Boolean.FALSE);
            return null;
        }
    }
}
