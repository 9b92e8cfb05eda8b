/*
 * Binds a MediaImageViewModel to a media card laid out by CardBindingBase. Title and caption each
 * appear as plain text, hidden when null, and as a frame sequence; the source URL LiveData is
 * handed to ImageBindingAdapters.bindImage for iconView; and two flags show or hide the body and
 * the action row with its separator. Seven LiveData sources raise bits 1 to 64 via onFieldChange,
 * setVariable raises 128 and invalidateAll raises 256, and executeBindings consumes them. A click
 * on the action row posts the held media's content to openMediaEvent.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.ViewBindingAdapters;
import app.featureutils.ImageBindingAdapters;
import app.popup2.MediaImageViewModel;
import app.popup2.PopupMediaViewModel;
import app.ui.TextFrameSequence;


import com.esri.fieldmaps.R;

import app.editing.CoroutineLauncher;

import kotlin.jvm.functions.Function0;

import media.MediaItem;

public final class MediaListItemBinding extends CardBindingBase implements ClickAdapter.ClickCallback {

    /**
     * Maps seven ids to slots 7 to 13 of the fourteen-slot array; slots 0 to 6 are found by layout
     * tags.
     */
    public static final SparseIntArray VIEW_ID_VALUES = new SparseIntArray();

    /**
     * One ResetAction per binding, created on first need in executeBindings and re-pointed at the
     * current view model whenever the image is rebound.
     */
    public ResetAction itemState;

    /**
     * Pending-work bits: LiveData slots 0 to 6 (showActions, source URL, caption frames, caption
     * text, title frames, showBody, title text) raise bits 1 to 64; 128 marks a new view model and
     * 256 a full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * Attached to actionLayout on full rebinds; onItemClick does not read its source id.
     */
    public final ClickAdapter containerClickListener;

    static {
        VIEW_ID_VALUES.put(R.id.errorIconImage, 7);
        VIEW_ID_VALUES.put(R.id.errorTextView, 8);
        VIEW_ID_VALUES.put(R.id.mediaListItemContainer, 9);
        VIEW_ID_VALUES.put(R.id.errorGroup, 10);
        VIEW_ID_VALUES.put(R.id.errorImageView, 11);
        VIEW_ID_VALUES.put(R.id.unableToOpen, 12);
        VIEW_ID_VALUES.put(R.id.progressBar, 13);
    }

    public MediaListItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, VIEW_ID_VALUES));
    }

    private MediaListItemBinding(DataBindingComponent component, View root, Object[] objects) {
        // primaryLayout is taken from slot 10 (the errorGroup id) rather than from a tagged slot;
        // the tagged views have their markers cleared below.
        super(component, root, (TextView) objects[4], (LinearLayout) objects[10], (LinearLayout) objects[1], (ImageView) objects[5], (LinearLayout) objects[6], (View) objects[2], (TextView) objects[3]);
        this.titleView.setTag(null);
        this.actionLayout.setTag(null);
        this.iconView.setTag(null);
        this.bodyLayout.setTag(null);
        ((NestedScrollView) objects[0]).setTag(null);
        this.separatorView.setTag(null);
        this.captionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.containerClickListener = new ClickAdapter(this, 1);
        // Bit 256 alone selects every branch of executeBindings, so the first pass writes all
        // views and attaches the click listener.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        // Read and cleared atomically, so bits raised during the pass wait for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MediaImageViewModel mediaImageViewModel = this.viewModel;
        int actionVisibility;
        ResetAction resetAction;
        String caption;
        int captionVisibility;
        TextFrameSequence titleFrames;
        int bodyVisibility;
        TextFrameSequence captionFrames;
        int titleVisibility;
        String title;
        MutableLiveData<String> imageSource;
        // Each source has a mask of its own bit plus 128 and 256: 385 = 1|128|256 for showActions,
        // 386 for the image, 388 for caption frames, 392 for caption text, 400 for title frames,
        // 416 for showBody and 448 for title text. A title-text emission alone (dirty = 64)
        // rewrites only titleView's text and visibility.
        if ((dirty & 511L) != 0L) {
            long actionBits = dirty & 385L;
            int gone = 8;
            if (actionBits != 0L) {
                LiveData<Boolean> showActionsData;
                if (mediaImageViewModel != null) {
                    showActionsData = mediaImageViewModel.showActions;
                } else {
                    showActionsData = null;
                }
                updateLiveDataRegistration(0, showActionsData);
                // safeUnbox reads null as false, so with no value the action row and separator are
                // hidden.
                boolean showActions = ViewDataBinding.safeUnbox(showActionsData != null ? showActionsData.getValue() : null);
                if (actionBits != 0L) {
                    dirty |= showActions ? 16384L : 8192L;
                }
                if (!showActions) {
                    actionVisibility = 8;
                } else {
                    actionVisibility = 0;
                }
            } else {
                actionVisibility = 0;
            }
            if ((dirty & 386L) != 0L) {
                // Reusing one ResetAction and updating its viewModel means bindImage always gets
                // the same object, bound to the latest model.
                if (mediaImageViewModel != null) {
                    imageSource = mediaImageViewModel.getSourceUrl();
                    resetAction = this.itemState;
                    if (resetAction == null) {
                        resetAction = new ResetAction();
                        this.itemState = resetAction;
                    }
                    resetAction.viewModel = mediaImageViewModel;
                } else {
                    imageSource = null;
                    resetAction = null;
                }
                // Keeps slot 1 observing the current source LiveData, so a new URL raises bit 2
                // and rebinds the image.
                updateLiveDataRegistration(1, imageSource);
                if (imageSource != null) {
                    String currentSource = imageSource.getValue();
                }
            } else {
                imageSource = null;
                resetAction = null;
            }
            if ((dirty & 388L) != 0L) {
                LiveData<TextFrameSequence> captionFramesData;
                if (mediaImageViewModel != null) {
                    captionFramesData = mediaImageViewModel.getCaptionState();
                } else {
                    captionFramesData = null;
                }
                updateLiveDataRegistration(2, captionFramesData);
                if (captionFramesData != null) {
                    captionFrames = captionFramesData.getValue();
                } else {
                    captionFrames = null;
                }
            } else {
                captionFrames = null;
            }
            long captionBits = dirty & 392L;
            if (captionBits != 0L) {
                LiveData<String> captionData;
                if (mediaImageViewModel != null) {
                    captionData = mediaImageViewModel.getCaptionText();
                } else {
                    captionData = null;
                }
                updateLiveDataRegistration(3, captionData);
                if (captionData != null) {
                    caption = captionData.getValue();
                } else {
                    caption = null;
                }
                boolean hasCaption;
                // A null caption hides captionView (8); any non-null text shows it (0).
                if (caption != null) {
                    hasCaption = true;
                } else {
                    hasCaption = false;
                }
                if (captionBits != 0L) {
                    dirty |= hasCaption ? 65536L : 32768L;
                }
                if (!hasCaption) {
                    captionVisibility = 8;
                } else {
                    captionVisibility = 0;
                }
            } else {
                caption = null;
                captionVisibility = 0;
            }
            if ((dirty & 400L) != 0L) {
                LiveData<TextFrameSequence> titleFramesData;
                if (mediaImageViewModel != null) {
                    titleFramesData = mediaImageViewModel.getTitleState();
                } else {
                    titleFramesData = null;
                }
                updateLiveDataRegistration(4, titleFramesData);
                if (titleFramesData != null) {
                    titleFrames = titleFramesData.getValue();
                } else {
                    titleFrames = null;
                }
            } else {
                titleFrames = null;
            }
            long bodyBits = dirty & 416L;
            if (bodyBits != 0L) {
                LiveData<Boolean> showBodyData;
                if (mediaImageViewModel != null) {
                    showBodyData = mediaImageViewModel.showBody;
                } else {
                    showBodyData = null;
                }
                updateLiveDataRegistration(5, showBodyData);
                // A null or false showBody hides bodyLayout.
                boolean showBody = ViewDataBinding.safeUnbox(showBodyData != null ? showBodyData.getValue() : null);
                if (bodyBits != 0L) {
                    dirty |= showBody ? 4096L : 2048L;
                }
                if (!showBody) {
                    bodyVisibility = 8;
                } else {
                    bodyVisibility = 0;
                }
            } else {
                bodyVisibility = 0;
            }
            long titleBits = dirty & 448L;
            if (titleBits != 0L) {
                LiveData<String> titleData;
                if (mediaImageViewModel != null) {
                    titleData = mediaImageViewModel.getTitleText();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(6, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
                boolean hasTitle;
                if (title != null) {
                    hasTitle = true;
                } else {
                    hasTitle = false;
                }
                if (titleBits != 0L) {
                    dirty |= hasTitle ? 1024L : 512L;
                }
                // Same rule as the caption: a null title gives GONE, otherwise VISIBLE.
                titleVisibility = hasTitle ? 0 : gone;
            } else {
                titleVisibility = 0;
                title = null;
            }
        } else {
            imageSource = null;
            actionVisibility = 0;
            titleVisibility = 0;
            title = null;
            bodyVisibility = 0;
            captionFrames = null;
            resetAction = null;
            captionVisibility = 0;
            caption = null;
            titleFrames = null;
        }
        if ((dirty & 448L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirty & 400L) != 0L) {
            ViewBindingAdapters.setCharSequenceAnimator(this.titleView, titleFrames);
        }
        if ((dirty & 385L) != 0L) {
            this.actionLayout.setVisibility(actionVisibility);
            // The separator takes the action row's visibility, so the two show and hide together.
            this.separatorView.setVisibility(actionVisibility);
        }
        if ((dirty & 256L) != 0L) {
            // Bound only on full rebinds; showActions changes alter visibility, not the listener.
            this.actionLayout.setOnClickListener(this.containerClickListener);
        }
        if ((dirty & 386L) != 0L) {
            // bindImage receives the LiveData itself, not its current value, plus primaryLayout
            // and the ResetAction. It runs when the source emits, the view model changes or a full
            // rebind is pending.
            ImageBindingAdapters.bindImage(this.iconView, imageSource, this.primaryLayout, resetAction);
        }
        if ((dirty & 416L) != 0L) {
            this.bodyLayout.setVisibility(bodyVisibility);
        }
        if ((dirty & 392L) != 0L) {
            TextViewBindingAdapter.setText(this.captionView, caption);
            this.captionView.setVisibility(captionVisibility);
        }
        // captionView, like titleView, gets its plain text first and its frame sequence afterwards
        // when both are dirty.
        if ((dirty & 388L) != 0L) {
            ViewBindingAdapters.setCharSequenceAnimator(this.captionView, captionFrames);
        }
    }

    @Override // callback.ClickHandler.ClickCallback
    public void onItemClick(View view, int sourceId) {
        PopupMediaViewModel popupMediaViewModel = this.viewModel;
        if (popupMediaViewModel != null) {
            MediaItem mediaItem = popupMediaViewModel.mediaHolder.getMedia();
            if (mediaItem != null) {
                CoroutineLauncher.postEvent(popupMediaViewModel.openMediaEvent, mediaItem.getContent());
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                } else {
                    changed = false;
                }
                return changed;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (4 != variableId) {
            return false;
        }
        this.viewModel = (MediaImageViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    /**
     * Kotlin Function0 handed to bindImage; invoking it sets the model's isLoading LiveData to
     * false and returns null. executeBindings assigns viewModel before passing it on, so the field
     * is set whenever bindImage holds it.
     */
    public static final class ResetAction implements Function0 {

        public MediaImageViewModel viewModel;

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // setValue must run on the main thread, so invoke has to be called there.
            this.viewModel.isLoading().setValue(Boolean.FALSE);
            return null;
        }
    }
}
