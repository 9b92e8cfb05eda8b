/*
 * Binds a TemplateSymbolLoader to a clickable row that holds two image views and two text views.
 * Work is batched through mDirtyFlags. setVariable, invalidateAll and onFieldChange only set bits
 * and request a rebind; executeBindings later snapshots and clears the bits, then writes only the
 * views whose inputs changed. The enabled and icon LiveData are observed in slots 0 and 1, so a
 * change to either re-enters executeBindings with its own bit. A click on the root view sets
 * enabled to true and posts the loader to its result event.
 */
package app.databinding2;

import app.callback.ClickAdapter;
import app.velmeza.TemplateSymbolLoader;

import app.editing.CoroutineLauncher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.esri.fieldmaps.R;

public final class CodedValueBinding extends TwoViewBinding implements ClickAdapter.ClickCallback {
    /**
     * Pending-change bits: 0x1 means the enabled LiveData changed, 0x2 the icon LiveData changed,
     * 0x4 the view model was replaced, and 0x8 a full invalidation. The masks in executeBindings
     * combine these bits; for example, 0xd means enabled, view model or everything. The field
     * starts at -1, but the constructor's invalidateAll resets it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;

    public final TextView mboundView2;

    public final TextView mboundView3;

    /**
     * Click adapter with id 1 that routes root-view clicks back to onItemClick. It is installed
     * only on a full invalidation.
     */
    public final ClickAdapter mCallback1;

