/*
 * Turns a tapped popup attachment into quick-look items and posts them on quickLookItems wrapped
 * in a ConsumableEvent for the UI to observe. The attachment action callback only checks its
 * arguments.
 */
package popup.attachments;

import app.editing.CoroutineLauncher;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.ui.ConsumableEvent;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.mapping.popup.PopupAttachment;
import com.esri.utilities.attachments.QuickLookItem;

import java.util.List;

public final class AttachmentViewModel extends AndroidViewModel implements AttachmentItem.Callbacks {

  public final MutableLiveData<ConsumableEvent<List<QuickLookItem>>> quickLookItems = new MutableLiveData<>();

  public AttachmentViewModel(Application application){
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    new MutableLiveData<>();
  }

  @Override
  public final void onAttachmentClick(PopupAttachment attachment) {
    Intrinsics.checkNotNullParameter(attachment, "attachment");
    // The converted list reaches observers through the quickLookItems LiveData, not through a
    // return value.
    List<QuickLookItem> attachmentList = CoroutineLauncher.toQuickLookItems(attachment, null);
    CoroutineLauncher.postEvent(this.quickLookItems, attachmentList);
  }

  @Override
  public final void onAttachmentAction(AttachmentItem attachmentItem, View view) {
    Intrinsics.checkNotNullParameter(attachmentItem, "attachmentItem");
    Intrinsics.checkNotNullParameter(view, "view");
  }
}
