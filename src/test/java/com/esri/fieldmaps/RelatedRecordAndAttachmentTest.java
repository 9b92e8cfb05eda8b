package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.find;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AttachmentSheetBinding;
import app.databinding2.BaseLocationBinding;
import app.databinding2.DateTimePickerBinding;
import app.databinding2.PlaybackBinding;
import app.editing.EditFeatureViewModel;
import app.relatedrecords.LayerItemModel;
import app.selection.SelectionPopupFragment;
import app.velmeza.TextBoxListItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.editing.RecordAudioFragment;
import com.esri.fieldmaps.editing.velmeza.DatePickerFragment;
import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import popup.attachments.AttachmentItem;
import popup.details.PopupDetailsFragment;
import popup.details.PopupSectionItem;
import popup.elements.AttachmentsElementItem;
import popup.elements.FieldsElementItem;
import standinportal.FeatureServices;
import standinportal.StandInPortal;

/**
 * Adding to a hydrant from its popup on the map screen of the "Hydrant inspections" web map: a new inspection related
 * to it, its date picked in the date picker, whose popup opens once saved, and a photo taken in its editor, whose
 * recorder Attach and Back close and whose "Choose file" opens the document picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class RelatedRecordAndAttachmentTest {
    @Rule
    public final HydrantsWebMap.Portal portal = new HydrantsWebMap.Portal();

    /** The web map opened from the maps list by its owner, the device on Wi-Fi, hydrant H-101 tapped and chosen: its popup. */
    private PopupDetailsFragment openTheHydrantsPopup() throws Exception {
        MainFragment screen = portal.open();
        HydrantsWebMap.connectWifi();
        HydrantsWebMap.tapAt(screen, -117.176, 34.054);
        return HydrantsWebMap.chooseTheHydrant(screen);
    }

    /** The editor's attachments row's add button tapped, and its menu's choice worded by {@code choice} picked. */
    private static void chooseToAdd(MainActivity activity, AttachmentSheetBinding attachments, int choice) throws Exception {
        attachments.titleView.performClick();
        SelectionPopupFragment menu = null;
        for (int i = 0; i < 300 && (menu == null || menu.getDialog() == null); i++) {
            idle(1);
            menu = find(activity.getSupportFragmentManager(), SelectionPopupFragment.class);
        }
        ListView choices = ((AlertDialog) menu.requireDialog()).getListView();
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (choices.getAdapter().getItem(i).toString().equals(activity.getString(choice))) choices.performItemClick(null, i, i);
        }
    }

    /** The recorder's dialog opened by the add button's "Record audio": its binding. */
    private static PlaybackBinding openTheRecorder(MainActivity activity, AttachmentSheetBinding attachments) throws Exception {
        chooseToAdd(activity, attachments, R.string.record_audio);
        RecordAudioFragment recorder = null;
        for (int i = 0; i < 300 && (recorder == null || recorder.getDialog() == null || recorder.getView() == null); i++) {
            idle(1);
            recorder = find(activity.getSupportFragmentManager(), RecordAudioFragment.class);
        }
        idle(20);
        return DataBindingUtil.getBinding(recorder.requireView());
    }

    /** The recorder closed: gone, and the editor resumed and shown. */
    private static void assertTheEditorIsShown(MainActivity activity, EditFeatureFragment editor) throws Exception {
        for (int i = 0; i < 300 && find(activity.getSupportFragmentManager(), RecordAudioFragment.class) != null; i++) {
            idle(1);
        }
        assertNull(find(activity.getSupportFragmentManager(), RecordAudioFragment.class));
        assertTrue(editor.isResumed() && editor.requireView().isShown());
    }

    @Test
    public void anInspectionAddedFromAHydrantsRelatedRecordsIsSavedRelatedToItAndItsPopupOpens() throws Exception {
        PopupDetailsFragment details = openTheHydrantsPopup();
        HydrantsWebMap.relatedRecordsRow(details).onItemClick(details.requireView());
        View add = null;
        for (int i = 0; i < 300 && add == null; i++) {
            idle(1);
            RelatedElementsFragment records = find(details.requireActivity().getSupportFragmentManager(), RelatedElementsFragment.class);
            add = records == null || records.getView() == null ? null : MapScreenSetup.findClickableWithText(records.requireView(), "Add related record");
        }
        add.performClick();
        EditFeatureViewModel form = HydrantsWebMap.pickTheTemplate(details.requireActivity(), "Inspection").getViewModel();
        idle(20);
        // the inspection's header shows the related records' icon, its form a row for each field of the table (no form in the web map)
        for (int i = 0; i < 300 && form.getIconDrawable().getValue() == null; i++) {
            idle(1);
        }
        assertNotNull(form.getIconDrawable().getValue());
        HydrantsWebMap.row(form, "inspector").inputValue.setValue("A. Jones");
        // its Inspected date tapped: the date picker opens, and the date picked there is the field's value
        TextBoxListItem inspected = HydrantsWebMap.row(form, "inspected");
        inspected.refreshActions();
        DatePickerFragment picker = null;
        for (int i = 0; i < 300 && (picker == null || picker.getView() == null); i++) {
            idle(1);
            picker = find(details.requireActivity().getSupportFragmentManager(), DatePickerFragment.class);
        }
        DateTimePickerBinding date = DataBindingUtil.getBinding(picker.requireView());
        date.datePicker.updateDate(2026, Calendar.MAY, 4);
        date.previousButton.performClick();
        idle(20);
        Calendar value = (Calendar) form.featureState.currentFeature.getAttributes().get("inspected");
        assertEquals(List.of(2026, Calendar.MAY, 4), List.of(value.get(Calendar.YEAR), value.get(Calendar.MONTH), value.get(Calendar.DAY_OF_MONTH)));
        // the new inspection's form saved
        form.submit();
        // the saved inspection's popup opens (the web map's popup of its table), the service's second inspection, kept with
        // the hydrant's key (its global id): its related records name the hydrant
        PopupDetailsFragment saved = null;
        for (int i = 0; i < 300 && saved == null; i++) {
            idle(1);
            PopupDetailsFragment shown = find(details.requireActivity().getSupportFragmentManager(), PopupDetailsFragment.class);
            Popup popup = shown == null || shown.getPopupViewModel().getPopupManager() == null ? null : shown.getPopupViewModel().getPopupManager().getPopup();
            saved = popup != null && Long.valueOf(2).equals(popup.getGeoElement().getAttributes().get("objectid")) ? shown : null;
        }
        assertEquals("5f2b9c1e-8a4d-4e6f-9b3a-1c2d3e4f5a6b", String.valueOf(saved.getPopupViewModel().getPopupManager().getPopup().getGeoElement()
                .getAttributes().get("hydrant_globalid")).toLowerCase(java.util.Locale.ROOT));
        // with the inspector typed in its form
        assertEquals("A. Jones", saved.getPopupViewModel().getPopupManager().getPopup().getGeoElement().getAttributes().get("inspector"));
        LayerItemModel hydrants = HydrantsWebMap.relatedRecordsRow(saved);
        assertEquals("Hydrants", hydrants.title);
        assertEquals(Long.valueOf(1), hydrants.recordCount.getValue());
        // titled as that popup titles it, with its fields
        assertEquals("Inspection by A. Jones", saved.getPopupViewModel().getPopupManager().getPopup().getTitle());
        FieldsElementItem fields = null;
        for (Object item : saved.getPopupViewModel().getCombinedFeatures().getValue()) {
            if (item instanceof FieldsElementItem) fields = (FieldsElementItem) item;
        }
        assertFalse(fields.getFieldItems().getValue().isEmpty());
    }

    @Test
    public void aPhotoTakenInAHydrantsEditorIsSentWithItsSave() throws Exception {
        PopupDetailsFragment details = openTheHydrantsPopup();
        MainActivity activity = (MainActivity) details.requireActivity();
        // its Edit action (a row that the popup's list lays out only where it is scrolled to)
        FeatureUpdateTest.tapTheAction(details, "Edit");
        EditFeatureFragment editor = HydrantsWebMap.theEditor(activity);
        idle(20);
        // the editor's attachments row, below its fields (the list scrolled to its end): its camera button, the camera allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AttachmentSheetBinding attachments = null;
        for (int i = 0; i < 300 && attachments == null; i++) {
            RecyclerView fields = ((BaseLocationBinding) DataBindingUtil.getBinding(editor.requireView())).mDeviceRecycler;
            if (fields != null && fields.getAdapter() != null && fields.getAdapter().getItemCount() > 0) fields.scrollToPosition(fields.getAdapter().getItemCount() - 1);
            idle(1);
            for (int j = 0; fields != null && j < fields.getChildCount(); j++) {
                Object binding = DataBindingUtil.getBinding(fields.getChildAt(j));
                if (binding instanceof AttachmentSheetBinding) attachments = (AttachmentSheetBinding) binding;
            }
        }
        // its add button's "Record audio", the microphone allowed: a tap on the recorder's dialog records, a second
        // stops, and its Attach shows the editor again with its form
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PlaybackBinding recorder = openTheRecorder(activity, attachments);
        recorder.getRoot().performClick();
        idle(20);
        recorder.getRoot().performClick();
        idle(20);
        recorder.getRoot().findViewById(R.id.recordAudioAttach).performClick();
        assertTheEditorIsShown(activity, editor);
        // opened again, it starts with nothing recorded, and the user's Back leaves it with nothing attached
        recorder = openTheRecorder(activity, attachments);
        assertEquals(activity.getString(R.string.record_audio), recorder.timeText.getText().toString());
        assertFalse(recorder.getRoot().findViewById(R.id.recordAudioAttach).isShown());
        Dialog dialog = find(activity.getSupportFragmentManager(), RecordAudioFragment.class).requireDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTheEditorIsShown(activity, editor);
        assertEquals(1, editor.getViewModel().getAttachmentsController().getAttachmentItems().getValue().size());
        // its "Choose file": the document picker opens (left unanswered)
        chooseToAdd(activity, attachments, R.string.attachments_choose_file);
        ShadowActivity.IntentForResult picker = null;
        for (int i = 0; i < 300 && picker == null; i++) {
            idle(1);
            picker = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals("*/*", picker.intent.getType());
        attachments.dividerView.performClick();
        Intent capture = null;
        for (int i = 0; i < 300 && capture == null; i++) {
            idle(1);
            capture = shadowOf(activity).peekNextStartedActivityForResult() == null ? null : shadowOf(activity).peekNextStartedActivityForResult().intent;
        }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the system camera writes its photo where it is asked to, and answers OK
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        Files.write(new File(activity.getFilesDir(), output.getLastPathSegment()).toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        EditFeatureViewModel form = editor.getViewModel();
        for (int i = 0; i < 300 && form.getAttachmentsController().getAttachmentItems().getValue().size() < 2; i++) {
            idle(1);
        }
        form.submit();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 300 && names.size() < 2; i++) {
            idle(1);
            names.clear();
            PopupDetailsFragment popup = find(activity.getSupportFragmentManager(), PopupDetailsFragment.class);
            List<PopupSectionItem> items = popup == null || popup.getView() == null ? null : popup.getPopupViewModel().getCombinedFeatures().getValue();
            for (Object item : items == null ? List.of() : items) {
                if (item instanceof AttachmentsElementItem) {
                    for (AttachmentItem attachment : ((AttachmentsElementItem) item).attachmentItems.getValue()) {
                        names.add(attachment.attachment.getName());
                    }
                }
            }
        }

        // the hydrant's popup again: its attachments as the service lists them, with the photo sent on save
        assertEquals(List.of("north-gate.png", "New photo: 2.jpg"), names);
        String url = portal.standIn.getUrl().replace(StandInPortal.PORTAL_PATH, FeatureServices.PATH) + "Hydrants/FeatureServer/0/1/attachments?f=json";
        try (InputStream in = URI.create(url).toURL().openStream()) {
            JSONArray sent = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("attachmentInfos");
            assertEquals("image/jpeg", sent.getJSONObject(1).getString("contentType"));
        }
    }
}
