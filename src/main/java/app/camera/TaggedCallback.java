/*
 * Routes many callback interfaces through one class: each instance holds a target object and an
 * integer tag, and each interface method casts the target to the type its tag selects and runs
 * that behaviour. Methods without a switch ignore the tag and cast the target to one fixed type,
 * so an instance must be built with the target type its callback expects, or the cast throws
 * ClassCastException. Behaviours cover camera release and preview stream state, activity results
 * for photos and GPS settings, heading and navigation changes, popup dismissal, and toolbar clicks
 * for adding and saving location devices.
 */
package app.camera;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.editing.AttachmentsViewModel;
import app.editing.CoroutineLauncher;
import app.editing.EditFeatureViewModel;
import app.editing.PhotoResultCleanup;
import app.editing.PickerViewModelFactoryProvider;
import app.editing.PickerViewModelStoreProvider;
import app.editing.TemplatePickerViewModelStoreProvider;
import app.encoding.ViewModelScopeKt;
import app.location2.LocationProviderDataSource;
import app.locationprofile.GpsSettingsResultHandler;
import app.map.MapViewModel;
import app.picker.AlertInfo;
import app.profile.BluetoothDeviceViewModel;
import app.profile.DeviceSettingsViewModel;
import app.profile.GpxLocationProvider;
import app.profile.ProfileDirections;
import app.profile.ProfileItemAction;
import app.profile.ResultState;
import app.profile.SimulatedGpsDeviceDetailViewModel;
import app.profile.SimulatedIpsViewModel;
import app.profile.SimulatedLocationItem;
import app.profile.TcpIpLocationProviderItem;

import app.util2.ContextUtils;
import app.soldania.UtilityLayerSetup;
import app.soldania.SoldaNiaController;
import app.soldania.SoldaNiaLayerController;
import arch.ValueMapper;
import core.CameraXShutdown;
import futures.FutureSupport;
import handles.RequestHandle;
import androidx.camera.camera2.interop.Camera2CameraControl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewStreamStateObserver;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.ListAdapter;

import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;
import com.esri.fieldmaps.profile.AddGpsDeviceFragment;
import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Shared callback implementation; {@code tag} selects which behaviour runs for {@code target}.
 */
