/*
 * Binds a BrowseItem model into a card row and routes taps on three of its views to the model's
 * events. Each of six LiveData values is read, observed under a local id and written to a view:
 * title to detailText, getThumbnail() to the button icon, thumbnail to avatarView, tint to
 * subtitleText's color, rememberedStateToggle to the visibility of iconView and titleText and to
 * detailText's top padding, and subtitle to subtitleText's text and visibility. detailText's line
 * limit depends on both the toggle and the subtitle, so a change to either reruns it, and the
 * subtitle is reread whenever the toggle is true.
 */
package app.databinding;

import app.browse2.BrowseItem;
import app.editing.CoroutineLauncher;
import app.listeners.ClickListener;
import app.binding.DimensionUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Data binding of a maps list row (browse_item, any BrowseItem: a web map's, a side-loaded package's):
 * six observed model values map to dirty bits 0x1 to 0x20, the model variable to 0x40 and
 * click-listener setup to 0x80. The first commit's member names that stand nowhere read BrowseItem's:
 * getIcon() is its getThumbnail(), avatar its thumbnail, showTitle its rememberedStateToggle, and
 * the card, title and button clicks post its clickEvent, errorEvent and longClickEvent.
 */
public final class LocationAlertItemBindingImpl extends DialogItemBinding implements ClickListener.ClickHandler {

    /**
     * The root view from slot 0; this class keeps its own reference because the super call is not
     * given the card.
     */
    public final MaterialCardView locationCard;
    /**
     * All bits are set at first, then replaced by 0x80 through the constructor's invalidateAll;
     * every access in this class is inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    /**
     * Source id 2 goes on titleText and triggers errorEvent, 3 goes on the container button and
     * posts longClickEvent, and 1 goes on locationCard and posts clickEvent.
     */
    public final ClickListener subtitleClickCallback;
    public final ClickListener titleClickCallback;
    public final ClickListener cardClickCallback;

