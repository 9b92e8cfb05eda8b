/*
 * Action that switches the recording model's UI state to recording, with the recording title and a
 * stop icon, and then starts the recorder. Its requestPermission method instead launches a
 * record-audio permission request.
 */
package app.editing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;

import app.ui.PermissionHelper;
import app.util2.ContextUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartRecordingAction extends Lambda<Unit> implements Function0<Unit> {
    public final RecordAudioViewModel recordingModel;

    public StartRecordingAction(RecordAudioViewModel recordAudioViewModel) {
        super(0);
        this.recordingModel = recordAudioViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        RecordAudioViewModel recordingModel = this.recordingModel;
        // UI state is set before the recorder starts, so observers already show the recording
        // state while startRecording runs.
        recordingModel.isRecordingMutable.setValue(Boolean.TRUE);
        MutableLiveData<String> title = recordingModel.titleMutable;
        Context context = recordingModel.getApplication();
        title.setValue(context.getString(R.string.recording_title));
        MutableLiveData<Drawable> icon = recordingModel.iconMutable;
        Resources resources = ContextUtils.getResources(recordingModel);
        icon.setValue(ResourcesCompat.getDrawable(resources, R.drawable.ic_round_stop_24, null));
        Context applicationContext = context.getApplicationContext();
        recordingModel.recorder.startRecording(applicationContext);
        return Unit.INSTANCE;
    }

    /**
     * Asks for the record-audio permission (RecorderFragmentBinding, when it isn't granted); recording doesn't start
     * on this click.
     */
    public final void requestPermission() {
        // Runs in viewModelScope, so a pending request is cancelled when the view model is
        // cleared.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(recordingModel), null, null,
                (scope, continuation) -> PermissionHelper.INSTANCE.requestRecordAudioPermission((Continuation) continuation), 3);
    }
}
