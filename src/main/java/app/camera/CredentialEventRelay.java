/*
 * Routes callbacks from camera futures, runtime listeners, activity results, toolbars and popup
 * menus to work on one target object. Activity results turn picked gallery images into feature
 * attachments, or persist a chosen GPX file URI and hand it to a coroutine. attachCompleter wires
 * a FutureSupport completer into CameraX shutdown, session start or release, or plain future
 * propagation, and returns a label. Menu clicks share or clear logs, move through the extent
 * picker, or post sharing settings. Monitor status events complete a deferred value. Each instance
 * is built from its target and kind and keeps no other state.
 */
package app.camera;

import app.editing.CoroutineLauncher;
import app.encoding.ViewModelScopeKt;
import app.featureutils.ResultKt;

import app.util2.ContextUtils;
import app.profile.GpxSimulatedGpsDeviceViewModel;
import app.profile.SetUriCoroutine;
import app.profile.ShareLogsCoroutine;
import app.markup.PortalGroupItem;
import app.markup.SectionFooterItem;
import app.markup.SectionHeaderItem;
import app.markup.SharePortalDialogViewModel;
import app.markup.SharePortalFactorySupplier;
import app.markup.SharePortalItemInfo;
import app.markup.SharePortalItemViewModel;
import app.markup.SharePortalStateSupplier;
import app.markup.SharePortalStoreSupplier;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.alvevex.RaldetorMonitorStatus;
import com.esri.arcgisruntime.alvevex.RaldetorMonitorStatusChangedEvent;
import com.esri.arcgisruntime.alvevex.RaldetorMonitorStatusChangedEventListener;
import com.esri.arcgisruntime.location.IndoorsLocationDataSource;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedEvent;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedListener;
import com.esri.arcgisruntime.portal.PortalUser;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.markup.SharePortalItemFragment;
import com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.LogsFragment;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import com.esri.mapping.MapFragment;

import logging.AppLogger;
import logging.ClearLogsCoroutine;

import org.apache.hc.core5.http.HttpResponse;

import futures.FutureSupport;
import futureutils.FutureUtils;
import com.google.android.gms.common.api.PendingResult;
import app.camera2.EventListenerAdapter;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import cameracore.CameraSession;
import cameracore.CameraXShutdown;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * One object implementing many unrelated callback interfaces. onActivityResult(Object), attachCompleter and
 * onMenuItemClick branch on kind; every other callback ignores kind and casts target straight to
 * the single type it expects.
 */