    public LocationAlertItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven slots, all found by tag with no id map: 0 is the card, 1 the avatar, 4 the image
        // view, 6 the button, and 2, 3 and 5 are the three text views handed to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private LocationAlertItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (MaterialButton) views[6], (ShapeableImageView) views[1], (ImageView) views[4], (TextView) views[5], (TextView) views[3], (TextView) views[2]);
        ((MaterialButton) this.container).setTag(null);
        ((ShapeableImageView) this.avatarView).setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.locationCard = (MaterialCardView) views[0];
        locationCard.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // The callbacks must exist before invalidateAll, whose first pass attaches all three under
        // bit 0x80.
        subtitleClickCallback = new ClickListener(this, 2);
        this.titleClickCallback = new ClickListener(this, 3);
        this.cardClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls: 0 title, 1 getThumbnail(), 2
        // thumbnail, 3 tint, 4 rememberedStateToggle, 5 subtitle; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((LiveData<String>) observable, fieldId);
            case 1:
                return onChangeModelIcon((LiveData<Drawable>) observable, fieldId);
            case 2:
                return onChangeModelAvatar((LiveData<Drawable>) observable, fieldId);
            case 3:
                return onChangeModelTint((MutableLiveData) observable, fieldId);
            case 4:
                return onChangeModelShowTitle((MediatorLiveData) observable, fieldId);
            case 5:
                return onChangeModelSubtitle((LiveData<String>) observable, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of all properties
    private boolean onChangeModelTitle(LiveData<String> modelTitle, int fieldId) {
        // Bits accumulate by OR until executeBindings takes them; returning true makes
        // ViewDataBinding schedule that pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIcon(LiveData<Drawable> modelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelAvatar(LiveData<Drawable> modelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTint(MutableLiveData modelTint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelShowTitle(MediatorLiveData modelShowTitle, int fieldId) {
        // 0x10 feeds three outputs: visibility and padding under mask 0xd0, and detailText's max
        // lines under 0xf0.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubtitle(LiveData<String> modelSubtitle, int fieldId) {
        // 0x20 feeds subtitleText under 0xe0 and, together with the toggle, detailText's max lines
        // under 0xf0.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a change made during the pass sets new
        // bits and is bound on the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one model; a null model binds null text and images, a
        // 0 color, hidden views and two max lines.
        BrowseItem model = (BrowseItem) this.model;
        // Initialised here rather than in a branch, because the 0x200 path below can fill it when
        // the subtitle block is skipped.
        String modelSubtitleD = null;
        // Stays 0 unless the toggle block runs with a 0xd0 bit set, and the padding is applied
        // only under that same mask.
        float detailPaddingTop = 0.0F;
        String modelTitleD;
        Drawable modelIconD;
        Drawable modelAvatarD;
        int androidxDatabindingViewDataBindingSafeUnboxModelTintD;
        boolean modelShowTitleD;
        int modelShowTitleViewVISIBLEViewGONE;
        LiveData modelSubtitle;
        int subtitleVisibility;

        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData modelTitle;
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                } else {
                    modelTitle = null;
                }
                updateLiveDataRegistration(0, modelTitle);
                if (modelTitle != null) {
                    modelTitleD = (String) modelTitle.getValue();
                } else {
                    modelTitleD = null;
                }
            } else {
                modelTitleD = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData modelIcon;
                if (model != null) {
                    // read model.icon (the first commit's getIcon(): getThumbnail(), the button's icon)
                    modelIcon = model.getThumbnail();
                } else {
                    modelIcon = null;
                }
                updateLiveDataRegistration(1, modelIcon);
                if (modelIcon != null) {
                    modelIconD = (Drawable) modelIcon.getValue();
                } else {
                    modelIconD = null;
                }
            } else {
                modelIconD = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData modelAvatar;
                if (model != null) {
                    // read model.thumbnail (the first commit's avatar)
                    modelAvatar = model.thumbnail;
                } else {
                    modelAvatar = null;
                }
                updateLiveDataRegistration(2, modelAvatar);
                if (modelAvatar != null) {
                    modelAvatarD = (Drawable) modelAvatar.getValue();
                } else {
                    modelAvatarD = null;
                }
            } else {
                modelAvatarD = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData modelTint;
                if (model != null) {
                    // read model.tint
                    modelTint = model.tint;
                } else {
                    modelTint = null;
                }
                updateLiveDataRegistration(3, modelTint);
                // A null tint, or a missing model, becomes 0, which setTextColor applies as fully
                // transparent.
                androidxDatabindingViewDataBindingSafeUnboxModelTintD = ViewDataBinding.safeUnbox(modelTint != null ? (Integer) modelTint.getValue() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxModelTintD = 0;
            }
            // 0xf0 includes the subtitle bit 0x20, because max lines needs the toggle even when
            // only the subtitle changed.
            long showTitleDirtyFlags = dirtyFlags & 0xf0L;
            if (showTitleDirtyFlags != 0L) {
                LiveData modelShowTitle;
                if (model != null) {
                    // read model.rememberedStateToggle (the first commit's showTitle: offline use allowed and available)
                    modelShowTitle = model.rememberedStateToggle;
                } else {
                    modelShowTitle = null;
                }
                updateLiveDataRegistration(4, modelShowTitle);
                modelShowTitleD = ViewDataBinding.safeUnbox(modelShowTitle != null ? (Boolean) modelShowTitle.getValue() : null);
                if (showTitleDirtyFlags != 0L) {
                    if (modelShowTitleD) {
                        // 0x200 marks the true case, so the subtitle is reread further down even
                        // when its own bits are not dirty.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                    if (modelShowTitleD) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                    // Worked case: a true toggle gives location_alert_subtitle_padding2 and
                    // VISIBLE; false or null gives zero_dp and GONE. getDimension returns pixels
                    // as a float.
                    detailPaddingTop = detailText.getResources().getDimension(modelShowTitleD ? R.dimen.location_alert_subtitle_padding2 : R.dimen.zero_dp);
                    modelShowTitleViewVISIBLEViewGONE = modelShowTitleD ? View.VISIBLE : View.GONE;
                } else {
                    modelShowTitleViewVISIBLEViewGONE = 0;
                }
            } else {
                modelShowTitleD = false;
                modelShowTitleViewVISIBLEViewGONE = 0;
            }
            // 0xe0 is the subtitle bit 0x20 plus 0x40 and 0x80.
            long subtitleDirtyFlags = dirtyFlags & 0xe0L;
            if (subtitleDirtyFlags != 0L) {
                if (model != null) {
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                } else {
                    modelSubtitle = null;
                }
                updateLiveDataRegistration(5, modelSubtitle);
                if (modelSubtitle != null) {
                    modelSubtitleD = (String) modelSubtitle.getValue();
                }
                // read model.subtitle.value == null
                boolean modelSubtitleIsNull = modelSubtitleD == null;
                if (subtitleDirtyFlags != 0L) {
                    dirtyFlags |= modelSubtitleIsNull ? 0x20000L : 0x10000L;
                }
                // A null subtitle hides subtitleText; any string, an empty one included, shows it.
                subtitleVisibility = modelSubtitleIsNull ? View.GONE : View.VISIBLE;
            } else {
                modelSubtitle = null;
                subtitleVisibility = 0;
            }
        } else {
            modelTitleD = null;
            modelIconD = null;
            modelSubtitle = null;
            modelAvatarD = null;
            subtitleVisibility = 0;
            modelShowTitleD = false;
            modelShowTitleViewVISIBLEViewGONE = 0;
            androidxDatabindingViewDataBindingSafeUnboxModelTintD = 0;
        }
        boolean modelSubtitleNotNull;
        // Worked case: only 0x10 is dirty and the toggle is now true. The subtitle block above was
        // skipped, so modelSubtitleD is still null; this path rereads it, and a subtitle of "A"
        // then gives 1 max line instead of 2.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (model != null) {
                // read model.subtitle
                modelSubtitle = model.getSubtitle();
            }
            // Keeps local id 5 bound to the current subtitle LiveData on this path as well.
            updateLiveDataRegistration(5, modelSubtitle);
            if (modelSubtitle != null) {
                modelSubtitleD = (String) modelSubtitle.getValue();
            }
            modelSubtitleNotNull = modelSubtitleD != null;
        } else {
            modelSubtitleNotNull = false;
        }
        long maxLinesDirtyFlags = dirtyFlags & 0xf0L;
        int detailMaxLines;
        if (maxLinesDirtyFlags != 0L) {
            // read model.showTitle.value ? model.subtitle.value != null : false
            if (!modelShowTitleD) {
                // The toggle gates the result, so a non-null subtitle on its own never lowers the
                // limit to one line.
                modelSubtitleNotNull = false;
            }
            if (maxLinesDirtyFlags != 0L) {
                dirtyFlags |= modelSubtitleNotNull ? 0x2000L : 0x1000L;
            }
            // Worked case: toggle true with subtitle "A" gives 1; toggle true with a null
            // subtitle, or toggle false, gives 2.
            detailMaxLines = modelSubtitleNotNull ? 1 : 2;
        } else {
            // 0 is never applied, because setMaxLines runs under the same 0xf0 mask.
            detailMaxLines = 0;
        }
        // The listeners are set once for each invalidateAll; setVariable's 0x40 does not reattach
        // them, and the callbacks read the model at tap time.
        if ((dirtyFlags & 0x80L) != 0L) {
            ((MaterialButton) this.container).setOnClickListener(this.titleClickCallback);
            this.titleText.setOnClickListener(this.subtitleClickCallback);
            this.locationCard.setOnClickListener(this.cardClickCallback);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            ((MaterialButton) this.container).setIcon(modelIconD);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            ((ShapeableImageView) this.avatarView).setImageDrawable(modelAvatarD);
        }
        // Left, right and bottom padding are copied from the view, so only the top changes;
        // DimensionUtils converts the float dimension into a pixel size.
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.iconView.setVisibility(modelShowTitleViewVISIBLEViewGONE);
            this.titleText.setVisibility(modelShowTitleViewVISIBLEViewGONE);
            View detailView = this.detailText;
            int paddingTop = DimensionUtils.toDimensionPixelSize(detailPaddingTop);
            detailView.setPadding(detailView.getPaddingLeft(), paddingTop, detailView.getPaddingRight(), detailView.getPaddingBottom());
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // Text and visibility come from the same reading of the subtitle, so a null value both
            // clears the view and hides it.
            TextViewBindingAdapter.setText(subtitleText, modelSubtitleD);
            subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            subtitleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxModelTintD);
        }
        if ((dirtyFlags & 0xf0L) != 0L) {
            detailText.setMaxLines(detailMaxLines);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // The title property goes to detailText; titleText only gets a visibility and a click
            // listener in this class.
            TextViewBindingAdapter.setText(detailText, modelTitleD);
        }
    }

    @Override
    public final void handleClick(View view, int sourceId) {
        // The model is read at tap time, so taps with no model are ignored; cases 1 and 3 post the
        // tapped view with the event, while case 2 triggers without one.
        switch (sourceId) {
            case 1: {
                final BrowseItem model = (BrowseItem) this.model;
                final boolean hasModel = model != null;
                if (hasModel) {
                    CoroutineLauncher.postEvent(model.clickEvent, view);
                }
                break;
            }
            case 2: {
                final BrowseItem model = (BrowseItem) this.model;
                final boolean hasModel = model != null;
                if (hasModel) {
                    CoroutineLauncher.trigger(model.errorEvent);
                }
                break;
            }
            case 3: {
                final BrowseItem model = (BrowseItem) this.model;
                final boolean hasModel = model != null;
                if (hasModel) {
                    CoroutineLauncher.postEvent(model.longClickEvent, view);
                }
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Stores straight into the superclass field instead of calling a setter; 0x40 makes the
        // next pass reread all six properties but leaves the listeners in place.
        if (2 == variableId) {
            this.model = (BrowseItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(2);
            this.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
