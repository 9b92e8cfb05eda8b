/*
 * Keeps an image card in step with an ImagePopupElementItem. setVariable and the three LiveData
 * slots set bits in mDirtyFlags. executeBindings recomputes the masked values and re-registers the
 * image URL, caption and title LiveData. When the image is loaded, the binding passes bindImage a
 * reusable FlagResetter that points at the current view model. The click listener is attached only
 * on a full invalidation.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ItemDetailBinding;
import app.featureutils.ImageBindingAdapters;
import popup.elements.ImagePopupElementItem;
import popup.elements.MediaPopupItem;

/**
 * Binds a media card: title, caption and subtitle text with their visibility, an image loaded
 * through ImageBindingAdapters, and a click on the root layout that calls notifySelected.
 */
public final class ItemMediaCardBinding extends ItemDetailBinding
        implements ClickAdapter.ClickCallback {
    /**
     * errorGroup and imageOverlay have ids but no expressions, so mapBindings places them at fixed
     * indices 5 and 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorGroup, 5);
        sViewsWithIds.put(R.id.imageOverlay, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mRootLayout;
    // listeners
    public final ClickAdapter mClickListener;
    // property resolvers
    public FlagResetter mResetHostViewModelIsLoading;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemMediaCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are: 0 the card, 1 the root layout, 2 the image, 3 and 4 the text views,
        // 5 the error group and 6 the overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemMediaCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (MaterialTextView) bindings[5],
            (MaterialTextView) bindings[4],
            (View) bindings[6],
            (MaterialTextView) bindings[3],
            (ImageView) bindings[2]);
        ((MaterialTextView) this.titleText).setTag(null);
        ((MaterialTextView) this.actionButton).setTag(null);
        ((ImageView) this.trailingIcon).setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The adapter is created with this binding as its callback and with handler id 1.
        this.mClickListener = new ClickAdapter(this, 1);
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
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 sets 0x8. That bit lies in the image, caption and title masks, so a new
        // view model refreshes all three.
        if (2 == variableId) {
            this.viewModel = (ImagePopupElementItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
        // The slots map as follows: 0 is the image URL LiveData, 1 is mutableCaption and 2 is
        // mutableTitle.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle2((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCaption((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle2(LiveData ViewModelTitle2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaption(LiveData<String> ViewModelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot-and-clear happens under the lock, so emissions that arrive mid-pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        FlagResetter viewModelTitle2GetValue = null;
        java.lang.String viewModelTitle2GetValueViewModelValue = null;
        int captionVisibility = 0;
        java.lang.String viewModelSubtitleGetValueViewModelValue = null;
        java.lang.String viewModelCaptionGetValueViewModelValue = null;
        ImagePopupElementItem viewModel = (ImagePopupElementItem) this.viewModel;
        androidx.lifecycle.MutableLiveData viewModelTitle2 = null;
        int subtitleVisibility = 0;
        LiveData<java.lang.String> viewModelSubtitle = null;
        LiveData<java.lang.String> viewModelCaption = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The 0x19 mask is the image URL (0x1) plus viewModel (0x8) plus invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                // With no view model, both the URL LiveData and the resetter stay null, and
                // bindImage receives nulls for both.
                if (viewModel != null) {
                    // read viewModel.title2
                    viewModelTitle2 = viewModel.getImageUrl();

                    // viewModel
                    viewModelTitle2GetValue = mResetHostViewModelIsLoading;
                    if (viewModelTitle2GetValue == null) {
                        viewModelTitle2GetValue = new FlagResetter();
                        mResetHostViewModelIsLoading = viewModelTitle2GetValue;
                    }
                    // The cached resetter is re-pointed on every pass. A recycled card therefore
                    // resets the loading flag on its current item, not on an earlier one.
                    viewModelTitle2GetValue.viewModel = viewModel;
                }
                // Registering the URL LiveData makes each new URL come back through onFieldChange
                // slot 0 and trigger a reload.
                updateLiveDataRegistration(0, viewModelTitle2);


                if(viewModelTitle2 != null) {
                    // read viewModel.title2.getValue()
                    viewModelTitle2GetValueViewModelValue = (java.lang.String) viewModelTitle2.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel != null ? viewModel.subtitleLive : null
                    viewModelSubtitle = ((viewModel) != (null)) ? (viewModel.mutableCaption) : (null);
                updateLiveDataRegistration(1, viewModelSubtitle);


                if(viewModelSubtitle != null) {
                    // read viewModel.subtitleLive.getValue()
                    viewModelSubtitleGetValueViewModelValue = viewModelSubtitle.getValue();
                }


                // read (viewModel.subtitleLive.getValue()) != (null)
                boolean viewModelSubtitleGetValueViewModelValueJavaLangObjectNull = (viewModelSubtitleGetValueViewModelValue) != (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSubtitleGetValueViewModelValueJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (viewModel.subtitleLive.getValue()) != (null) ? View.VISIBLE : View.GONE
                    subtitleVisibility = (viewModelSubtitleGetValueViewModelValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel != null ? viewModel.titleLive : null
                    viewModelCaption = ((viewModel) != (null)) ? (viewModel.mutableTitle) : (null);
                updateLiveDataRegistration(2, viewModelCaption);


                if(viewModelCaption != null) {
                    // read viewModel.titleLive.getValue()
                    viewModelCaptionGetValueViewModelValue = viewModelCaption.getValue();
                }


                // read (viewModel.titleLive.getValue()).isEmpty(), false when null
                boolean viewModelCaptionGetValueViewModelValueIsEmpty = false;
                if (viewModelCaptionGetValueViewModelValue != null) {
                    viewModelCaptionGetValueViewModelValueIsEmpty = viewModelCaptionGetValueViewModelValue.isEmpty();
                }

                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelCaptionGetValueViewModelValueIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (viewModel.titleLive.getValue()).isEmpty() ? View.GONE : View.VISIBLE
                    captionVisibility = ((viewModelCaptionGetValueViewModelValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // titleText shows the mutableTitle value, with its visibility taken from the empty check.
        if ((dirtyFlags & 0x1cL) != 0) {

            ((MaterialTextView) this.titleText).setVisibility(captionVisibility);
            TextViewBindingAdapter.setText((MaterialTextView) this.titleText, viewModelCaptionGetValueViewModelValue);
        }
        // actionButton shows the mutableCaption value, with its visibility taken from the null
        // check.
        if ((dirtyFlags & 0x1aL) != 0) {

            ((MaterialTextView) this.actionButton).setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText((MaterialTextView) this.actionButton, viewModelSubtitleGetValueViewModelValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // bindImage receives the URL LiveData itself rather than its value. It also receives
            // the divider view and the resetter that sets isLoading to false when it is invoked.
            ImageBindingAdapters.bindImage((ImageView) this.trailingIcon, viewModelTitle2, this.divider, viewModelTitle2GetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is attached only when the invalidation bit
            // is set.
            this.mRootLayout.setOnClickListener(mClickListener);
        }
    }

    @Override
    public final void onItemClick(View view, int handlerId) {
        // The view model is read when the click happens. A null view model means the click does
        // nothing.
        MediaPopupItem viewModel = (ImagePopupElementItem) this.viewModel;
        if (viewModel != null) {
            viewModel.notifySelected();
        }
    }

    // Sets the view model's isLoading value to false when invoked.
    public static final class FlagResetter implements kotlin.jvm.functions.Function0 {
        /**
         * Must be assigned before invoke is called. executeBindings sets it just before passing
         * the resetter to bindImage.
         */
        public ImagePopupElementItem viewModel;

        @Override
        public final java.lang.Object invoke() {
            viewModel.isLoading().setValue(Boolean.FALSE);
            // Function0 requires a return value. Null is returned because callers need only the
            // side effect.
            return null;
        }
    }
}
