/*
 * Binds a TCP/IP receiver settings layout to a TcpIpSettingsViewModel through a bitmask of pending
 * changes. Observed LiveData changes reach onFieldChange, which marks one bit per slot, while
 * setViewModel marks 0x100 and invalidateAll sets 0x200. requestRebind then leads to
 * executeBindings, which takes and clears the mask under the lock and updates only the views whose
 * mask bits are set. Four inverse listeners copy edited text back into the view model's
 * MutableLiveData, which closes a two-way loop between each input field and one LiveData. Every
 * read and write of dirtyFlags happens in a block synchronized on this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.esri.fieldmaps.R;
import app.profile.TcpIpSettingsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AntennaSettingsBinding extends AccountEditBinding {
	/**
	 * Maps the ids of views that carry no binding expression to their slot in the array built by
	 * mapBindings. Slots 11 to 16 are filled from here, and slots 0 to 10 come from the layout's
	 * binding tags.
	 */
	public static final SparseIntArray viewIdKeys;
	/**
	 * Inverse side of nameInput: on each text edit the current text is stored in the view model's
	 * update-rate LiveData, which in turn marks slot 1 and rebinds nameInput. With no view model,
	 * or with a null LiveData, the edit is dropped.
	 */
	public final androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
		@Override
		public final void onChange() {
			String text = TextViewBindingAdapter.getTextString(nameInput);
			TcpIpSettingsViewModel vm = mViewModel;
			if (vm != null) {
				androidx.lifecycle.MutableLiveData<String> d = vm.getUpdateRate();
				if (d != null) {
					d.setValue(text);
				}
			}
		}
	};
	/**
	 * Same as nameWatcher, but for emailInput, feeding the host LiveData observed in slot 2.
	 */
	public final androidx.databinding.InverseBindingListener hostWatcher = new androidx.databinding.InverseBindingListener() {
		@Override
		public final void onChange() {
			String text = TextViewBindingAdapter.getTextString(emailInput);
			TcpIpSettingsViewModel vm = mViewModel;
			if (vm != null) {
				androidx.lifecycle.MutableLiveData<String> d = vm.getHost();
				if (d != null) {
					d.setValue(text);
				}
			}
		}
	};
	/**
	 * Same as nameWatcher, but for phoneInput, feeding the name LiveData observed in slot 7.
	 */
	public final androidx.databinding.InverseBindingListener portWatcher = new androidx.databinding.InverseBindingListener() {
		@Override
		public final void onChange() {
			String text = TextViewBindingAdapter.getTextString(phoneInput);
			TcpIpSettingsViewModel vm = mViewModel;
			if (vm != null) {
				androidx.lifecycle.MutableLiveData<String> d = vm.getName();
				if (d != null) {
					d.setValue(text);
				}
			}
		}
	};
	/**
	 * Same as nameWatcher, but for notesInput, feeding the port LiveData observed in slot 0.
	 */
	public final androidx.databinding.InverseBindingListener heightWatcher = new androidx.databinding.InverseBindingListener() {
		@Override
		public final void onChange() {
			String text = TextViewBindingAdapter.getTextString(notesInput);
			TcpIpSettingsViewModel vm = mViewModel;
			if (vm != null) {
				androidx.lifecycle.MutableLiveData<String> d = vm.getPort();
				if (d != null) {
					d.setValue(text);
				}
			}
		}
	};
	/**
	 * Pending-change mask. Bits 0x1 to 0x80 are LiveData slots 0 to 7 (port, update rate, host,
	 * update-rate error, name error, host error, port error, name), 0x100 is a new view model and
	 * 0x200 is a full rebind. The constructor's invalidateAll replaces this initial value with
	 * 0x200.
	 */
	public long dirtyFlags = -1L;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		viewIdKeys = sparseIntArray;
		sparseIntArray.put(R.id.toolbar, 11);
		viewIdKeys.put(R.id.divider, 12);
		viewIdKeys.put(R.id.receiver_name_textview, 13);
		viewIdKeys.put(R.id.host_ip_address_textview, 14);
		viewIdKeys.put(R.id.port_textview, 15);
		viewIdKeys.put(R.id.antenna_height_textview, 16);
	}

	public AntennaSettingsBinding(androidx.databinding.DataBindingComponent dc, View view) {
		// Finds the 17 views of the layout in one pass; each cast below depends on the index that
		// view was given.
		Object[] data = mapBindings(dc, view, 17, null, viewIdKeys);

		TextView labelView = (TextView) data[10];
		TextView subtitle = (TextView) data[9];
		TextInputEditText updateRateInput = (TextInputEditText) data[8];
		TextView antennaHeightLabel = (TextView) data[16];
		View divider = (View) data[12];
		TextView hostLabel = (TextView) data[14];
		TextView hostErrorView = (TextView) data[5];
		ConstraintLayout settingsLayout = (ConstraintLayout) data[3];
		TextInputEditText hostInput = (TextInputEditText) data[4];
		TextInputEditText receiverNameInput = (TextInputEditText) data[1];
		TextView portErrorView = (TextView) data[7];
		TextInputEditText portInput = (TextInputEditText) data[6];
		TextView portLabel = (TextView) data[15];
		TextView nameErrorView = (TextView) data[2];
		TextView receiverNameLabel = (TextView) data[13];
		Toolbar toolbar = (Toolbar) data[11];
		super(dc, view, labelView, subtitle, updateRateInput, divider, hostErrorView, settingsLayout, hostInput,
				receiverNameInput, portErrorView, portInput, nameErrorView, toolbar);

		// Clears the binding tags the layout put on the bound views, after mapBindings has used
		// them to place each view.
		labelView.setTag(null);
		subtitle.setTag(null);
		updateRateInput.setTag(null);
		hostErrorView.setTag(null);
		settingsLayout.setTag(null);
		hostInput.setTag(null);
		ConstraintLayout root = (ConstraintLayout) data[0];
		root.setTag(null);
		receiverNameInput.setTag(null);
		portErrorView.setTag(null);
		portInput.setTag(null);
		nameErrorView.setTag(null);

		// Stores this binding on the root view so it can be looked up from the view later;
		// invalidateAll then schedules the first full bind.
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including 0x200 right after construction, means executeBindings still
			// has work to do.
			if (dirtyFlags == 0L) {
				return false;
			}
			return true;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs: every mask tested in executeBindings includes 0x200, so
			// this bit alone makes every view update.
			dirtyFlags = 0x200L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
		boolean result = true;

		// localFieldId is the slot given to updateLiveDataRegistration, and only fieldId 0, a
		// change of the whole value, marks that slot's bit. When this returns true, the
		// ViewDataBinding caller requests the rebind.
		switch (localFieldId) {
		case 0:
			if (fieldId == 0) {
				synchronized (this) {
					dirtyFlags |= 1L;
				}
			} else {
				result = false;
			}
			return result;
		case 1:
			if (fieldId == 0) {
				synchronized (this) {
					dirtyFlags |= 2L;
				}
			} else {
				result = false;
			}
			return result;
		case 2:
			if (fieldId == 0) {
				synchronized (this) {
					dirtyFlags |= 4L;
				}
			} else {
				result = false;
			}
			return result;
		case 3:
			if (fieldId == 0) {
				synchronized (this) {
					dirtyFlags |= 8L;
				}
			} else {
				result = false;
			}
			return result;
		case 4:
			if (fieldId == 0) {
				synchronized (this) {
					dirtyFlags |= 0x10L;
				}
			} else {
				result = false;
			}
			return result;
		case 5:
			if (fieldId == 0) {
				synchronized (this) {
					dirtyFlags |= 0x20L;
				}
			} else {
				result = false;
			}
			return result;
		case 6:
			if (fieldId == 0) {
				synchronized (this) {
					dirtyFlags |= 0x40L;
				}
			} else {
				result = false;
			}
			return result;
		case 7:
			if (fieldId == 0) {
				synchronized (this) {
					dirtyFlags |= 0x80L;
				}
			} else {
				result = false;
			}
			return result;
		// Slots above 7 are never registered here, so they report no change.
		default:
			return false;
		}
	}

	@Override
	public final boolean setVariable(int variableId, java.lang.Object variable) {
		boolean handled = true;
		// Only variable id 4 is accepted and routed to setViewModel; any other id is ignored and
		// returns false.
		if (0x4 == variableId) {
			setViewModel((TcpIpSettingsViewModel) variable);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public final void setViewModel(TcpIpSettingsViewModel vm) {
		// The field is set before the bit, so executeBindings, which reads mViewModel after taking
		// the mask, sees the new model. Bit 0x100 is in every mask, so every LiveData is
		// re-registered from the new model.
		this.mViewModel = vm;
		synchronized (this) {
			dirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(4);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Takes the mask and clears it in one locked step. Changes that arrive while views are
			// being updated set fresh bits and are applied on the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		TcpIpSettingsViewModel vm = this.mViewModel;
		int subtitleVisibility;
		int helperVisibility;
		int errorVisibility;
		String nameValue;
		String portValue;
		int portErrorVisibility;
		int settingsVisibility;
		int labelVisibility;
		String hostValue;
		String updateRateValue;
		// 0x3ff covers all ten meaningful bits. Each block below reads a value only when its slot
		// bit, 0x100 or 0x200 is set, and leaves a default otherwise. Example: the port LiveData
		// changes, so the mask is 0x1 and only the 0x301 test passes. Port is reread, and only
		// notesInput's text is set below, because each write uses the same mask as its read.
		if (((dirtyFlags & 0x3ffL) != 0L)) {
			if (((dirtyFlags & 0x301L) != 0L)) {
				LiveData port;
				if ((vm != null)) {
					port = vm.getPort();
				} else {
					port = null;
				}
				// Moves the observer in slot 0 to the current view model's port LiveData and drops
				// the old one; a null LiveData just unregisters the slot.
				updateLiveDataRegistration(0, port);
				if ((port != null)) {
					portValue = ((String) port.getValue());
				} else {
					portValue = null;
				}
			} else {
				portValue = null;
			}
			if (((dirtyFlags & 0x302L) != 0L)) {
				LiveData updateRate;
				if ((vm != null)) {
					updateRate = vm.getUpdateRate();
				} else {
					updateRate = null;
				}
				updateLiveDataRegistration(1, updateRate);
				if ((updateRate != null)) {
					updateRateValue = ((String) updateRate.getValue());
				} else {
					updateRateValue = null;
				}
			} else {
				updateRateValue = null;
			}
			if (((dirtyFlags & 0x304L) != 0L)) {
				LiveData host;
				if ((vm != null)) {
					host = vm.getHost();
				} else {
					host = null;
				}
				updateLiveDataRegistration(2, host);
				if ((host != null)) {
					hostValue = ((String) host.getValue());
				} else {
					hostValue = null;
				}
			} else {
				hostValue = null;
			}
			long updateRateErrorFlags = dirtyFlags & 0x308L;
			if ((updateRateErrorFlags != 0L)) {
				LiveData updateRateError;
				if ((vm != null)) {
					updateRateError = vm.getUpdateRateError();
				} else {
					updateRateError = null;
				}
				updateLiveDataRegistration(3, updateRateError);
				// safeUnbox turns a null Boolean, whether from a missing view model, LiveData or
				// value, into false, so the error line is hidden and the helper is shown.
				boolean updateRateErrorBool = ViewDataBinding
						.safeUnbox(updateRateError != null ? (Boolean) updateRateError.getValue() : null);
				if ((updateRateErrorFlags != 0L)) {
					long longResult;
					if (updateRateErrorBool) {
						dirtyFlags = (dirtyFlags | 0x20000L);
						longResult = 0x200000L;
					} else {
						dirtyFlags = (dirtyFlags | 0x10000L);
						longResult = 0x100000L;
					}
					dirtyFlags = (dirtyFlags | longResult);
				}
				// Exactly one of the antenna height's error line (labelText, binding_5) and its
				// helper (helperText) is shown at a time: the error line while the error is true.
				labelVisibility = updateRateErrorBool ? 0 : 4;
				subtitleVisibility = updateRateErrorBool ? 4 : 0;
			} else {
				subtitleVisibility = 0;
				labelVisibility = 0;
			}
			long nameErrorFlags = dirtyFlags & 0x310L;
			if ((nameErrorFlags != 0L)) {
				LiveData nameError;
				if ((vm != null)) {
					nameError = vm.getNameError();
				} else {
					nameError = null;
				}
				updateLiveDataRegistration(4, nameError);
				boolean nameErrorBool = ViewDataBinding.safeUnbox(nameError != null ? (Boolean) nameError.getValue() : null);
				if ((nameErrorFlags != 0L)) {
					dirtyFlags |= nameErrorBool ? 0x800L : 0x400L;
				}
				// A true name error shows titleText (0, VISIBLE), and false hides it as INVISIBLE
				// (4), which keeps its space in the layout. The host and port error views follow
				// the same rule.
				if (!nameErrorBool) {
					helperVisibility = 4;
				} else {
					helperVisibility = 0;
				}
			} else {
				helperVisibility = 0;
			}
			long hostErrorFlags = dirtyFlags & 0x320L;
			if ((hostErrorFlags != 0L)) {
				LiveData hostError;
				if ((vm != null)) {
					hostError = vm.getHostError();
				} else {
					hostError = null;
				}
				updateLiveDataRegistration(5, hostError);
				boolean hostErrorBool = ViewDataBinding.safeUnbox(hostError != null ? (Boolean) hostError.getValue() : null);
				if ((hostErrorFlags != 0L)) {
					dirtyFlags |= hostErrorBool ? 0x80000L : 0x40000L;
				}
				if (!hostErrorBool) {
					errorVisibility = 4;
				} else {
					errorVisibility = 0;
				}
			} else {
				errorVisibility = 0;
			}
			long portErrorFlags = dirtyFlags & 0x340L;
			if ((portErrorFlags != 0L)) {
				LiveData portError;
				if ((vm != null)) {
					portError = vm.getPortError();
				} else {
					portError = null;
				}
				updateLiveDataRegistration(6, portError);
				boolean portErrorBool = ViewDataBinding.safeUnbox(portError != null ? (Boolean) portError.getValue() : null);
				if ((portErrorFlags != 0L)) {
					dirtyFlags |= portErrorBool ? 0x8000L : 0x4000L;
				}
				if (!portErrorBool) {
					portErrorVisibility = 4;
				} else {
					portErrorVisibility = 0;
				}
			} else {
				portErrorVisibility = 0;
			}
			long viewModelFlags = dirtyFlags & 0x300L;
			if ((viewModelFlags != 0L)) {
				boolean permissionBool;
				if ((vm != null)) {
					// This flag is read directly, without an observer slot, so a later change to
					// it shows only after the next setViewModel or full rebind.
					permissionBool = vm.getUserService().isTcpIpGpsEnabled.getValue().booleanValue();
				} else {
					permissionBool = false;
				}
				if ((viewModelFlags != 0L)) {
					dirtyFlags |= permissionBool ? 0x2000L : 0x1000L;
				}
				// Uses GONE (8) rather than INVISIBLE, so with the flag off the whole settings
				// container is removed from the layout.
				settingsVisibility = permissionBool ? 0 : 8;
			} else {
				settingsVisibility = 0;
			}
			if (((dirtyFlags & 0x380L) != 0L)) {
				LiveData name;
				if ((vm != null)) {
					name = vm.getName();
				} else {
					name = null;
				}
				updateLiveDataRegistration(7, name);
				if ((name != null)) {
					nameValue = ((String) name.getValue());
				} else {
					nameValue = null;
				}
			} else {
				nameValue = null;
			}
		} else {
			settingsVisibility = 0;
			portErrorVisibility = 0;
			subtitleVisibility = 0;
			hostValue = null;
			labelVisibility = 0;
			updateRateValue = null;
			helperVisibility = 0;
			errorVisibility = 0;
			nameValue = null;
			portValue = null;
		}

		if (((dirtyFlags & 0x308L) != 0L)) {
			this.labelText.setVisibility(labelVisibility);
			this.helperText.setVisibility(subtitleVisibility);
		}
		if (((dirtyFlags & 0x302L) != 0L)) {
			// The adapter's setText leaves the field as it is when its text already equals the
			// value. A value that arrived from nameWatcher therefore does not set the text again
			// and trigger another edit.
			TextViewBindingAdapter.setText(this.nameInput, updateRateValue);
		}
		// The inverse listeners are attached only on a full rebind
		if (((dirtyFlags & 0x200L) != 0L)) {
			// setTextWatcher swaps out the watcher it added before, so repeated full rebinds do
			// not stack listeners.
			TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameWatcher);
			TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.hostWatcher);
			TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.portWatcher);
			TextViewBindingAdapter.setTextWatcher(this.notesInput, null, null, null, this.heightWatcher);
		}
		if (((dirtyFlags & 0x320L) != 0L)) {
			this.errorText.setVisibility(errorVisibility);
		}
		if (((dirtyFlags & 0x300L) != 0L)) {
			this.inputContainer.setVisibility(settingsVisibility);
		}
		if (((dirtyFlags & 0x304L) != 0L)) {
			TextViewBindingAdapter.setText(this.emailInput, hostValue);
		}
		if (((dirtyFlags & 0x380L) != 0L)) {
			TextViewBindingAdapter.setText(this.phoneInput, nameValue);
		}
		if (((dirtyFlags & 0x340L) != 0L)) {
			this.subtitleText.setVisibility(portErrorVisibility);
		}
		if (((dirtyFlags & 0x301L) != 0L)) {
			TextViewBindingAdapter.setText(this.notesInput, portValue);
		}
		if (((dirtyFlags & 0x310L) != 0L)) {
			this.titleText.setVisibility(helperVisibility);
		}
	}
}
