/*
 * Shares the filtered log text through the system chooser. The text is built first, then written
 * to a temporary file in the cache directory on the IO dispatcher. That file is exposed through a
 * FileProvider URI and sent with an ACTION_SEND intent.
 */
package app.profile

import android.content.Intent
import androidx.core.content.FileProvider
import com.esri.fieldmaps.R
import com.esri.fieldmaps.profile.LogsFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

internal suspend fun LogsFragment.shareLogs() {
    val logString = getViewModel().logShareString()
    // runInterruptible lets cancellation interrupt the blocking file write.
    val file = runInterruptible(Dispatchers.IO) {
        val file = File.createTempFile("logs", ".txt", requireContext().cacheDir)
        file.writeText(logString)
        file.deleteOnExit()
        file
    }
    val uri = FileProvider.getUriForFile(
        requireContext(),
        requireContext().getString(R.string.file_provider),
        file
    )
    val intent = Intent().apply {
        type = "text/plain"
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, uri)
    }
    requireActivity().startActivity(
        Intent.createChooser(
            intent,
            getString(R.string.logs_share)
        )
    )
}
