/*
 * Binds a swipeable feature row to a FeaturePopupViewModel. Coordinates, subtitle and symbol image
 * come from LiveData in local slots 0 to 2, with dirty bits 1, 2 and 4, and the title comes from a
 * plain field. Bit 8 marks a new model and bit 0x10 a full invalidation. Taps on the top-level
 * container (source 1) go to the model's updateResult and taps on the inset view (source 2) to its
 * zoomResult. Finishing a swipe runs a cached SwipeEndAction that also triggers updateResult.
 */
package app.databinding2;

import app.editing.CoroutineLauncher;

import android.graphics.drawable.BitmapDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.databinding.DialogItemBinding;
import app.editmultiple.FeaturePopupViewModel;

import com.esri.utilities.SwipeRevealLayout;

public final class SwipeItemBindingImpl extends DialogItemBinding implements ClickAdapter.ClickCallback {

    /**
     * remove_action maps to slot 7 and editMultipleItem to slot 8; slots 0 to 6 come from tags, so
     * nine slots are mapped.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Created on first use and then reused across passes, with its viewModel refreshed whenever
     * the model bit is set.
     */
    public SwipeEndAction swipeEndAction;
    public long mDirtyFlags;
    public final SwipeRevealLayout mSwipeLayout;
    public final ConstraintLayout mTopLevelContainer;
    public final ConstraintLayout mWindowInsetView;
    public final ClickAdapter mCallback2;
    public final ClickAdapter mCallback1;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.esri.fieldmaps.R.id.remove_action, 7);
        sViewIds.put(com.esri.fieldmaps.R.id.editMultipleItem, 8);
    }

    public SwipeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIds));
    }

    // The layout's views are mapped once and handed on to the super constructor.
    private SwipeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (TextView) bindings[6],
              (FrameLayout) bindings[8],
              (TextView) bindings[7],
              (TextView) bindings[4],
              (ImageView) bindings[5],
              (TextView) bindings[3]);
        mDirtyFlags = -1L;
        ((TextView) avatarView).setTag(null);
        mSwipeLayout = (SwipeRevealLayout) bindings[0];
        mSwipeLayout.setTag(null);
        mTopLevelContainer = (ConstraintLayout) bindings[1];
        mTopLevelContainer.setTag(null);
        mWindowInsetView = (ConstraintLayout) bindings[2];
        mWindowInsetView.setTag(null);
        detailText.setTag(null);
        iconView.setTag(null);
        ((TextView) titleText).setTag(null);
        root.setTag(com.esri.fieldmaps.R.id.dataBinding, this);
        // mCallback2 reports source id 1 and mCallback1 source id 2, and onItemClick tells them
        // apart by that id.
        mCallback2 = new ClickAdapter(this, 1);
        mCallback1 = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps bits set during the pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FeaturePopupViewModel viewModel = (FeaturePopupViewModel) model;
        SwipeEndAction onSwipeEnd;
        String subtitle;
        BitmapDrawable symbol;
        String title;
        String coordinates;
        // 0x1F is the union of all five bits; if none is set, every value stays null and every
        // write below is skipped.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 is the coordinates bit 1 plus the model bit 8 and the invalidation bit 0x10.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData coordinatesLive;
                if (viewModel != null)
                    coordinatesLive = viewModel.coordinatesLive;
                else
                    coordinatesLive = null;
                updateLiveDataRegistration(0, coordinatesLive);
                if (coordinatesLive != null)
                    coordinates = (String) coordinatesLive.getValue();
                else
                    coordinates = null;
            } else {
                coordinates = null;
            }
            // Title and swipe action depend only on the model (0x18). With a null model both stay
            // null, so the swipe layout is given no action.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                title = viewModel.title;
                onSwipeEnd = swipeEndAction;
                if (onSwipeEnd == null) {
                    onSwipeEnd = new SwipeEndAction();
                    swipeEndAction = onSwipeEnd;
                }
                // Reassigned on every such pass, so a swipe after a model change acts on the
                // current model.
                onSwipeEnd.viewModel = viewModel;
            } else {
                onSwipeEnd = null;
                title = null;
            }
            // 0x1A is the subtitle bit 2 plus the model and invalidation bits; 0x1C covers the
            // symbol bit 4 in the same way.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData subtitleLive;
                if (viewModel != null)
                    subtitleLive = viewModel.subtitleLive;
                else
                    subtitleLive = null;
                updateLiveDataRegistration(1, subtitleLive);
                if (subtitleLive != null)
                    subtitle = (String) subtitleLive.getValue();
                else
                    subtitle = null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData symbolImageLive;
                if (viewModel != null)
                    symbolImageLive = viewModel.symbolImageLive;
                else
                    symbolImageLive = null;
                updateLiveDataRegistration(2, symbolImageLive);
                if (symbolImageLive != null)
                    symbol = (BitmapDrawable) symbolImageLive.getValue();
                else
                    symbol = null;
            } else {
                symbol = null;
            }
        } else {
            title = null;
            symbol = null;
            onSwipeEnd = null;
            subtitle = null;
            coordinates = null;
        }
        // avatarView shows the coordinates text.
        if ((dirtyFlags & 0x19L) != 0L)
            TextViewBindingAdapter.setText((TextView) avatarView, coordinates);
        if ((0x18L & dirtyFlags) != 0L)
        {
            mSwipeLayout.setOnSwipeEnd(onSwipeEnd);
            TextViewBindingAdapter.setText((TextView) titleText, title);
        }
        // Bit 0x10 comes only from invalidateAll, so the locked end view and both click listeners
        // are set once per full invalidation.
        if ((0x10L & dirtyFlags) != 0L)
        {
            mSwipeLayout.setEndLockedView(subtitleText);
            mTopLevelContainer.setOnClickListener(mCallback2);
            mWindowInsetView.setOnClickListener(mCallback1);
        }
        if ((0x1aL & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(detailText, subtitle);
        if ((dirtyFlags & 0x1cL) != 0L)
            iconView.setImageDrawable(symbol);
    }

    @Override
    public final void onItemClick(View view, int sourceId)
    {
        // Source 1 triggers updateResult and source 2 triggers zoomResult; other ids are ignored,
        // and so is a click with no model.
        if (sourceId != 1) {
            if (sourceId == 2) {
                FeaturePopupViewModel viewModel = (FeaturePopupViewModel) model;
                if (viewModel != null)
                    CoroutineLauncher.trigger(viewModel.zoomResult);
            }
        } else {
            FeaturePopupViewModel viewModel = (FeaturePopupViewModel) model;
            if (viewModel != null)
                CoroutineLauncher.trigger(viewModel.updateResult);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // 0x10 appears in every mask, so a full invalidation recomputes and rewrites all
            // views.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Each local id is the slot used when the source was registered in executeBindings; other
        // ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeModelCoordinatesLive((LiveData) object, fieldId);
            case 1:
                return onChangeModelSubtitleLive((LiveData) object, fieldId);
            case 2:
                return onChangeModelSymbolImageLive((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelCoordinatesLive(LiveData coordinatesLive, int fieldId)
    {
        // Only field id 0 ORs in this source's bit; returning true makes the library schedule a
        // rebind.
        if (fieldId != 0)
            return false;
        else
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        return true;
    }

    private boolean onChangeModelSubtitleLive(LiveData subtitleLive, int fieldId)
    {
        if (fieldId != 0)
            return false;
        else
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
        return true;
    }

    private boolean onChangeModelSymbolImageLive(LiveData symbolImageLive, int fieldId)
    {
        if (fieldId != 0)
            return false;
        else
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value)
    {
        boolean handled = true;
        // Any id other than 2 returns false before the flags are touched; a non-null value of the
        // wrong type throws ClassCastException.
        if (2 != variableId)
            return false;
        else
            model = (FeaturePopupViewModel) value;
        synchronized (this) {
            // Bit 8 is part of every value mask, so the next pass re-registers all three LiveData
            // sources against the new model.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return handled;
    }

    /**
     * Kotlin Function0 handed to the swipe layout as its swipe-end callback; invoke triggers
     * updateResult on the stored model and returns null as its result.
     */
    public static final class SwipeEndAction
        implements kotlin.jvm.functions.Function0
    {

        public FeaturePopupViewModel viewModel;

        @Override
        public final Object invoke()
        {
            CoroutineLauncher.trigger(viewModel.updateResult);
            return null;
        }
    }

}
