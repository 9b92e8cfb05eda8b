/*
 * Records audio with MediaRecorder into a newly named file under the cache directory. It keeps the
 * file path and the live recorder in two public fields. startRecording always stops any earlier
 * recorder first, so only one recorder is held at a time. stopRecording stops and releases the
 * recorder and returns the path, which is empty if no recording was started or if starting failed.
 */
package app.editing;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import java.util.UUID;

import app.util.MapUtils;

// Records microphone audio to a file in the cache directory.
public final class AudioRecorder {

    public String outputPath = "";
    public MediaRecorder recorder;

    public final void startRecording(Context context) {
        stopRecording();
        // Each call builds a new random name, and the path is stored before prepare so that
        // stopRecording can return it.
        outputPath = MapUtils.getCacheDirectoryPath(context) + "/" + UUID.randomUUID() + ".mp3";
        MediaRecorder newRecorder;
        // The Context constructor exists only from API 31, so older releases fall back to the
        // no-argument constructor.
        if (Build.VERSION.SDK_INT >= 31) {
            newRecorder = new MediaRecorder(context);
        } else {
            newRecorder = new MediaRecorder();
        }
        // The field is set before configuration so that the failure branch's stopRecording can
        // stop and release this same instance.
        recorder = newRecorder;
        // MediaRecorder requires source, then output format, then encoder and output file, all
        // before prepare, so this order must be kept.
        newRecorder.setAudioSource(1);
        newRecorder.setOutputFormat(2);
        newRecorder.setAudioEncoder(3);
        newRecorder.setOutputFile(outputPath);
        // If prepare or start fails the recorder is released and nulled, and outputPath is cleared
        // so no unwritten file is reported.
        try {
            newRecorder.prepare();
            newRecorder.start();
        } catch (Exception unused) {
            stopRecording();
            outputPath = "";
        }
    }

    /**
     * Stop and release each run in their own try, so a stop that throws still lets release run.
     * Nulling the field afterwards makes a second call a no-op that returns the same path.
     */
    public final String stopRecording() {
        try {
            MediaRecorder mediaRecorder = this.recorder;
            if (mediaRecorder != null) {
                mediaRecorder.stop();
            }
        } catch (Exception unused) {
        }
        try {
            MediaRecorder mediaRecorder2 = this.recorder;
            if (mediaRecorder2 != null) {
                mediaRecorder2.release();
            }
        } catch (Exception unused) {
        }
        this.recorder = null;
        return this.outputPath;
    }
}
