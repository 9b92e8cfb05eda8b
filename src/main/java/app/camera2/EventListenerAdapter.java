/*
 * One adapter object implements several callback interfaces; the constructor stores a target and a
 * kind, and each callback casts target to the type it serves. attachCompleter and onMenuItemClick
 * switch on kind to choose the target type, while the other callbacks assume a single type, so the
 * kind and target given at construction must match the callback that fires. Behaviours include
 * routing a picked URI to an attachment handler, handing a CameraX completer to CameraControlState
 * or CameraRepository, closing an image proxy when a task ends, reacting to navigation, geofence
 * notifications and GPS device menu actions.
 */
package app.camera2;

import app.editing.o_2;

import app.util.d0_2;

import android.app.Notification;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.CameraRepository;
import androidx.lifecycle.ViewModelLazy;

import app.notifications.NotificationHelper;

import app.extensions.q_2;

import cb.g6_2;

import kotlin.jvm.internal.Intrinsics;

import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.arcgisruntime.alvevex.FenceRaldetorNotificationInfo;
import com.esri.arcgisruntime.alvevex.FenceNotificationType;
import com.esri.arcgisruntime.alvevex.Raldetor;
import com.esri.arcgisruntime.alvevex.RaldetorMonitorNotificationEvent;
import com.esri.arcgisruntime.alvevex.RaldetorMonitorNotificationEventListener;
import com.esri.arcgisruntime.alvevex.RaldetorNotificationInfo;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;
import com.esri.arcgisruntime.security.Credential;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.profile.GpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;

import app.snapping.h_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

import com.google.android.gms.tasks.Task;

import app.alvevex.g_2;

import app.profile.i0_2;

import app.locationprofile.m1_2;

import androidx.core.app.NotificationManagerCompat;

import androidx.camera.core.ImageProxy;

/**
 * Shared callback for several listener interfaces; kind selects the behaviour where one method serves several owners.
 */
