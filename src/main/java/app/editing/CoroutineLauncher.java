package app.editing;

import kotlin.jvm.functions.Function0;
import app.ui.PopupMenuDefinition;
import app.picker.YesNoPromptInfo;
import app.picker.AlertInfo;
import app.picker.ButtonAlertDialogFragment;
import app.picker.YesNoPromptDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.core.view.MenuCompat;
import androidx.appcompat.widget.PopupMenu;
import android.view.Menu;
import android.content.res.Configuration;
import android.content.res.Resources;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ConsumableEvent;
import app.ui.ObserveEventCoroutine;
import java.util.Calendar;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KType;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Shared one-line helpers of the app: coroutine launches, and one-shot events posted to LiveData
 * as ConsumableEvent.
 */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /** scope.launch(context, start, block); null context and start mean the defaults. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }

    public static <T> Object withContext(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Job launchIn(Flow<?> flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    public static <T> StateFlow<T> asStateFlow(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }

    /** Posts value to events as a new one-shot event. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void postEvent(LiveData events, Object value) {
        ((MutableLiveData) events).postValue(new ConsumableEvent<>(value));
    }

    /** Posts a one-shot event without a value. */
    public static void trigger(LiveData<?> events) {
        postEvent(events, Unit.INSTANCE);
    }

    /** job?.cancel(): nothing when there is no job. */
    public static void cancel(Job job) {
        if (job != null) {
            job.cancel(null);
        }
    }

    /** The "items" binding of a list: puts adapter on the list and hands it the items. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void bindItems(RecyclerView list, List items, ListAdapter adapter) {
        if (list.getAdapter() != adapter) {
            list.setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.submitList(items);
        }
    }

    /** Hands each event's value to observer once, while scope is active. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job observeIn(LiveData events, CoroutineScope scope, Function1 observer) {
        return FlowKt.launchIn(FlowKt.onEach(FlowLiveDataConversions.asFlow(events), new ObserveEventCoroutine(observer, null)), scope);
    }

    /** Sets value to events as a new one-shot event (main thread). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setLiveValue(LiveData events, Object value) {
        ((MutableLiveData) events).setValue(new ConsumableEvent<>(value));
    }

    public static KSerializer<Object> serializer(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }

    /** null for a null or empty string. */
    public static String emptyToNull(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    public static Calendar copyCalendar(Calendar calendar) {
        return (Calendar) calendar.clone();
    }

    /** Shows the yes/no prompt over the fragment. */
    public static void showYesNoPrompt(Fragment fragment, YesNoPromptInfo info) {
        new YesNoPromptDialogFragment(info).show(fragment.getChildFragmentManager(), null);
    }

    /** Shows the single-line text prompt over the fragment. */
    public static void showSingleLineInputPrompt(Fragment fragment, app.picker.SingleLineInputPromptInfo info) {
        new app.picker.CustomTextAlertDialogFragment(info).show(fragment.getChildFragmentManager(), null);
    }

    /** Shows the alert over the fragment. */
    public static void showAlert(Fragment fragment, AlertInfo info) {
        new ButtonAlertDialogFragment(info).show(fragment.getChildFragmentManager(), null);
    }

    /**
     * Shows the menu at its anchor and returns it: each item runs its action when picked, an item
     * with a separator ends a group (groups are divided by a line), and onDismissed runs when the
     * menu closes.
     */
    public static PopupMenu showPopupMenu(Fragment fragment, PopupMenuDefinition definition) {
        PopupMenu popup = new PopupMenu(fragment.requireContext(), definition.anchor);
        Menu menu = popup.getMenu();
        int group = 0;
        for (int i = 0; i < definition.items.size(); i++) {
            PopupMenuDefinition.Item item = definition.items.get(i);
            menu.add(group, i, i, item.title).setEnabled(item.isEnabled);
            if (item.hasSeparator) {
                group++;
            }
        }
        MenuCompat.setGroupDividerEnabled(menu, true);
        popup.setOnMenuItemClickListener(menuItem -> {
            Function0<Unit> action = definition.items.get(menuItem.getItemId()).action;
            if (action != null) {
                action.invoke();
            }
            return true;
        });
        popup.setOnDismissListener(closed -> {
            if (definition.onDismissed != null) {
                definition.onDismissed.invoke();
            }
        });
        popup.show();
        return popup;
    }

    /**
     * Whether the location profile can't place a high-accuracy (RTK) fix: the default profile takes
     * every position as WGS84 with no datum transformation, so corrected positions in a network's
     * datum land off by their datum shift.
     */
    public static boolean isIncompatibleProfile(com.esri.agsutilities.locationsettings.LocationProfile profile) {
        return profile.type == app.location.LocationSourceType.Default;
    }

    /** Whether the resources' configuration is in night mode. */
    public static boolean isDarkTheme(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Hands each event's value to observer once, while owner is at least started. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void observeEvent(LiveData events, LifecycleOwner owner, Function1 observer) {
        events.observe(owner, (Observer) e -> {
            ConsumableEvent event = (ConsumableEvent) e;
            // Marked consumed before the value is read, so a second delivery is skipped.
            if (!event.consumed) {
                event.consumed = true;
                if (event.value != null) {
                    observer.invoke(event.value);
                }
            }
        });
    }

    /** The body of a SQL TIMESTAMP literal for where clauses: "yyyy-MM-dd HH:mm:ss" in UTC. */
    public static String formatTimestamp(java.util.Calendar calendar) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(calendar.getTime());
    }

    /** fieldName LIKE '%text%' with quotes doubled; ignoring case compares both sides in upper case. */
    public static String buildLikeClause(String fieldName, String text, boolean ignoreCase) {
        String pattern = "%" + text.replace("'", "''") + "%";
        if (ignoreCase) {
            return "UPPER(" + fieldName + ") LIKE '" + pattern.toUpperCase(java.util.Locale.ROOT) + "'";
        }
        return fieldName + " LIKE '" + pattern + "'";
    }

    /** null for a null or blank string. */
    public static String nullIfBlank(String text) {
        return text == null || StringsKt.isBlank(text) ? null : text;
    }

    /** Whether the tablet layouts apply (the isTablet flag of the width-qualified resources). */
    public static boolean isTabletLayout(Resources resources) {
        return resources.getBoolean(com.esri.fieldmaps.R.bool.isTablet);
    }

    /** The activity's content view. */
    public static android.view.View findRootView(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** A contingent value as text: the coded value's name, a range as "min - max", else "<any>" or "<null>". */
    public static String contingentValueText(com.esri.arcgisruntime.data.ContingentValue value) {
        if (value instanceof com.esri.arcgisruntime.data.ContingentCodedValue) {
            return ((com.esri.arcgisruntime.data.ContingentCodedValue) value).getCodedValue().getName();
        }
        if (value instanceof com.esri.arcgisruntime.data.ContingentRangeValue) {
            com.esri.arcgisruntime.data.ContingentRangeValue range = (com.esri.arcgisruntime.data.ContingentRangeValue) value;
            return range.getMinValue() + " - " + range.getMaxValue();
        }
        return value instanceof com.esri.arcgisruntime.data.ContingentAnyValue ? "<any>" : "<null>";
    }

    /** A spatial reference's name from its well-known text: the projected system's for a projected one, else the geographic system's. */
    public static String describeSpatialReference(com.esri.arcgisruntime.geometry.SpatialReference spatialReference) {
        return app.util.MapUtils.getWktParameter(spatialReference.isProjected() ? "PROJCS" : "GEOGCS", spatialReference);
    }

    /** The distance from a location fix to a geometry (its nearest point for a line or polygon) in the signed-in user's unit system (imperial without one); empty when either is unknown. */
    public static String formatDistance(Resources resources, app.location2.PositionFix location, com.esri.arcgisruntime.geometry.Geometry geometry) {
        com.esri.account.User user = app.account.UserService.getCurrentUser();
        com.esri.arcgisruntime.UnitSystem unitSystem = user != null ? (com.esri.arcgisruntime.UnitSystem) user.getUserSettings().unitSystemState.getValue() : com.esri.arcgisruntime.UnitSystem.IMPERIAL;
        app.portal.DistanceHelper.DistanceWithDirection result = app.portal.DistanceHelper.directionWithDistance(resources, location != null ? app.editing.LocationFixConversionsKt.toLocation(location) : null, geometry, unitSystem);
        return result != null ? result.distance : "";
    }

    /** Quick look items for a tapped attachment: the manager's media starting at it, or the attachment alone without a manager. */
    public static List<com.esri.utilities.attachments.QuickLookItem> toQuickLookItems(com.esri.arcgisruntime.mapping.popup.PopupAttachment attachment, com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager manager) {
        if (manager != null) return EditFeatureAttachmentsActionsKt.buildQuickLookItems(attachment, manager);
        return java.util.Collections.singletonList(new com.esri.utilities.attachments.QuickLookItem(app.map.MediaKindsKt.mediaKind(attachment), java.util.Objects.toString(attachment.getFilePath(), ""), java.util.Objects.toString(attachment.getName(), ""), java.util.Objects.toString(attachment.getContentType(), "")));
    }
}
