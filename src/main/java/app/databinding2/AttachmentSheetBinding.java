/*
 * Binds an attachment sheet layout to an EditFeatureAttachmentsItem: it shows the item's
 * attachment list in a RecyclerView, hides the list when that list is empty, and turns clicks on
 * two buttons into actions on the item. Changes reach the views through mDirtyFlags. setVariable,
 * the observed LiveData callback and invalidateAll each set a bit and request a rebind.
 * executeBindings then takes and clears the bits under the object lock and updates only the views
 * those bits affect. Bit 1 means a new list value, bit 2 a new item and bit 4 a full refresh.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickAdapter;
import app.editing.AttachedListAdapterListener;
import app.editing.AttachmentListAdapter;
import app.editing.EditFeatureAttachmentsItem;
import app.editing.CoroutineLauncher;
import app.editing.PhotoLibraryAttachHandler;
import app.editing.ShowSelectionHandler;
import app.editing.TakePhotoJob;
import app.editing.ViewClickHandler;
import app.editing.ViewClickListener;
import app.extensions.ContextUtilsKt;
import androidx.fragment.app.FragmentManager;
import app.actions.ActionItem;
import app.ui.AdapterItemHolder;
import androidx.core.view.ViewCompat;
import popup.attachments.AttachmentItem;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentSheetBinding extends ListItemBinding2 implements ClickAdapter.ClickCallback {

    /**
     * Maps the separator's view id to slot 4, so mapBindings stores that view even though no
     * expression uses it.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.separator, 4);
    }

    /**
     * Source id 1 is set on dividerView and leads to onItemClick case 1, the photo job; source id
     * 2 is set on titleView and leads to the action list.
     */
    public final ClickAdapter mPrimaryListener;
    public final ClickAdapter mSecondaryListener;
    // dirty flag
    public long mDirtyFlags = -1;

    public AttachmentSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 5-slot array from the tagged views plus those named in VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private AttachmentSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[2], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[3], (View) bindings[4], (MaterialButton) bindings[1]);
        MaterialButton addLocalFileButton = (MaterialButton) this.titleView;
        addLocalFileButton.setTag(null);
        ConstraintLayout listHeaderLayout = (ConstraintLayout) this.subtitleView;
        listHeaderLayout.setTag(null);
        RecyclerView listView = (RecyclerView) this.listView;
        listView.setTag(null);
        MaterialButton takePhotoButton = (MaterialButton) this.dividerView;
        takePhotoButton.setTag(null);
        // The binding is stored under the dataBinding tag of the root, so it can be found again
        // from the view.
        view.setTag(R.id.dataBinding, this);
        mPrimaryListener = new ClickAdapter(this, 1);
        mSecondaryListener = new ClickAdapter(this, 2);
        // Replaces the all-ones initial value with bit 4 alone, so the first pass also wires the
        // click listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Because the bits are taken and cleared in one locked step, a change that arrives later
        // in this method sets fresh bits and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<AttachmentItem> attachmentItems = null;
        EditFeatureAttachmentsItem item = null;
        androidx.recyclerview.widget.ListAdapter listAdapter = null;
        int listViewVisibility = 0;
        item = (EditFeatureAttachmentsItem) itemData;
        if ((dirtyFlags & 7L) != 0) {
            LiveData<List<AttachmentItem>> itemsLive = null;
            if (item != null) {
                itemsLive = item.getAttachmentItems();
            }
            // Slot 0 now follows the current item's list LiveData, or nothing when the item is
            // null; its changes arrive in onFieldChange as local id 0.
            updateLiveDataRegistration(0, itemsLive);
            if (itemsLive != null) {
                attachmentItems = (List<AttachmentItem>) itemsLive.getValue();
            }
            // A null list counts as not empty and leaves the list visible; only an empty list sets
            // GONE (8).
            boolean isItemsEmpty = attachmentItems != null ? attachmentItems.isEmpty() : false;
            if ((dirtyFlags & 7L) != 0) {
                if (isItemsEmpty) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if (isItemsEmpty) {
                listViewVisibility = 8;
            }
        }
        // Bit 4 comes only from invalidateAll; the listeners need no rewiring for a new item
        // because onItemClick reads itemData at click time.
        if ((4L & dirtyFlags) != 0) {
            this.titleView.setOnClickListener(mSecondaryListener);
            this.dividerView.setOnClickListener(mPrimaryListener);
        }
        if ((dirtyFlags & 7L) != 0) {
            this.listView.setVisibility(listViewVisibility);
            RecyclerView recyclerView = (RecyclerView) this.listView;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // An adapter of any other type is treated like no adapter, so the code below may
            // replace it.
            if (adapter instanceof AttachmentListAdapter) {
                listAdapter = (AttachmentListAdapter) adapter;
            }
            if (listAdapter != null) {
                listAdapter.submitList(attachmentItems);
            } else {
                // The adapter is created only once the list is attached to a window
                if (ViewCompat.isAttachedToWindow(recyclerView)) {
                    // FragmentManager.findFragment throws IllegalStateException when the list is
                    // not inside a fragment's view.
                    androidx.recyclerview.widget.ListAdapter<AttachmentItem, AdapterItemHolder<AttachmentItem>> newAdapter =
                            new AttachmentListAdapter(FragmentManager.findFragment(recyclerView).getViewLifecycleOwner());
                    newAdapter.submitList(attachmentItems);
                    recyclerView.setAdapter(newAdapter);
                } else {
                    // The listener receives the RecyclerView and this pass's attachmentItems.
                    recyclerView.addOnAttachStateChangeListener(
                            new AttachedListAdapterListener(recyclerView, recyclerView, attachmentItems));
                }
            }
        }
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
            // This assigns rather than ORs, so pending bits 1 and 2 are dropped; bit 4 alone still
            // matches mask 7.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItemDataAttachmentItems((LiveData<List<AttachmentItem>>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemDataAttachmentItems(LiveData<List<AttachmentItem>> attachmentItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Bit 2 makes the next pass reread the list from the new item; a value of another type
            // throws ClassCastException here.
            itemData = (EditFeatureAttachmentsItem) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        switch (sourceId) {
            case 1: {
                EditFeatureAttachmentsItem item = (EditFeatureAttachmentsItem) itemData;
                if (item != null) {
                    // The photo job is started with the item's coroutineScope and wraps the item
                    // itself.
                    CoroutineLauncher.launch(item.coroutineScope, null, null, (scope, continuation) -> new TakePhotoJob(item).invoke(continuation), 3);
                }
                break;
            }
            case 2: {
                EditFeatureAttachmentsItem item = (EditFeatureAttachmentsItem) itemData;
                if (item != null) {
                    // Four actions are added in this order: photo library, video, audio, file;
                    // each pairs a localized label and icon with a handler built from the item.
                    ArrayList<ActionItem> actions = new ArrayList<>();
                    Context context = item.context;
                    String photoLibrary = context.getString(R.string.photo_library);
                    Drawable photoLibraryIcon = androidx.core.content.ContextCompat.getDrawable(context,
                            R.drawable.ic_round_photo_library_24);
                    actions.add(new ActionItem(photoLibrary, photoLibraryIcon, null, null, null,
                            new PhotoLibraryAttachHandler(item)));
                    String recordVideo = context.getString(R.string.record_video);
                    Drawable recordVideoIcon = androidx.core.content.ContextCompat.getDrawable(context,
                            R.drawable.ic_videocam_black_24dp);
                    actions.add(new ActionItem(recordVideo, recordVideoIcon, null, null, null,
                            new ViewClickHandler(item)));
                    String recordAudio = context.getString(R.string.record_audio);
                    Drawable recordAudioIcon = androidx.core.content.ContextCompat.getDrawable(context,
                            R.drawable.ic_round_mic_24);
                    actions.add(new ActionItem(recordAudio, recordAudioIcon, null, null, null,
                            new ShowSelectionHandler(item)));
                    String chooseFile = context.getString(R.string.attachments_choose_file);
                    Drawable chooseFileIcon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_file);
                    actions.add(new ActionItem(chooseFile, chooseFileIcon, null, null, null,
                            new ViewClickListener(item)));
                    // The actions are not shown from this binding; they are posted to the item's
                    // attachment list requests.
                    CoroutineLauncher.postEvent(item.getAttachmentListRequests(), actions);
                }
                break;
            }
        }
    }
}