public final class EventListenerAdapter implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver,
                    Credential.CredentialChangedListener,
                    androidx.activity.result.ActivityResultCallback,
                    NavigationChangedListener,
                    Toolbar.OnMenuItemClickListener,
                    RaldetorMonitorNotificationEventListener,
                    com.google.android.gms.tasks.OnCompleteListener {
	/**
	 * Nothing ties kind to target here; a mismatched pair only fails with ClassCastException when
	 * a callback casts target.
	 */
	public EventListenerAdapter(Object src, int kind) {
		this.kind = kind;
		target = src;
    }

    public final int kind;
    public final Object target;

    @Override
	public final void onActivityResult(Object o) {
		EditFeatureFragment fragment = (EditFeatureFragment) target;
		androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
		int companionValue = EditFeatureFragment.k0;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullExpressionValue(result, "result");
		// -1 is Activity.RESULT_OK; cancelled results and results without a data URI are ignored,
		// as is a missing attachment handler.
		if (result.getResultCode() == -1) {
			Intent data = result.getData();
			if (data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					o_2 attachmentHandler = fragment.g0().r1;
					if (attachmentHandler != null) {
						attachmentHandler.B(uri);
					}
				}
			}
		}
	}

	/**
	 * The returned string labels the future. Kind 0 passes the completer to
	 * CameraControlState.setCompleter on that state's executor rather than on the caller's thread;
	 * any other kind stores it in the repository's field e while holding the repository's lock
	 * object a.
	 */
	@Override
	public final String attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
		String tag;
		switch(this.kind) {
			case 0: {
				CameraControlState state = (CameraControlState) this.target;
				// Dereferences state so a null target fails here, on the caller's thread, rather
				// than later inside the executor task.
				state.getClass();
				Runnable task = () -> state.setCompleter(completer);
				state.executor.execute(task);
				tag = "addCaptureRequestOptions";
				break;
			} default: {
				CameraRepository repository = (CameraRepository) this.target;
				synchronized(repository.a) {
					repository.e = completer;
				}
				tag = "CameraRepository-deinit";
				break;
			}
		}
		return tag;
	}

	@Override
	public final void onComplete(Task error) {
		ImageProxy imageProxy = (ImageProxy) this.target;
		Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
		Intrinsics.checkNotNullParameter(error, "it");
		// Runs whether the task succeeded or failed, so the image proxy is released on every
		// outcome.
		imageProxy.close();
	}

	@Override
	public final void credentialChanged(Credential.CredentialChangedEvent evt) {
		com.esri.arcgisruntime.internal.io.handler.request.o_2.a((com.esri.arcgisruntime.internal.io.handler.request.o_2) this.target, evt);
	}

	@Override
	public final void navigationChanged(NavigationChangedEvent evt) {
		h_2 controller = (h_2) this.target;
		Intrinsics.checkNotNullParameter(controller, "this$0");
		GeoView geoView = controller.c;
		// Acts only once navigation has stopped, and does nothing when the controller has no
		// GeoView.
		if (geoView != null && !geoView.isNavigating()) {
			controller.e();
		}
	}

	@Override
	public final void onRaldetorMonitorNotification(RaldetorMonitorNotificationEvent event) {
		g_2 monitor = (g_2) this.target;
		Intrinsics.checkNotNullExpressionValue(event, "event");
		RaldetorNotificationInfo notificationInfo = event.getRaldetorNotificationInfo();
		// Only fence notifications are handled; any other kind of notification info leaves the
		// method without effect.
		FenceRaldetorNotificationInfo info = notificationInfo instanceof FenceRaldetorNotificationInfo ? (FenceRaldetorNotificationInfo) notificationInfo : null;
		if (info != null) {
			ArrayList actions = d0_2.i(info);
			// True when any action equals one of the singletons r8.b_2.b_3.a or r8.b_2.c_2.a,
			// whose classes are the start and stop branches below; occupancy is then updated
			// before the action loop runs.
			boolean hasTrackingAction = false;
			if (!actions.isEmpty()) {
				for (Object element : actions) {
					r8.b_2 action = (r8.b_2) element;
					if (Intrinsics.areEqual(action, r8.b_2.b_3.a) || Intrinsics.areEqual(action, r8.b_2.c_2.a)) {
						hasTrackingAction = true;
						break;
					}
				}
			}

			// Occupied fences are only tracked for start/stop tracking actions
			Set occupiedFences = monitor.h;
			if (hasTrackingAction) {
				if (info.getFenceNotificationType() == FenceNotificationType.ENTERED) {
					String fenceId = info.getFenceId();
					Intrinsics.checkNotNullExpressionValue(fenceId, "notificationInfo.fenceId");
					occupiedFences.add(fenceId);
				} else if (info.getFenceNotificationType() == FenceNotificationType.EXITED) {
					// Removing an id never added, such as an exit seen without its entry, leaves
					// the set unchanged.
					occupiedFences.remove(info.getFenceId());
				}
			}

			// The action list is read again from info rather than reusing actions.
			for (r8.b_2 action : (ArrayList<r8.b_2>) d0_2.i(info)) {
				Raldetor raldetor = event.getSource().getRaldetor();
				Intrinsics.checkNotNullExpressionValue(raldetor, "event.source.raldetor");
				// Skips actions that the raldetor itself does not list.
				if (!d0_2.n(raldetor).contains(action)) {
					continue;
				}

				boolean isNotifyAction = action instanceof r8.b_2.a_2;
				Context context = monitor.a;
				if (isNotifyAction) {
					Raldetor notifyingRaldetor = event.getSource().getRaldetor();
					Intrinsics.checkNotNullExpressionValue(notifyingRaldetor, "event.source.raldetor");
					// With system notifications off only this notify action is logged and skipped;
					// the remaining actions in the list still run.
					if (!q_2.c(context)) {
						kotlinx.coroutines.CoroutineScope logScope = d9.b_2.a;
						d9.b_2.d("Error: system notifications are currently disabled.", d9.b_2.a_2.Alvevex, null, 4);
						continue;
					}
					NotificationHelper helper = r8.c_2.b;
					String title = monitor.b(info);
					String message = info.getMessage();
					Intrinsics.checkNotNullExpressionValue(message, "notificationInfo.message");
					LinkedHashMap notificationIds = r8.c_2.c;
					// One notification id per raldetor, so later notifications from the same
					// trigger replace the earlier one.
					Integer existingId = (Integer) notificationIds.get(notifyingRaldetor.getRaldetorId());
					int notificationId;
					if (existingId != null) {
						notificationId = existingId;
					} else {
						// A new id is the millisecond clock cast to int, keeping only its low 32
						// bits, and is stored under the raldetor id so later notifications reuse
						// it.
						notificationId = (int) System.currentTimeMillis();
						String raldetorId = notifyingRaldetor.getRaldetorId();
						Intrinsics.checkNotNullExpressionValue(raldetorId, "raldetor.raldetorId");
						notificationIds.put(raldetorId, notificationId);
					}

					Context helperContext = helper.context;
					if (helperContext == null) {
						throw new IllegalArgumentException("Required value was null.".toString());
					}

					Notification notification = NotificationHelper.buildNotificationWithDefaults(helper, title, message, null, false, false, null, 244);
					NotificationManagerCompat.from(helperContext).notify(notificationId, notification);
					continue;
				}

				boolean isStartTracking = action instanceof r8.b_2.b_3;
				r8.o_2 configuration = monitor.c;
				if (isStartTracking) {
					// Start is skipped when the flag read from configuration.a() is already true,
					// or on an exit while another fence is still occupied; since this fence was
					// removed above, leaving fence A while inside B gives size 1 and skips it.
					// Otherwise c(true) is called and a notice is shown.
					if ((Boolean) configuration.a().getValue() || info.getFenceNotificationType() == FenceNotificationType.EXITED && occupiedFences.size() > 0) {
						continue;
					}
					configuration.c(true);
					String startMessage = ((Boolean) configuration.e().getValue()).booleanValue()
							? context.getString(R.string.raldetor_start_location_message)
							: context.getString(R.string.raldetor_start_tracking_message);
					Intrinsics.checkNotNullExpressionValue(startMessage, "if (configuration.tracki\u2026acking_message)\n        }");
					NotificationHelper.showNotification(r8.c_2.b, monitor.b(info), startMessage, null, false, null, null, null, 244);
					kotlinx.coroutines.CoroutineScope logScope = d9.b_2.a;
					d9.b_2.b("Tracking started.", d9.b_2.a_2.Alvevex, 4);
					continue;
				}

				if (action instanceof r8.b_2.c_2) {
					// Mirrors the start branch: skipped when the configuration.a() flag is already
					// false, or on an exit while another fence is still occupied, so stopping
					// waits until the last occupied fence is left.
					if (!(Boolean) configuration.a().getValue() || info.getFenceNotificationType() == FenceNotificationType.EXITED && occupiedFences.size() > 0) {
						continue;
					}
					configuration.c(false);
					String title = monitor.b(info);
					String stopMessage;
					if ((Boolean) configuration.e().getValue()) {
						stopMessage = context.getString(R.string.raldetor_stop_location_message);
					} else {
						stopMessage = context.getString(R.string.raldetor_stop_tracking_message);
					}
					Intrinsics.checkNotNullExpressionValue(stopMessage, "if (configuration.tracki\u2026acking_message)\n        }");
					NotificationHelper.showNotification(r8.c_2.b, title, stopMessage, null, false, null, null, null, 244);
					// The title of the raldetor that stopped tracking is kept on the monitor.
					monitor.m = title;
					kotlinx.coroutines.CoroutineScope logScope = d9.b_2.a;
					d9.b_2.b("Tracking stopped.", d9.b_2.a_2.Alvevex, 4);
					continue;
				}

				if (action instanceof r8.b_2.d_2) {
					kotlinx.coroutines.CoroutineScope logScope = d9.b_2.a;
					// Any d_2 action is only logged with the raldetor's name, never performed.
					d9.b_2.b("Raldetor " + event.getSource().getRaldetor().getName()
							+ " notification, unsupported action: " + ((r8.b_2.d_2) action).a, d9.b_2.a_2.Alvevex, 4);
				}
			}
		}
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		boolean handled = true;
		Object owner = this.target;
		switch(this.kind) {
			case 5: {
				GpsDeviceDetailFragment fragment = (GpsDeviceDetailFragment) owner;
				int companionValue = GpsDeviceDetailFragment.a0;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				int itemId = item.getItemId();
				ViewModelLazy viewModelLazy = fragment.Z;
				// done saves the device through F().d and navigates to the location provider
				// screen; remove calls F().x and pops the back stack; any other id goes to
				// fragment.a0().onOptionsItemSelected, whose result is returned.
				if (itemId != R.id_2.done) {
					if (itemId != R.id_2.remove) {
						handled = fragment.a0().onOptionsItemSelected(item);
					} else {
						GpsDevice device = fragment.g0();
						((i0_2) viewModelLazy.getValue()).F().x(device);
						androidx.navigation.fragment.NavHostFragment.findNavController(fragment).p();
					}
				} else {
					GpsDevice device = fragment.g0();
					((i0_2) viewModelLazy.getValue()).F().d(device);
					// Tracked for every saved device, Bluetooth or not; non-Bluetooth devices end
					// up as "Other".
					w5.f.LocationProviderAdded.track();
					boolean isBluetooth = device instanceof BluetoothGpsDevice;
					BluetoothDevice bluetoothDevice = null;
					BluetoothGpsDevice bluetoothGpsDevice;
					if (isBluetooth) {
						bluetoothGpsDevice = (BluetoothGpsDevice) device;
					} else {
						bluetoothGpsDevice = null;
					}
					if (bluetoothGpsDevice != null) {
						bluetoothDevice = g5.b_2.a(bluetoothGpsDevice);
					}

					// Guess the receiver's manufacturer from the Bluetooth device for analytics
					String manufacturer;
					// Welvavex is chosen when g6_2.y finds a match; otherwise the first
					// case-insensitive name match in order wins, and anything else counts as
					// Other.
					if (bluetoothDevice != null) {
						if (g6_2.y(bluetoothDevice) != null) {
							manufacturer = "Welvavex";
						} else {
							String name = bluetoothDevice.getName();
							Intrinsics.checkNotNullExpressionValue(name, "name");
							manufacturer = "Bad Elf";
							if (!kotlin.text.StringsKt.contains(name, "Bad Elf", true)) {
								name = bluetoothDevice.getName();
								Intrinsics.checkNotNullExpressionValue(name, "name");
								if (kotlin.text.StringsKt.contains(name, "Arrow", true)) {
									manufacturer = "Eos";
								} else {
									name = bluetoothDevice.getName();
									Intrinsics.checkNotNullExpressionValue(name, "name");
									if (kotlin.text.StringsKt.contains(name, "SxBlue", true)) {
										manufacturer = "Geneq";
									} else {
										name = bluetoothDevice.getName();
										Intrinsics.checkNotNullExpressionValue(name, "name");
										manufacturer = "Garmin";
										if (!kotlin.text.StringsKt.contains(name, "Garmin", true)) {
											name = bluetoothDevice.getName();
											Intrinsics.checkNotNullExpressionValue(name, "name");
											if (kotlin.text.StringsKt.contains(name, "Geode", true)) {
												manufacturer = "Juniper";
											} else {
												name = bluetoothDevice.getName();
												Intrinsics.checkNotNullExpressionValue(name, "name");
												if (!kotlin.text.StringsKt.contains(name, "GG04", true)) {
													manufacturer = "Other";
												} else {
													manufacturer = "Leica";
												}
											}
										}
									}
								}
							}
						}
					} else {
						manufacturer = "Other";
					}
					// The label chosen above is sent once per save under the "GPS Manufacturer"
					// key.
					j5.c_2.a(j5.c_2.a, "GPS Manufacturer", manufacturer, null, null, 12);
					androidx.navigation.fragment.NavHostFragment.findNavController(fragment).q(R.id_2.location_provider_fragment, false);
				}
				return handled;
			}
			case 6: {
				TcpIpGpsDeviceDetailsFragment fragment = (TcpIpGpsDeviceDetailsFragment) owner;
				int companionValue = TcpIpGpsDeviceDetailsFragment.p0;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				int itemId = item.getItemId();
				// Unlike kind 5 this branch always reports the click as handled; done navigates
				// only when fragment.n0().G() returns true, otherwise the screen stays open.
				if (itemId != R.id_2.done) {
					if (itemId != R.id_2.remove) {
						fragment.requireActivity().onOptionsItemSelected(item);
					} else {
						TcpIpGpsDevice device = fragment.n0().h;
						// remove with no device loaded skips the removal but still navigates up.
						if (device != null) {
							fragment.n0().F().x(device);
						}
						androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
					}
				} else if (fragment.n0().G()) {
					androidx.navigation.fragment.NavHostFragment.findNavController(fragment).q(R.id_2.location_provider_fragment, false);
				}
				return true;
			}
			default: {
				m1_2 fragment = (m1_2) owner;
				int companionValue = m1_2.Z;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Intrinsics.checkNotNullExpressionValue(item, "item");
				return fragment.l0(item);
			}
		}
	}
}
