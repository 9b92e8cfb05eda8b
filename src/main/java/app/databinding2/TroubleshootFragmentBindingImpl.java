/*
 * Binds a troubleshooting screen whose switch mirrors the shared logging flag in AppSettings and
 * whose summary text, when tapped, triggers the message view model. setSettings sets bit 2, a
 * change in the observed logging StateFlow sets bit 1, and invalidateAll sets bit 4.
 * executeBindings copies the flow's current value into the switch whenever any bit is set, and
 * attaches the checked and click listeners only on a full refresh. Toggling the switch writes back
 * into the same flow.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.callback.CheckedChangeAdapter;
import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.profile.MessageViewModel;
import app.settings3.AppSettings;

import com.esri.fieldmaps.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TroubleshootFragmentBindingImpl extends TroubleshootFragmentBinding implements CheckedChangeAdapter.CheckedChangeCallback, ClickAdapter.ClickCallback {

  /**
   * These views are bound only by id: the toolbar, divider, logging group and the two measurement
   * texts, at slots 3 to 7.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray localViewsWithIds = new SparseIntArray();
    localViewsWithIds.put(R.id.profileToolbar, 3);
    localViewsWithIds.put(R.id.divider, 4);
    localViewsWithIds.put(R.id.logging_group, 5);
    localViewsWithIds.put(R.id.measurement, 6);
    localViewsWithIds.put(R.id.measurement_subtitle, 7);
    sViewsWithIds = localViewsWithIds;
  }

  // listeners
  @NonNull
  public final CheckedChangeAdapter checkedListener;

  @NonNull
  public final ClickAdapter clickListener;

  // dirty flag
  public long dirtyFlags = -1L;

  public TroubleshootFragmentBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // use mapBindings
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private TroubleshootFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Slot 0 is the root layout, 1 the switch and 2 its summary text; the other slots come from
    // the id table.
    super(bindingComponent, root, (View) bindings[4], (SwitchMaterial) bindings[1], (MaterialTextView) bindings[2], (Toolbar) bindings[3]);
    final LinearLayout loggingGroup = (LinearLayout) bindings[5];
    final MaterialTextView measurement = (MaterialTextView) bindings[6];
    final MaterialTextView measurementSubtitle = (MaterialTextView) bindings[7];
    this.messagesToggle.setTag(null);
    this.messagesToggleSummary.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.checkedListener = new CheckedChangeAdapter(this, 1);
    this.clickListener = new ClickAdapter(this, 2);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MessageViewModel settings = this.mSettings;
    boolean settingsGetLoggingEnabledFlowGetValue = false;
    MutableStateFlow<Boolean> settingsGetLoggingEnabledFlow = null;
    Boolean settingsGetLoggingEnabledFlowGetValue_1 = null;

    // The flow is read from AppSettings rather than from settings, but only when a settings object
    // is bound. Without one, the flow slot is unregistered and the switch shows off.
    if (((dirtyFlags & 7) != 0)) {
      if(settings != null) {
        settingsGetLoggingEnabledFlow = (MutableStateFlow<Boolean>) AppSettings.loggingEnabledFlow.getValue();
      }
      // Registering in slot 0 makes each later emission of the flow call onFieldChange, which then
      // schedules a rebind.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, settingsGetLoggingEnabledFlow);

      if(settingsGetLoggingEnabledFlow != null) {
        // read the current logging flag
        settingsGetLoggingEnabledFlowGetValue_1 = settingsGetLoggingEnabledFlow.getValue();
      }
      // safeUnbox turns a null Boolean into false.
      settingsGetLoggingEnabledFlowGetValue = ViewDataBinding.safeUnbox(settingsGetLoggingEnabledFlowGetValue_1);
    }
    if ((dirtyFlags & 7) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.messagesToggle, settingsGetLoggingEnabledFlowGetValue);
    }
    // The listeners are set on a full refresh only. Passing null as the inverse-binding listener
    // installs just the checked-change callback.
    if ((dirtyFlags & 4) != 0) {
      CompoundButtonBindingAdapter.setListeners(this.messagesToggle, this.checkedListener, null);
      this.messagesToggleSummary.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public final void onItemClick(View sourceView, final int position) {
    // settings != null
    boolean modelNonNull = false;
    // settings
    MessageViewModel settings = this.mSettings;

    modelNonNull = (settings) != (null);
    // Taps that arrive before a settings object is bound do nothing.
    if (modelNonNull) {
      CoroutineLauncher.trigger(settings.mutableMessages);
    }
  }

  @Override
  public final void onItemChecked(int position, final boolean isChecked) {
    // settings != null
    boolean settingsJavaLangObjectNull = false;
    // settings
    MessageViewModel settings = this.mSettings;

    settingsJavaLangObjectNull = (settings) != null;
    if (settingsJavaLangObjectNull) {
      // current value of the logging flag
      boolean fieldRefGetValueIsChecked = ((MutableStateFlow<Boolean>) AppSettings.loggingEnabledFlow.getValue()).getValue().booleanValue();

      // Writing only when the values differ skips the set when the switch already matches the
      // flow, as it does after executeBindings copies the flow into it.
      if (isChecked != fieldRefGetValueIsChecked) {
        ((MutableStateFlow<Boolean>) AppSettings.loggingEnabledFlow.getValue()).setValue(isChecked);
      }
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning 4 replaces earlier bits. Bit 4 passes both masks, so it refreshes the switch and
      // reattaches both listeners.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the logging StateFlow, and field id 0 is its value change.
    switch (localFieldId) {
      case 0: {
        MutableStateFlow<Boolean> objectCast = (MutableStateFlow<Boolean>) object;
        if (fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 5 is the settings object; other ids are reported as not handled.
    if (5 == variableId) {
      setSettings((MessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSettings(@Nullable MessageViewModel settings) {
    this.mSettings = settings;
    synchronized(this) {
      // Bit 2 passes only mask 7, so a new settings object re-reads the flag without reattaching
      // the listeners.
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }
}
