/*
 * Tries one upload, then switches upload on or off in tracker settings depending on how it ended.
 */
package tracking2

import ui.Result

class UploadServiceJob(private val service: UploadService) {

    suspend fun run() {
        when (val uploadResult = service.upload()) {
            is Result.Success -> {
                // A success turns upload back on, even after an earlier failure turned it off.
                service.trackerSettings.setUploadEnabled(true)
            }
            is Result.Failure -> {
                // Unsupported or forbidden services turn upload off. A missing URL, or any other
                // exception, leaves the setting unchanged.
                when (uploadResult.exception) {
                    UploadService.PingFailure.UnsupportedService,
                    UploadService.PingFailure.ServiceForbidden -> {
                        service.trackerSettings.setUploadEnabled(false)
                    }
                    UploadService.PingFailure.MissingUrl -> {

                    }

                }
            }
        }
    }
}