    public CodedValueBinding(DataBindingComponent bindingComponent, View root) {
        // Looks up the five tagged views of the inflated layout. Index 0 is the root
        // ConstraintLayout, indexes 1 and 4 are image views, and indexes 2 and 3 are text views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null);
        // The two image views are handed to the base class. The 2 is the number of observed
        // LiveData slots, one for enabled and one for icon.
        super(bindingComponent, root, 2, (ImageView) bindings[4], (ImageView) bindings[1]);
        ((ImageView) bindings[1]).setTag(null);
        ((ImageView) bindings[4]).setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        // Tagging the root with this binding lets the root view be mapped back to its binding.
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickAdapter(this, 1);
        // Schedules the first full bind so every view is written once.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0X0L;
        }
        TemplateSymbolLoader viewModel = (TemplateSymbolLoader) this.viewModel;
        Drawable icon1 = null;
        boolean empty;
        String title1;
        int titleVisibility;
        int enabledVisibility;
        boolean icon2;
        float iconWidth;
        int codeVisibility;
        // 0xf covers every input. With no bits set, every local falls back to its default and no
        // view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // Title and hasNoTemplate are plain fields, so they are reread only when the model is
            // replaced (0x4) or everything is invalidated (0x8).
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    empty = viewModel.hasNoTemplate;
                    title1 = viewModel.title;
                } else {
                    title1 = null;
                    empty = false;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (empty) {
                        dirtyFlags = dirtyFlags | 0X80L;
                        dirtyFlags = dirtyFlags | 0X800L;
                    } else {
                        dirtyFlags = dirtyFlags | 0X40L;
                        dirtyFlags = dirtyFlags | 0X400L;
                    }
                }
                // Visibility codes follow View: 0 is VISIBLE and 8 is GONE. With hasNoTemplate
                // true, mboundView3 is gone and mboundView2 shows; with false it is the reverse,
                // so one text view shows the title and the other is hidden.
                titleVisibility = empty ? 8 : 0;
                codeVisibility = !empty ? 8 : 0;
            } else {
                title1 = null;
                titleVisibility = 0;
                empty = false;
                codeVisibility = 0;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData enabled1 = null;
                if (viewModel != null) {
                    enabled1 = viewModel.enabled;
                }
                // Moves the slot 0 observer to the current enabled LiveData, or drops it when the
                // model is null, so later changes arrive in onFieldChange as bit 0x1.
                this.updateLiveDataRegistration(0, enabled1);
                // safeUnbox turns a null LiveData or a null value into false, which hides
                // inputLayoutView (8).
                boolean enabled = ViewDataBinding.safeUnbox(enabled1 != null ? (Boolean) enabled1.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (enabled) {
                        dirtyFlags = dirtyFlags | 0X20L;
                    } else {
                        dirtyFlags = dirtyFlags | 0X10L;
                    }
                }
                enabledVisibility = !enabled ? 8 : 0;
            } else {
                enabledVisibility = 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData icon10 = null;
                if (viewModel != null) {
                    icon10 = viewModel.icon;
                }
                // Slot 1 tracks the icon LiveData the same way, and its changes set bit 0x2.
                this.updateLiveDataRegistration(1, icon10);
                if (icon10 != null) {
                    icon1 = (Drawable) icon10.getValue();
                }
                icon2 = icon1 == null;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (icon2) {
                        dirtyFlags = dirtyFlags | 0X2000L;
                        dirtyFlags = dirtyFlags | 0X8000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0X1000L;
                        dirtyFlags = dirtyFlags | 0X4000L;
                    }
                }
                // A missing drawable selects the codedvalue_noicon_width dimension for
                // mboundView3's start padding; a present drawable selects codedvalue_icon_width.
                if (icon2) {
                    iconWidth = this.mboundView3.getResources().getDimension(R.dimen.codedvalue_noicon_width);
                } else {
                    iconWidth = this.mboundView3.getResources().getDimension(R.dimen.codedvalue_icon_width);
                }
            } else {
                icon1 = null;
                iconWidth = 0F;
                icon2 = false;
            }
        } else {
            icon1 = null;
            title1 = null;
            iconWidth = 0F;
            titleVisibility = 0;
            empty = false;
            enabledVisibility = 0;
            icon2 = false;
            codeVisibility = 0;
        }
        // Bit 0x1000 is set only above when there is an icon, so empty is reread from hasNoTemplate
        // here; then the icon shows only for a non-typed value.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                empty = viewModel.hasNoTemplate;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (empty) {
                    dirtyFlags = dirtyFlags | 0X80L;
                    dirtyFlags = dirtyFlags | 0X800L;
                } else {
                    dirtyFlags = dirtyFlags | 0X40L;
                    dirtyFlags = dirtyFlags | 0X400L;
                }
            }
        }
        int codeInputVisibility;
        if ((dirtyFlags & 0xeL) != 0) {
            // The icon is hidden when there is no drawable or the value is typed in.
            if (icon2) {
                empty = true;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (empty) {
                    dirtyFlags = dirtyFlags | 0X200L;
                } else {
                    dirtyFlags = dirtyFlags | 0X100L;
                }
            }
            // Worked case: with an icon present and hasNoTemplate false, empty stays false and
            // inputView is visible (0). A null icon or hasNoTemplate true gives 8.
            codeInputVisibility = empty ? 8 : 0;
        } else {
            codeInputVisibility = 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ((ImageView) this.inputLayoutView).setVisibility(enabledVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ((ImageView) this.inputView).setVisibility(codeInputVisibility);
            ((ImageView) this.inputView).setImageDrawable(icon1);
            // The padding is written together with the icon, both under the 0xe mask.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView3, iconWidth);
        }
        // The listener is attached only on full invalidation. It does not depend on the model,
        // because onItemClick reads the current model at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setVisibility(codeVisibility);
            // Both text views receive the same title; only their visibility differs.
            TextViewBindingAdapter.setText(this.mboundView2, title1);
            TextViewBindingAdapter.setText(this.mboundView3, title1);
            this.mboundView3.setVisibility(titleVisibility);
        }
    }

    @Override
    public final void onItemClick(View v, int t) {
        // With no model bound, the click does nothing.
        TemplateSymbolLoader viewModel = (TemplateSymbolLoader) this.viewModel;
        if (viewModel != null) {
            // If this binding is observing enabled in slot 0, this change marks bit 0x1, and
            // inputLayoutView becomes visible on the next pass.
            viewModel.enabled.setValue(Boolean.TRUE);
            // Then posts the loader itself to its result event through
            // CoroutineLauncher.postEvent.
            CoroutineLauncher.postEvent(viewModel.result, viewModel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than adding to them. Setting only 0x8 is enough
            // because every mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    // Marks the bindings dirty when the observed enabled state or icon changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for enabled and 1 for
        // icon. Any other slot, or a fieldId other than 0, reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData viewModelIcon = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0X2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData viewModelEnabled = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0X1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. It marks bit 0x4, so title, text visibility, icon and
        // enabled are all re-derived, and it notifies listeners of property 2. Other ids return
        // false.
        if (2 == variableId) {
            this.viewModel = (TemplateSymbolLoader) variable;
            synchronized (this) {
                mDirtyFlags |= 0X4L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