public final class CredentialEventRelay implements FutureSupport.Resolver, CameraSession.Callbacks.Listener,
    com.esri.arcgisruntime.internal.io.handler.request.n_2, KmlTourStatusChangedListener,
    com.esri.arcgisruntime.internal.location.indoors.c_2.b_2, Credential.CredentialChangedListener,
    androidx.activity.result.ActivityResultCallback, Toolbar.f, androidx.appcompat.widget.PopupMenu.OnDismissListener,
    RaldetorMonitorStatusChangedEventListener
{
  /** Selects which of the bundled callbacks this instance performs. */
  public final int kind;
  /** The object the selected callback works on. */
  public final Object target;
  
  @Override
  public final void onActivityResult(final Object value) {
    final int kind = this.kind;
    final Object target = this.target;
    switch (kind) {
      case 10: {
        final EditFeatureFragment fragment = (EditFeatureFragment)target;
        final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult)value;
        // -1 is Activity.RESULT_OK; a cancelled or failed pick falls through and changes nothing.
        if (result.getResultCode() == -1) {
          final Context context = fragment.o();
          // Without a context there is no ContentResolver for looking up MIME types, so the whole
          // result is dropped.
          if (context != null) {
            final Intent intent = result.getData();
            Uri data;
            if (intent != null) {
              data = intent.getData();
            }
            else {
              data = null;
            }
            // A single-item pick arrives in getData. Its attachment is created only when the
            // resolver reports a MIME type, so a URI of unknown type is skipped silently.
            if (data != null) {
              final ContentResolver contentResolver = context.getContentResolver();
              if (contentResolver != null) {
                final String type = contentResolver.getType(data);
                if (type != null) {
                  fragment.createPhotoGalleryAttachment(data, type);
                }
              }
            }
            else if (intent != null) {
              final ClipData clipData = intent.getClipData();
              if (clipData != null) {
                for (int itemCount = clipData.getItemCount(), i = 0; i < itemCount; ++i) {
                  final Uri uri = clipData.getItemAt(i).getUri();
                  if (uri != null) {
                    final ContentResolver contentResolver2 = context.getContentResolver();
                    String type2;
                    if (contentResolver2 != null) {
                      type2 = contentResolver2.getType(uri);
                    }
                    else {
                      type2 = null;
                    }
                    fragment.createPhotoGalleryAttachment(uri, type2);
                  }
                }
              }
            }
          }
        }
        break;
      }
      default: {
        final GpxSimulatedGpsDeviceDetailFragment fragment = (GpxSimulatedGpsDeviceDetailFragment)target;
        final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult)value;
        if (result.getResultCode() == -1) {
          final Intent intent = result.getData();
          Uri data;
          if (intent != null) {
            data = intent.getData();
          }
          else {
            data = null;
          }
          // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION; persisting it keeps read access to
          // the GPX file after the app restarts.
          if (data != null) {
            final Context context = fragment.getContext();
            if (context != null) {
              final Context applicationContext = context.getApplicationContext();
              if (applicationContext != null) {
                final ContentResolver contentResolver = applicationContext.getContentResolver();
                if (contentResolver != null) {
                  contentResolver.takePersistableUriPermission(data, 1);
                }
              }
            }
          }
          // The coroutine launches whenever the result is OK, even when data is null, and passes
          // that URI on unchanged.
          final GpxSimulatedGpsDeviceViewModel deviceViewModel = fragment.getViewModel().deviceViewModel;
          if (deviceViewModel != null) {
            CoroutineLauncher.launch(deviceViewModel.scope, null, null, new SetUriCoroutine(deviceViewModel, data, null), 3);
          }
          break;
        }
        break;
      }
    }
  }
  
  @Override
  public final void onActivityResult(final HttpResponse httpResponse) {
    // This overload and the beacon overload below ignore kind; each forwards its arguments, with
    // the target, to the target type's own static handler.
    com.esri.arcgisruntime.internal.io.util.a_2.a((com.esri.arcgisruntime.internal.io.util.a_2)this.target, httpResponse);
  }
  
  @Override
  public final void onActivityResult(final Calendar calendar, final String s, final int n) {
    IndoorsLocationDataSource.pushBeaconReading((IndoorsLocationDataSource)this.target, calendar, s, n);
  }
  
  @Override
  public final String attachCompleter(final FutureSupport.Completer completer) {
    final int kind = this.kind;
    final Object target = this.target;
    switch (kind) {
      case 3: {
        final CameraXShutdown cameraXShutdown = (CameraXShutdown)target;
        final androidx.camera.core.impl.CameraRepository repository = cameraXShutdown.repository;
        PendingResult future;
        // Everything inside holds the repository's lock, so concurrent shutdowns see one
        // consistent map. If repository.b is empty, the future already stored in repository.d is
        // reused, or an already-finished null future is used. Otherwise, one future is created and
        // cached in d; every camera in b is copied into c and released with a listener attached,
        // and then b is cleared.
        synchronized (repository.a) {
          if (repository.b.isEmpty()) {
            future = repository.d;
            if (future == null) {
              future = FutureUtils.immediateFuture(null);
            }
          }
          else {
            future = repository.d;
            // Reusing d means that a second shutdown arriving while d is still set waits on the
            // same future instead of starting another release.
            if (future == null) {
              future = FutureSupport.getFuture(new EventListenerAdapter(repository, 1));
              repository.d = future;
            }
            repository.c.addAll(repository.b.values());
            for (final androidx.camera.core.impl.CameraInternal camera : (Collection<androidx.camera.core.impl.CameraInternal>)repository.b.values()) {
              camera.release().addListener(new CallbackRunnable(8, repository, camera), ContextUtils.getDefaultInstance());
            }
            repository.b.clear();
          }
        }
        // The completer is settled by FrameRunnable on the shutdown executor only after the
        // repository future finishes.
        future.addListener(new FrameRunnable(3, cameraXShutdown, completer), cameraXShutdown.executor);
        return "CameraX shutdownInternal";
      }
      case 2: {
        final WeakKey weakKey = (WeakKey)target;
        // The completer is kept on the WeakKey so that later streaming code can settle it; nothing
        // completes it here.
        weakKey.streamingCompleter = completer;
        return "StartStreamingFuture[session=" + weakKey + "]";
      }
      case 1: {
        final SessionController session = (SessionController)target;
        synchronized (session.lock) {
          boolean completerUnset = true;
          if (session.releaseCompleter != null) {
            completerUnset = false;
          }
          // Only one release completer may exist per session. A second attach while one is stored
          // makes checkState throw IllegalStateException, and the held lock ensures two threads
          // cannot both pass the check.
          androidx.core.util.Preconditions.checkState(completerUnset, "Release completer expected to be null");
          session.releaseCompleter = completer;
          return "Release[session=" + session + "]";
        }
      }
      case 0: {
        final RectangleSketchTool rectangleSketchTool = (RectangleSketchTool)target;
        // The release work runs on the tool's executor with the completer. The label counter
        // increments atomically on each call, so successive releases are labelled
        // Release[request=0], then Release[request=1].
        rectangleSketchTool.executor.execute(new PopupContainerViewModel(3, rectangleSketchTool, completer));
        return "Release[request=" + rectangleSketchTool.releaseRequestCount.getAndIncrement() + "]";
      }
      default: {
        final PendingResult future = (PendingResult)target;
        // The target future's outcome is passed to the completer through FutureUtils.propagate,
        // with its listener on the default executor.
        FutureUtils.propagate(false, future, completer, ContextUtils.getDefaultInstance());
        return "nonCancellationPropagating[" + future + "]";
      }
    }
  }
  
  public CredentialEventRelay(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final void credentialChanged(final Credential.CredentialChangedEvent credentialChangedEvent) {
    // The credential and KML tour callbacks just forward the event, with the target, to a static
    // handler on the target's type.
    CertificateCredential.a((CertificateCredential)this.target, credentialChangedEvent);
  }
  
  @Override
  public final void kmlTourStatusChanged(final KmlTourStatusChangedEvent kmlTourStatusChangedEvent) {
    com.esri.arcgisruntime.internal.ogc.kml.d_2.a((com.esri.arcgisruntime.internal.ogc.kml.d_2)this.target, kmlTourStatusChangedEvent);
  }
  
  @Override
  public final void onDismiss() {
    final MapFragment mapFragment = (MapFragment)this.target;
    // Dismissing the popup clears the fragment's appBarHelper so that it no longer holds the
    // dismissed helper.
    mapFragment.appBarHelper = null;
  }
  
  @Override
  public final void onRaldetorMonitorStatusChanged(final RaldetorMonitorStatusChangedEvent event) {
    final kotlinx.coroutines.CompletableDeferred continuation = (kotlinx.coroutines.CompletableDeferred)this.target;
    final AppLogger.LogCategory alvevex = AppLogger.LogCategory.Alvevex;
    // Every status change is logged before the status decides whether the deferred completes.
    AppLogger.log("Raldetor Monitor Status: " + event.getSource().getRaldetor().getName() + " : " + event.getStatus(), alvevex, 4);
    final RaldetorMonitorStatus status = event.getStatus();
    // The null check is required because switching on a null enum throws NullPointerException; a
    // null status counts as done and completes with null.
    if (status == null) {
      continuation.complete(null);
      return;
    }
    switch (status) {
      // On a failed start the warning is logged and the deferred completes with the monitor
      // source, so the awaiting code receives the failed monitor. A successful or any other final
      // status completes with null.
      case FAILED_TO_START: {
        final String name = event.getSource().getRaldetor().getName();
        final ArcGISRuntimeException warning = event.getSource().getWarning();
        AppLogger.log("Error Starting Raldetor Monitor: " + name + " " + ContextUtils.getFullMessage(warning), alvevex, 4);
        continuation.complete(event.getSource());
        break;
      }
      // STARTING leaves the deferred pending so that a later event decides it. CompletableDeferred
      // ignores completions after the first, so later events cannot replace the value.
      case STARTING: {
        break;
      }
      default: {
        continuation.complete(null);
        break;
      }
    }
  }
  
  @Override
  public final boolean onMenuItemClick(final MenuItem menuItem) {
    final int kind = this.kind;
    final Object target = this.target;
    boolean handled = false;
    switch (kind) {
      case 13: {
        final LogsFragment fragment = (LogsFragment)target;
        handled = true;
        final int itemId = menuItem.getItemId();
        if (itemId == R.id.share) {
          // Sharing runs on the fragment's lifecycle scope and is cancelled with the fragment;
          // clearing runs on the logger's own scope, independent of the fragment.
          CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new ShareLogsCoroutine(fragment, null), 3);
        }
        else if (itemId == R.id.clear) {
          fragment.getViewModel();
          CoroutineLauncher.launch(AppLogger.scope, null, null, new ClearLogsCoroutine(null), 3);
        }
        else {
          handled = false;
        }
        break;
      }
      default: {
        final ExtentPickerFragment fragment = (ExtentPickerFragment)target;
        handled = true;
        final int itemId = menuItem.getItemId();
        if (itemId == R.id.next) {
          final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
          // Next moves on to the transformation picker. Done sets donePressed to true, which
          // observers of that LiveData react to.
          navController.navigate(new NavAction(R.id.action_extentPickerFragment_to_TransformationPickerFragment));
        }
        else if (itemId == R.id.done) {
          fragment.getViewModel().donePressed.setValue(Boolean.TRUE);
        }
        else {
          handled = false;
        }
        break;
      }
      case 11: {
        final SharePortalItemFragment fragment = (SharePortalItemFragment)target;
        // Only the OK item acts. The sharing info is built only when the view model has a portal
        // user; without one nothing is posted and false is returned.
        if (menuItem.getItemId() == R.id.share_portal_item_ok) {
          final SharePortalItemViewModel sharePortalItemViewModel = (SharePortalItemViewModel)fragment.viewModelLazy.getValue();
          final PortalUser portalUser = sharePortalItemViewModel.portalUser;
          SharePortalItemInfo sharePortalItemInfo;
          if (portalUser != null) {
            final List<Object> list = sharePortalItemViewModel.items.getValue();
            // A null item list becomes empty. The header and footer flags then stay false and the
            // group list is empty.
            final Iterable items = (Iterable)(list == null ? EmptyList.INSTANCE : list);
            final ArrayList<SectionHeaderItem> headers = new ArrayList<SectionHeaderItem>();
            for (final Object next : items) {
              if (next instanceof SectionHeaderItem) {
                headers.add((SectionHeaderItem)next);
              }
            }
            // Only the first header's visibility counts. A missing header, a null LiveData or a
            // null value all give false, and the footer check below follows the same rule.
            final SectionHeaderItem sectionHeaderItem = (SectionHeaderItem)CollectionsKt.firstOrNull(headers);
            boolean headerVisible = false;
            headerCheck: {
              if (sectionHeaderItem != null) {
                final LiveData isVisible = sectionHeaderItem.isVisible;
                if (isVisible != null) {
                  final Boolean visible = (Boolean)isVisible.getValue();
                  if (visible != null) {
                    headerVisible = visible;
                    break headerCheck;
                  }
                }
              }
              headerVisible = false;
            }
            final ArrayList<SectionFooterItem> footers = new ArrayList<SectionFooterItem>();
            for (final Object next : items) {
              if (next instanceof SectionFooterItem) {
                footers.add((SectionFooterItem)next);
              }
            }
            final SectionFooterItem sectionFooterItem = (SectionFooterItem)CollectionsKt.firstOrNull(footers);
            boolean footerVisible = false;
            footerCheck: {
              if (sectionFooterItem != null) {
                final LiveData isVisible2 = sectionFooterItem.isVisible;
                if (isVisible2 != null) {
                  final Boolean visible2 = (Boolean)isVisible2.getValue();
                  if (visible2 != null) {
                    footerVisible = visible2;
                    break footerCheck;
                  }
                }
              }
              footerVisible = false;
            }
            final ArrayList<PortalGroupItem> groupItems = new ArrayList<PortalGroupItem>();
            for (final Object next : items) {
              if (next instanceof PortalGroupItem) {
                groupItems.add((PortalGroupItem)next);
              }
            }
            final ArrayList<PortalGroupItem> checkedItems = new ArrayList<PortalGroupItem>();
            for (final PortalGroupItem groupItem : groupItems) {
              // Comparing with Boolean.TRUE makes a null checked state count as unchecked.
              if (Intrinsics.areEqual(groupItem.isChecked.d(), Boolean.TRUE)) {
                checkedItems.add(groupItem);
              }
            }
            // The list is sized to the number of checked items and holds only their groups. For
            // example, 5 group items with 2 checked give a list of those 2 groups.
            final ArrayList groups = new ArrayList(CollectionsKt.collectionSizeOrDefault(checkedItems, 10));
            for (final PortalGroupItem checkedItem : checkedItems) {
              groups.add(checkedItem.group);
            }
            final String message = sharePortalItemViewModel.message.getValue();
            // A null message becomes an empty string, so the info always carries text.
            final String text = message == null ? "" : message;
            sharePortalItemInfo = new SharePortalItemInfo(portalUser, text, headerVisible, footerVisible, groups);
          }
          else {
            sharePortalItemInfo = null;
          }
          if (sharePortalItemInfo != null) {
            // The dialog view model is resolved through suppliers built from this fragment, and
            // the info is posted to its portalInfo. For example, a signed-in user, a visible
            // header, no footer and 2 checked groups post (user, message, true, false, [g1, g2]).
            CoroutineLauncher.postEvent(((SharePortalDialogViewModel)ResultKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(SharePortalDialogViewModel.class), new SharePortalStoreSupplier(fragment), new SharePortalStateSupplier(fragment), new SharePortalFactorySupplier(fragment)).getValue()).portalInfo, sharePortalItemInfo);
            handled = true;
            break;
          }
          handled = false;
          break;
        }
        else {
          handled = false;
          break;
        }
      }
    }
    return handled;
  }
}
