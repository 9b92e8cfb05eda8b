/*
 * Handles a choice in the attachment size dialog: the picked index selects an entry from the list
 * given at construction, that entry becomes the popup attachment size in the settings repository's
 * state flow, and the fragment's alert dialog is then closed.
 */
package app.profile;

import android.content.DialogInterface;

import app.settings3.AttachmentSize;
import app.settings3.SettingsRepository;
import com.esri.fieldmaps.profile.CollectionSettingsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class AttachmentSizeClickListener extends Lambda implements Function2 {

   public final List attachmentSizes;
   public final CollectionSettingsFragment dialog;
   public final SettingsRepository settings;

   public AttachmentSizeClickListener(SettingsRepository settingsRepository, List<? extends AttachmentSize> list, CollectionSettingsFragment mapHandler) {
      super(2);
      this.settings = settingsRepository;
      this.attachmentSizes = list;
      this.dialog = mapHandler;
   }

   @Override // Function2
   public final Object invoke(Object obj, Object obj2) {
      DialogInterface dialogInterface = (DialogInterface) obj;
      int i = ((Number) obj2).intValue();
      Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
      // The index is the dialog's item position, so the list must be in the same order as the
      // items shown; an index outside the list throws.
      AttachmentSize attachmentSize = (AttachmentSize) this.attachmentSizes.get(i);
      SettingsRepository settingsRepository = this.settings;
      Intrinsics.checkNotNullParameter(attachmentSize, "newPopupAttachmentSize");
      // The property metadata at index 21 is passed to the repository's delegate getter, which
      // returns the MutableStateFlow that receives the new size.
      KProperty property = SettingsRepository.PROPERTIES[21];
      ((kotlinx.coroutines.flow.MutableStateFlow) settingsRepository.popupAttachmentSize.getValue(settingsRepository, property)).setValue(attachmentSize);
      // The fragment's own dialog field is closed, not the interface passed in; when it is null
      // nothing is dismissed, but the setting is already stored.
      var alertDialog = this.dialog.alertDialog;
      if (alertDialog != null) {
         alertDialog.dismiss();
      }
      return Unit.INSTANCE;
   }
}
