package app.editing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.map.MapViewModel;
import app.popup.PopupHistory;
import app.ui.ConsumableEvent;

/**
 * Holds attachment screen state. Messages are wrapped in ConsumableEvent so each is handled once.
 */
public final class AttachmentsViewModel extends ViewModel {
    public final MutableLiveData<ConsumableEvent<AttachmentsMessage>> messages = new MutableLiveData<>();
    public FeatureTemplateLoader2 editor;
    public PopupHistory downloader;
    public MapViewModel uploader;
    public boolean isLoading;
}
