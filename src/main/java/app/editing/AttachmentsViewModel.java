package app.editing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.map.MapViewModel;
import app.popup.PopupHistory;
import app.ui.ConsumableEvent;

/**
 * The template picker's segue (the map screen fills it before the picker opens: the template loader, the
 * popup it opens from, the map view model) and its message back, the template picked. Messages are
 * wrapped in ConsumableEvent so each is handled once.
 */
public final class AttachmentsViewModel extends ViewModel {
    public final MutableLiveData<ConsumableEvent<SelectedTemplateArgs>> messages = new MutableLiveData<>();
    public FeatureTemplateDataSource editor;
    public PopupHistory downloader;
    public MapViewModel uploader;
    public boolean isLoading;
}