public final class TaggedCallback implements FutureSupport.Resolver,
  androidx.appcompat.widget.PopupMenu.OnDismissListener,
  com.esri.arcgisruntime.internal.io.handler.request.n_2,
  LocationDataSource.HeadingChangedListener,
  ActivityResultCallback,
  ValueMapper,
  NavigationChangedListener,
  Toolbar.OnMenuItemClickListener {

  /**
   * The object the chosen behaviour acts on; its runtime type must fit the tag used by whichever
   * method is called.
   */
  public final Object target;
  /**
   * Picks a branch in the switching methods; a value not named by a case falls into that method's
   * default branch.
   */
  public final int tag;

  public TaggedCallback(Object target, int tag) {
    this.tag = tag;
    this.target = target;
  }

  /**
   * Tag 0 ignores the Void input and returns the target itself; every other tag marks the preview
   * observer as STREAMING and returns null.
   */
  @Override
  public Object apply(Object input) {
    switch (this.tag) {
      case 0:
        CameraXShutdown self = ((CameraXShutdown) this.target);
        final Void unused = (Void) input;
        return self;
      default:
        PreviewStreamStateObserver observer = ((PreviewStreamStateObserver) this.target);
        Void result = (Void) input;
        // getClass() throws NullPointerException on a null target before the state update runs.
        observer.getClass();
        observer.updatePreviewStreamState(PreviewView.StreamState.STREAMING);
        return null;
    }
  }

  /**
   * The target must be a RequestHandle array; it is passed with the given handle to l_2.b.
   */
  @Override
  public void onActivityResult(RequestHandle handle) {
    com.esri.arcgisruntime.internal.io.handler.request.l_2
      .b((RequestHandle[]) this.target, handle);
  }

  /**
   * Tag 5 handles a photo capture result for the edit fragment; every other tag handles a GPS
   * settings result for the extent picker. Both do nothing unless the result code is RESULT_OK.
   */
  @Override
  public void onActivityResult(Object input) {
    switch (this.tag) {
      case 5: {
        EditFeatureFragment editFeatureFragment = (EditFeatureFragment) this.target;
        ActivityResult activityResult = (ActivityResult) input;
        if (activityResult.getResultCode() != Activity.RESULT_OK) {
          break;
        }
        String filename = editFeatureFragment.photoFileName;
        if (filename != null) {
          // The pending name is cleared before the file check, so a repeated result for the same
          // capture finds null and does nothing, even if the file was missing.
          editFeatureFragment.photoFileName = null;
          EditFeatureViewModel viewModel = editFeatureFragment.getViewModel();
          File filesDir = ContextUtils.getContext(viewModel).getFilesDir();
          File file = new File(filesDir, filename);
          // A missing file ends the case without launching the cleanup.
          if (!file.exists()) {
            break;
          }
          // Launched in the fragment's lifecycle scope, so the coroutine is cancelled when that
          // lifecycle is destroyed.
          CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(editFeatureFragment), null, null,
            new PhotoResultCleanup(editFeatureFragment, file, null), 3);
        }
        return;
      }
      default: {
        ExtentPickerFragment fragment2 = (ExtentPickerFragment) this.target;
        if (((ActivityResult) input).getResultCode() == Activity.RESULT_OK) {
          // This handler runs on the Default dispatcher instead of the scope's own dispatcher.
          CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment2), kotlinx.coroutines.Dispatchers.getDefault(), null,
            new GpsSettingsResultHandler(fragment2, null), 2);
        }
        return;
      }
    }
  }

  /**
   * Heading updates are forwarded only while the data source's status counts as started under
   * isStarted; headings at other times are dropped.
   */
  @Override
  public void headingChanged(LocationDataSource.HeadingChangedEvent event) {
    LocationProviderDataSource dataSource = ((LocationProviderDataSource) this.target);
    Intrinsics.checkNotNullParameter(dataSource, "this$0");
    LocationDataSource.Status status = dataSource.getStatus();
    Intrinsics.checkNotNullExpressionValue(status, "status");
    boolean isInStartedState = ViewModelScopeKt.isStarted(status);
    if (isInStartedState) {
      dataSource.updateHeading(event.getHeading());
    }
  }

  /**
   * Tag 4 refreshes the main bottom sheet, tag 6 marks attachments as loading in the template
   * picker, and other tags sync the map's navigation state and layers.
   */
  @Override
  public void navigationChanged(NavigationChangedEvent event) {
    switch (this.tag) {
      case 4: {
        MainViewModel viewModel = (MainViewModel) this.target;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");

        // A null event counts as not navigating, so it still causes a refresh; the refresh runs
        // only when navigation is not in progress.
        boolean isNavigating = event != null && event.isNavigating();

        if (!isNavigating) {
          viewModel.bottomSheetState.refresh();
        }
        return;
      }
      case 6: {
        FeatureTemplatePickerFragment templatePickerFragment = ((FeatureTemplatePickerFragment) this.target);
        // Acts only while navigating and with a template selected; otherwise nothing changes.
        if (!event.isNavigating() || templatePickerFragment.selectedTemplate == null) {
          return;
        }
        // Resolves AttachmentsViewModel through createViewModelLazy with providers built from the
        // picker fragment, then flags it as loading.
        AttachmentsViewModel value = ((AttachmentsViewModel) FragmentViewModelLazyKt.createViewModelLazy(
          templatePickerFragment,
          Reflection.getOrCreateKotlinClass(AttachmentsViewModel.class),
          new TemplatePickerViewModelStoreProvider(templatePickerFragment),
          new PickerViewModelStoreProvider(templatePickerFragment),
          new PickerViewModelFactoryProvider(templatePickerFragment)
        ).getValue());
        value.isLoading = true;
        return;
      }
      default: {
        // MapViewModel
        MapViewModel mapViewModel = (MapViewModel) this.target;
        Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
        // A null event leaves the map state untouched.
        if (event != null) {
          kotlinx.coroutines.flow.MutableStateFlow navigating = mapViewModel.navigating;
          // The flow is written only when the navigating flag differs from the event.
          if (((Boolean) navigating.getValue()).booleanValue() != event.isNavigating()) {
            navigating.setValue(event.isNavigating());
          }

          // Layer controllers are refreshed on each non-null event, but only those whose visible
          // flag is set; with no controller both are skipped.
          SoldaNiaController soldaNiaController = (SoldaNiaController) mapViewModel.soldaNia.getValue();
          if (soldaNiaController != null) {
            UtilityLayerSetup utilityLayerSetup = soldaNiaController.layerHelper;

            if (((SoldaNiaLayerController) utilityLayerSetup.attachmentController.getValue()).visible) {
              SoldaNiaLayerController controller = (SoldaNiaLayerController) utilityLayerSetup.attachmentController.getValue();
              controller.update();
            }

            if (((SoldaNiaLayerController) utilityLayerSetup.connectivityController.getValue()).visible) {
              SoldaNiaLayerController controller = (SoldaNiaLayerController) utilityLayerSetup.connectivityController.getValue();
              controller.update();
            }
          }
        }
        return;
      }
    }
  }

  /**
   * The target must be a Function0; dismissing the popup just invokes it.
   */
  @Override
  public void onDismiss() {
    Function0 onDismissed = ((Function0) this.target);
    Intrinsics.checkNotNullParameter(onDismissed, "$onDismissed");
    onDismissed.invoke();
  }

  /**
   * Receives the completer of a newly created future and returns a string naming the operation.
   */
  @Override
  public String describe(FutureSupport.Completer completer) {
    switch (this.tag) {
      case 0:
        CameraUseCaseAdapter adapter = ((CameraUseCaseAdapter) this.target);
        // Tag 0 stores the completer on the adapter; checkState throws IllegalStateException if
        // one is already stored, so a release can only be registered once.
        androidx.core.util.Preconditions.checkState(adapter.releaseCompleter == null, "Camera can only be released once, so release completer should be null on creation.");
        adapter.releaseCompleter = completer;
        return "Release[camera=" + adapter + "]";
      default:
        Camera2CameraControl control = ((Camera2CameraControl) this.target);
        control.getClass();
        // Other tags pass the completer with action code 4 to a CameraActionRunnable queued on the
        // control's executor d.
        control.d.execute(new CameraActionRunnable(4, control, completer));
        return "clearCaptureRequestOptions";
    }
  }

  /**
   * Tag 7 handles the next item on the add-device screen; every other tag handles save on the
   * simulated device detail screen and passes other items on.
   */
  @Override
  public boolean onMenuItemClick(MenuItem item) {
    switch (this.tag) {
      case 7:
        AddGpsDeviceFragment fragment2 = ((AddGpsDeviceFragment) this.target);
        // Items other than next return false, leaving the click unhandled.
        if (item.getItemId() == R.id.next) {
          Object obj = null;
          ListAdapter adapter = fragment2.adapter;
          if (adapter != null) {
            List items = adapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(items, "adapter.currentList");
            // Takes the first item whose selected value is exactly true; a null or false value
            // does not count.
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
              Object candidate = iterator.next();
              if (Intrinsics.areEqual(((ProfileItemAction) candidate).getSelected().getValue(), Boolean.valueOf(true))) {
                obj = candidate;
                break;
              }
            }

            ProfileItemAction selectedItem = (ProfileItemAction) obj;
            // With no selection the click is reported as not handled.
            if (selectedItem == null) {
              return false;
            }

            // Each provider type opens its own destination; a selected item of none of these types
            // still returns true without navigating.
            if (selectedItem instanceof BluetoothDeviceViewModel) {
              BluetoothDevice bluetoothDevice = ((BluetoothDeviceViewModel) selectedItem).bluetoothDevice;

              // On Android, reading a Bluetooth device's name or address can throw
              // SecurityException without the needed permission; it is caught here, so no device
              // is stored and no navigation happens, yet the click still returns true.
              try {
                DeviceSettingsViewModel deviceViewModel = fragment2.getDeviceViewModel();
                String name = bluetoothDevice.getName();
                Intrinsics.checkNotNullExpressionValue(name, "bluetoothDevice.name");
                String address = bluetoothDevice.getAddress();
                Intrinsics.checkNotNullExpressionValue(address, "bluetoothDevice.address");
                deviceViewModel.device = new BluetoothGpsDevice(name, 0.0f, false, address);
                NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment2);
                ProfileDirections.ActionAddGpsDeviceToLocationProviderDetail action = new ProfileDirections.ActionAddGpsDeviceToLocationProviderDetail(true);
                navController.navigate(action);
              } catch (SecurityException ignored) {

              }
            } else if (selectedItem instanceof SimulatedLocationItem) {
              DeviceSettingsViewModel deviceViewModel2 = fragment2.getDeviceViewModel();
              // Non-Bluetooth branches reset the device model's listener to an EmptyState before
              // navigating to their detail screen.
              deviceViewModel2.listener = new ResultState.EmptyState();
              NavController navController2 = androidx.navigation.fragment.NavHostFragment.findNavController(fragment2);
              ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_simulated_add_gps_device_fragment_to_location_provider_detail_fragment);
              navController2.navigate(directions);
            } else if (selectedItem instanceof SimulatedIpsViewModel) {
              DeviceSettingsViewModel deviceViewModel3 = fragment2.getDeviceViewModel();
              deviceViewModel3.listener = new ResultState.EmptyState();
              NavController navController3 = androidx.navigation.fragment.NavHostFragment.findNavController(fragment2);
              ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_add_gps_device_fragment_to_simulated_ips_device_detail_fragment);
              navController3.navigate(directions);
            } else if (selectedItem instanceof GpxLocationProvider) {
              DeviceSettingsViewModel deviceViewModel4 = fragment2.getDeviceViewModel();
              deviceViewModel4.listener = new ResultState.EmptyState();
              NavController navController4 = androidx.navigation.fragment.NavHostFragment.findNavController(fragment2);
              ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_gpx_simulated_add_gps_device_fragment_to_location_provider_detail_fragment);
              navController4.navigate(directions);
            } else if (selectedItem instanceof TcpIpLocationProviderItem) {
              DeviceSettingsViewModel deviceViewModel5 = fragment2.getDeviceViewModel();
              deviceViewModel5.listener = new ResultState.EmptyState();
              NavController navController5 = androidx.navigation.fragment.NavHostFragment.findNavController(fragment2);
              ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_tcpip_provider_add_gps_device_fragment_to_location_provider_detail_fragment);
              navController5.navigate(directions);
            }

            return true;
          }
          // An adapter that was never assigned raises UninitializedPropertyAccessException; that
          // call always throws, so the throw null after it is never reached.
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        return false;
      default:
        SimulatedGpsDeviceDetailFragment fragment = ((SimulatedGpsDeviceDetailFragment) this.target);
        if (item.getItemId() == R.id.save_location_provider) {
          // Inputs are written into the view model's device before its name is read.
          fragment.applyInputs();
          SimulatedGpsDeviceDetailViewModel viewModel = fragment.getViewModel();
          SimulatedGpsDevice simulatedGpsDevice = viewModel.device;
          String deviceName = simulatedGpsDevice.name;
          String originalDeviceName = viewModel.deviceName;

          // Check whether simulated device name has already been taken.
          boolean valid;
          // An unchanged name is accepted, an empty one rejected, and any other name must not
          // equal a managed device's name. Example: renaming A to B while devices hold A and B is
          // rejected; keeping A passes without a scan.
          if (Intrinsics.areEqual(deviceName, originalDeviceName)) {
            valid = true;
          } else if (simulatedGpsDevice.name.length() == 0) {
            valid = false;
          } else {
            Iterable iterable = (Iterable) viewModel.getGpsDeviceManager().devices.getValue();
            boolean containsName;
            // An empty collection skips iteration and counts as holding no match.
            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
              containsName = false;
            } else {
              Iterator deviceIterator = iterable.iterator();

              while (true) {
                if (!deviceIterator.hasNext()) {
                  containsName = false;
                  break;
                }

                Object device = deviceIterator.next();
                if (Intrinsics.areEqual(((GpsDevice) device).getName(), simulatedGpsDevice.name)) {
                  containsName = true;
                  break;
                }
              }
            }
            valid = !containsName;
          }

          boolean saved = false;
          if (valid) {
            // New devices are added; edited ones replace the entry stored under the name from
            // before editing.
            if (viewModel.isNew) {
              viewModel.getGpsDeviceManager().addDevice(simulatedGpsDevice);
            } else {
              viewModel.getGpsDeviceManager().replaceDevice(originalDeviceName, simulatedGpsDevice);
            }
            saved = true;
          }

          // On success the back stack pops to the location provider screen, which stays on the
          // stack; on failure an alert shows the naming help text and the screen stays open.
          if (saved) {
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(
              R.id.location_provider_fragment,
              false
            );
          } else {
            String title = fragment.getString(R.string.location_provider_toolbar_title);
            String message = fragment.getString(R.string.location_provider_detail_simulated_name_helper_text);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.locat…mulated_name_helper_text)");
            CoroutineLauncher.showAlert(fragment, new AlertInfo(title, message, null, 12));
          }

          // Save reports the click as handled whether or not it succeeded.
          return true;
        }
        // Items other than save go to onOptionsItemSelected of the object a0() returns.
        return fragment.a0().onOptionsItemSelected(item);
    }
  }
}
