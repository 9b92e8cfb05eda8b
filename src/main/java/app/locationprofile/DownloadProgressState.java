/*
 * An immutable value that describes a download's progress: its status, the downloaded and total
 * sizes, and an error kind. equals, hashCode and toString cover all four fields, so two states
 * with the same values are interchangeable for comparison and hashing.
 */
package app.locationprofile;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressState {
    public final DownloadError downloadError;
    public final int downloadedSize;
    public final DownloadStatus status;
    public final int totalSize;

    public DownloadProgressState(DownloadStatus downloadStatus, int downloadedSize, int totalSize, DownloadError downloadError) {
        // Status and error must not be null; Intrinsics throws NullPointerException naming the
        // parameter otherwise. The sizes are not range-checked.
        Intrinsics.checkNotNullParameter(downloadStatus, "status");
        Intrinsics.checkNotNullParameter(downloadError, "downloadError");
        this.status = downloadStatus;
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
        this.downloadError = downloadError;
    }

    /**
     * Shorthand for a state without an error, where downloadError becomes None.
     */
    public DownloadProgressState(DownloadStatus downloadStatus, int downloadedSize, int totalSize) {
        this(downloadStatus, downloadedSize, totalSize, DownloadError.None);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgressState)) {
            return false;
        }
        DownloadProgressState downloadProgressState = (DownloadProgressState) obj;
        // Enums are compared by identity, which is exact because each constant is a single
        // instance.
        return this.status == downloadProgressState.status && this.downloadedSize == downloadProgressState.downloadedSize && this.totalSize == downloadProgressState.totalSize && this.downloadError == downloadProgressState.downloadError;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 as ((status*31 + downloaded)*31 + total)*31 + error,
        // and int overflow wraps silently. The enum hashes are identity-based, so the values can
        // differ between runs.
        return this.downloadError.hashCode() + ((Integer.hashCode(this.totalSize) + ((Integer.hashCode(this.downloadedSize) + (this.status.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        DownloadStatus downloadStatus = this.status;
        int downloaded = this.downloadedSize;
        int total = this.totalSize;
        DownloadError error = this.downloadError;
        StringBuilder builder = new StringBuilder("DownloadProgressState(status=");
        builder.append(downloadStatus);
        builder.append(", downloadedSize=");
        builder.append(downloaded);
        builder.append(", totalSize=");
        builder.append(total);
        builder.append(", downloadError=");
        builder.append(error);
        builder.append(")");
        return builder.toString();
    }

    public enum DownloadError {
        InsufficientSpace,
        ResumeFailed,
        Unknown,
        None
    }

    public enum DownloadStatus {
        InProgress,
        Complete,
        Failed
    }

}
