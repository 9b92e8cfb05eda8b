/*
 * Binds an AttachmentItem view model onto an attachment row, driving view visibility, text, text
 * colour and images from its LiveData fields and forwarding clicks and long clicks back to the
 * item. Whenever an observed LiveData changes, h0 sets one dirty bit for it. Assigning a view
 * model in setVariable sets bit 0x100, and invalidateAll sets bit 0x200. executeBindings then
 * takes and clears those bits under the object lock, re-registers each LiveData it reads, computes
 * the new values and applies only the view updates whose input bits are set. Clicks on
 * actionButton reach onCallbackClick through ClickAdapter, and long clicks reach the item's
 * callbacks through LongClickAction.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import adapters.ViewBindingAdapters;
import app.databinding.SettingsRowBinding;
import app.ui.ValueLongClickListener;
import popup.attachments.AttachmentItem;

/**
 * Implements ClickCallback so that the ClickAdapter built in the constructor can route
 * actionButton clicks back into onCallbackClick.
 */
public final class ActionItemBinding extends SettingsRowBinding implements ClickAdapter.ClickCallback {
    public final @NonNull MaterialButton actionButton;
    public final @NonNull ImageView iconView2;
    public final @NonNull ImageView secondaryIcon;
    public final @NonNull MaterialTextView descriptionText;
    public final @NonNull ConstraintLayout primaryContainer;
    public final @NonNull ImageView thumbnailImage;
    public final @NonNull ConstraintLayout secondaryContainer;
    /**
     * Created lazily by the first executeBindings that has a view model, then reused; only its
     * item is replaced when the view model changes.
     */
    public @Nullable ActionItemBinding.LongClickAction longClickAction;
    /**
     * Built once with this binding as the callback and source id 1, and attached to actionButton
     * only on a full rebind (bit 0x200).
     */
    public final @NonNull ClickAdapter clickListener;
    /**
     * Starts as all bits set, but the constructor's invalidateAll replaces it with 0x200. Every
     * read and write other than the initializer happens inside synchronized(this).
     */
    public long dirtyFlags = -1;
    /**
     * A Kotlin Function1 wrapped in a ValueLongClickListener for actionButton; executeBindings
     * sets item to the current view model before wiring it.
     */
    public static final class LongClickAction implements kotlin.jvm.functions.Function1 {
        public @Nullable AttachmentItem item;
        @Override
        public final @Nullable Object j(@NonNull() Object view) {
            AttachmentItem item1 = item;
            // Forwards to the item's callbacks only when the argument is a View, and returns null
            // on every path.
            View view2 = view instanceof View ? (View)view : null;
            if (view2 != null) {
                item1.callbacks.onItemLongClick(item1, (View)view);
            }
            return null;
        }
    }
    public ActionItemBinding(@Nullable() DataBindingComponent component, @NonNull() View root) {
        // mapBindings gathers the 15 tagged views under root into an array that the private
        // constructor reads by slot index 0 to 14.
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, null));
    }
    // The bound views are looked up once and then handed to the superclass.
    private ActionItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Seven of the looked-up views go to the superclass constructor; the remaining ones, apart
        // from the root container at index 0, are stored in this class's final fields below.
        super(component, root, ((ImageView)bindings[9]), ((MaterialTextView)bindings[6]), ((MaterialTextView)bindings[7]), ((ProgressBar)bindings[11]), ((ImageView)bindings[3]), ((ShapeableImageView)bindings[4]), ((MaterialTextView)bindings[13]));
        // Each bound view has its layout binding tag cleared, because those tags are only needed
        // by mapBindings to locate the views.
        this.statusIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.typeIcon.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.actionButton = ((MaterialButton)bindings[1]);
        this.actionButton.setTag(null);
        this.iconView2 = ((ImageView)bindings[10]);
        this.iconView2.setTag(null);
        this.secondaryIcon = ((ImageView)bindings[12]);
        this.secondaryIcon.setTag(null);
        this.descriptionText = ((MaterialTextView)bindings[14]);
        this.descriptionText.setTag(null);
        this.primaryContainer = ((ConstraintLayout)bindings[2]);
        this.primaryContainer.setTag(null);
        this.thumbnailImage = ((ImageView)bindings[5]);
        this.thumbnailImage.setTag(null);
        this.secondaryContainer = ((ConstraintLayout)bindings[8]);
        this.secondaryContainer.setTag(null);
        this.previewImage.setTag(null);
        this.secondaryTitleText.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        // Replaces the initial -1 with 0x200 and requests a rebind, so the first executeBindings
        // applies every view update, including the one-time click listener and clipping.
        this.invalidateAll();
    }
    @Override()
    public final boolean h0(int localFieldId, int fieldId, @NonNull() Object object) {
        switch (localFieldId) {
            case 0: {
                LiveData<Boolean> instance1 = ((LiveData<Boolean>)object);
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData<Boolean> instance1 = ((LiveData<Boolean>)object);
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData<Boolean> instance1 = ((LiveData<Boolean>)object);
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                LiveData<Boolean> instance1 = ((LiveData<Boolean>)object);
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                LiveData<Drawable> instance1 = ((LiveData<Drawable>)object);
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                LiveData<String> instance1 = ((LiveData<String>)object);
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                LiveData<Drawable> instance1 = ((LiveData<Drawable>)object);
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 64L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                LiveData<String> instance1 = ((LiveData<String>)object);
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 128L;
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
        // Taking a snapshot and clearing it under the lock means a LiveData change that arrives
        // while binding is running sets a fresh bit and causes another pass, instead of being
        // wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AttachmentItem viewModel = (AttachmentItem)this.viewModel;
        LiveData<Boolean> startStopBoolean = null;
        String description;
        LiveData<Drawable> placeholderIcon = null;
        int loadProgressBarDrawable;
        Drawable itemIcon;
        int widgetLayoutDrawable1;
        LiveData<Boolean> clearBoolean = null;
        LiveData<Drawable> stopBoolean = null;
        int progressBarVisibility;
        LiveData<Boolean> progressBarBoolean = null;
        int clearButtonVisibility;
        int progressBarVisibility1;
        LongClickAction longClickAction1;
        int iconVisibility;
        LiveData<Boolean> iconBoolean = null;
        String descriptionText;
        Drawable tag1;
        String subtitle = null;
        LiveData<String> subtitleValue = null;
        int startStopVisibility;
        LiveData<String> loadBoolean = null;
        int textColorPrimary;
        int textColorSecondary;
        // Bits 0-7 track the view model's LiveData fields, 0x100 the view model itself and 0x200 a full rebind.
        long activeState = (dirtyFlags & 1023);
        // When none of the low ten bits is set, every computed value keeps the default from the
        // else branch and no view is touched.
        if (activeState != 0) {
            // 769 is bit 0 plus 0x100 plus 0x200, so showPrimaryContainer is re-read when it
            // changes, when the view model is replaced, or on a full rebind.
            long progressBarBooleanState = (dirtyFlags & 769);
            if (progressBarBooleanState != 0) {
                if (viewModel != null) {
                    startStopBoolean = viewModel.showPrimaryContainer;
                }
                // Points slot 0 at the current item's LiveData, or at null, so after a view model
                // swap the previous item's LiveData no longer dirties this slot.
                this.updateLiveDataRegistration(0, startStopBoolean);
                // safeUnbox turns a null value into false, so a missing view model or unset value
                // shows secondaryContainer and hides primaryContainer.
                boolean startStopState = ViewDataBinding.safeUnbox((startStopBoolean != null) ? startStopBoolean.getValue() : null);
                if (progressBarBooleanState != 0) {
                    dirtyFlags |= (startStopState ? 0x800000L | 0x2000000L : 0x400000L | 0x1000000L);
                }
                // 0 and 8 are View.VISIBLE and View.GONE. True gives primaryContainer 0 and
                // secondaryContainer 8; false gives the reverse.
                startStopVisibility = (startStopState ? 0 : 8);
                widgetLayoutDrawable1 = (startStopState ? 8 : 0);
            } else {
                startStopVisibility = 0;
                widgetLayoutDrawable1 = 0;
            }
            // The description and the long-click action are read only when the view model changes
            // or on a full rebind (mask 768). With a null view model both are null, so the
            // listener wraps null.
            if ((dirtyFlags & 768) != 0 && viewModel != null) {
                description = viewModel.description;
                longClickAction1 = this.longClickAction;
                if (longClickAction1 == null) {
                    longClickAction1 = new LongClickAction();
                    this.longClickAction = longClickAction1;
                }
                longClickAction1.item = viewModel;
            } else {
                longClickAction1 = null;
                description = null;
            }
            // Mask 770 covers isLoading. When it is true, both progressBar and secondaryIcon
            // become visible.
            long titleIconState = (dirtyFlags & 770);
            if (titleIconState != 0) {
                if (viewModel != null) {
                    progressBarBoolean = viewModel.isLoading;
                }
                this.updateLiveDataRegistration(1, progressBarBoolean);
                boolean progressBarState = ViewDataBinding.safeUnbox((progressBarBoolean != null) ? progressBarBoolean.getValue() : null);
                if (titleIconState != 0) {
                    dirtyFlags |= (progressBarState ? 0x200000L : 0x100000L);
                }
                progressBarVisibility1 = (progressBarState ? 0 : 8);
            } else {
                progressBarVisibility1 = 0;
            }
            // Mask 772 covers isIconVisible, which controls iconView2; a null value hides the
            // view.
            long iconVisibilityState = (dirtyFlags & 772);
            if (iconVisibilityState != 0) {
                if (viewModel != null) {
                    clearBoolean = viewModel.isIconVisible;
                }
                this.updateLiveDataRegistration(2, clearBoolean);
                boolean clearState = ViewDataBinding.safeUnbox((clearBoolean != null) ? clearBoolean.getValue() : null);
                if (iconVisibilityState != 0) {
                    dirtyFlags |= (clearState ? 0x2000L : 0x1000L);
                }
                iconVisibility = (clearState ? 0 : 8);
            } else {
                iconVisibility = 0;
            }
            // Mask 776 covers isStatusVisible, which controls statusIcon.
            long clearButtonVisibilityState = (dirtyFlags & 776);
            if (clearButtonVisibilityState != 0) {
                if (viewModel != null) {
                    iconBoolean = viewModel.isStatusVisible;
                }
                this.updateLiveDataRegistration(3, iconBoolean);
                boolean iconState = ViewDataBinding.safeUnbox((iconBoolean != null) ? iconBoolean.getValue() : null);
                if (clearButtonVisibilityState != 0) {
                    dirtyFlags |= (iconState ? 0x8000000L : 0x4000000L);
                }
                clearButtonVisibility = (iconState ? 0 : 8);
            } else {
                clearButtonVisibility = 0;
            }
            // Mask 784 covers thumbnail. A null drawable hides thumbnailImage and previewImage and
            // uses color_on_surface for both texts. A non-null drawable shows both images and
            // switches the texts to color_on_primary.
            long loadProgressBarState = (dirtyFlags & 784);
            if (loadProgressBarState != 0) {
                if (viewModel != null) {
                    placeholderIcon = viewModel.thumbnail;
                }
                this.updateLiveDataRegistration(4, placeholderIcon);
                itemIcon = ((placeholderIcon != null) ? placeholderIcon.getValue() : null);
                boolean itemIconState = (itemIcon == null);
                if (loadProgressBarState != 0) {
                    dirtyFlags |= (itemIconState ? 0x8000L | 0x20000L | 0x80000L : 0x4000L | 0x10000L | 0x40000L);
                }
                // textColorPrimary is applied to subtitleText and textColorSecondary to titleText,
                // and each colour is resolved against the view it is applied to.
                textColorPrimary = (itemIconState ? ViewDataBinding.getColorFromResource(this.subtitleText, R.color.color_on_surface) : ViewDataBinding.getColorFromResource(this.subtitleText, R.color.color_on_primary));
                textColorSecondary = (itemIconState ? ViewDataBinding.getColorFromResource(this.titleText, R.color.color_on_surface) : ViewDataBinding.getColorFromResource(this.titleText, R.color.color_on_primary));
                loadProgressBarDrawable = (itemIconState ? 8 : 0);
            } else {
                itemIcon = null;
                textColorPrimary = 0;
                textColorSecondary = 0;
                loadProgressBarDrawable = 0;
            }
            // Mask 800 covers title. Its value is held in descriptionText and later written to
            // both titleText and secondaryTitleText.
            if ((dirtyFlags & 800) != 0) {
                if (viewModel != null) {
                    loadBoolean = viewModel.title;
                }
                this.updateLiveDataRegistration(5, loadBoolean);
                if (loadBoolean != null) {
                    descriptionText = loadBoolean.getValue();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }
            // Mask 832 covers typeIcon; a null value clears the image.
            if ((dirtyFlags & 832) != 0) {
                if (viewModel != null) {
                    stopBoolean = viewModel.typeIcon;
                }
                this.updateLiveDataRegistration(6, stopBoolean);
                if (stopBoolean != null) {
                    tag1 = stopBoolean.getValue();
                } else {
                    tag1 = null;
                }
            } else {
                tag1 = null;
            }
            // Mask 896 covers subtitle. Only null hides subtitleText: an empty string still counts
            // as non-null, so the view stays visible with empty text.
            long progressBarVisibilityState = (dirtyFlags & 896);
            if (progressBarVisibilityState != 0) {
                if (viewModel != null) {
                    subtitleValue = viewModel.subtitle;
                }
                this.updateLiveDataRegistration(7, subtitleValue);
                if (subtitleValue != null) {
                    subtitle = subtitleValue.getValue();
                }
                boolean startStopButtonState = (subtitle == null);
                if (progressBarVisibilityState != 0) {
                    dirtyFlags |= (startStopButtonState ? 0x800L : 0x400L);
                }
                progressBarVisibility = (startStopButtonState ? 8 : 0);
            } else {
                progressBarVisibility = 0;
            }
        } else {
            description = null;
            longClickAction1 = null;
            descriptionText = null;
            itemIcon = null;
            tag1 = null;
            clearButtonVisibility = 0;
            progressBarVisibility = 0;
            textColorPrimary = 0;
            iconVisibility = 0;
            textColorSecondary = 0;
            loadProgressBarDrawable = 0;
            progressBarVisibility1 = 0;
            widgetLayoutDrawable1 = 0;
            startStopVisibility = 0;
        }
        // Each view update below is guarded by the same mask that produced its value, so a change
        // to isStatusVisible alone (bit 8) touches only statusIcon.
        long clearButtonState = (dirtyFlags & 776);
        if (clearButtonState != 0) {
            this.statusIcon.setVisibility(clearButtonVisibility);
        }
        long subtitleState = (dirtyFlags & 896);
        if (subtitleState != 0) {
            this.subtitleText.setVisibility(progressBarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(((MaterialTextView)this.subtitleText), subtitle);
        }
        long downloadButtonState = (dirtyFlags & 784);
        // The thumbnail state decides the colour of both texts and the visibility of both images
        // at once, and previewImage receives the drawable itself.
        if (downloadButtonState != 0) {
            ((MaterialTextView)this.subtitleText).setTextColor(textColorPrimary);
            ((MaterialTextView)this.titleText).setTextColor(textColorSecondary);
            this.thumbnailImage.setVisibility(loadProgressBarDrawable);
            this.previewImage.setVisibility(loadProgressBarDrawable);
            ((ShapeableImageView)this.previewImage).setImageDrawable(itemIcon);
        }
        long descriptionState = (dirtyFlags & 800);
        if (descriptionState != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(((MaterialTextView)this.titleText), descriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(((MaterialTextView)this.secondaryTitleText), descriptionText);
        }
        long widgetLayoutState = (dirtyFlags & 770);
        if (widgetLayoutState != 0) {
            this.progressBar.setVisibility(progressBarVisibility1);
            this.secondaryIcon.setVisibility(progressBarVisibility1);
        }
        long activeStateState = (dirtyFlags & 832);
        if (activeStateState != 0) {
            ((ImageView)this.typeIcon).setImageDrawable(tag1);
        }
        // Whenever the view model changes, the long-click listener is rebuilt around the current
        // LongClickAction; setLongClickable(true) makes actionButton accept long presses.
        long loadIconState = (dirtyFlags & 768);
        if (loadIconState != 0) {
            View view = this.actionButton;
            view.setLongClickable(true);
            view.setOnLongClickListener(new ValueLongClickListener(longClickAction1));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        // Bit 0x200 is set only by invalidateAll, so the click listener and the outline clipping
        // of previewImage are applied once per full rebind.
        long iconViewState = (dirtyFlags & 512);
        if (iconViewState != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
            View view = this.previewImage;
            view.setClipToOutline(true);
        }
        long progressBarState = (dirtyFlags & 772);
        if (progressBarState != 0) {
            this.iconView2.setVisibility(iconVisibility);
        }
        long clearIconState = (dirtyFlags & 769);
        if (clearIconState != 0) {
            this.primaryContainer.setVisibility(startStopVisibility);
            this.secondaryContainer.setVisibility(widgetLayoutDrawable1);
        }
    }
    @Override()
    public final void onCallbackClick(View view, int sourceId) {
        AttachmentItem viewModel = (AttachmentItem)this.viewModel;
        if (viewModel != null) {
            viewModel.onActionClick();
        }
    }
    @Override()
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200;
        }
        this.requestRebind();
    }
    @Override()
    public final boolean hasPendingBindings() {
        // Any set bit, including the initial -1 before the constructor's invalidateAll, reports
        // pending work.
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
            this.viewModel = (AttachmentItem)variable;
            synchronized(this) {
                dirtyFlags |= 0x100;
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
