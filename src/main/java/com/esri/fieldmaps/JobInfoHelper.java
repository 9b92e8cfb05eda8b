/*
 * Sets the important-while-foreground flag to true on the JobInfo builder it is given.
 */
package com.esri.fieldmaps;

import android.app.job.JobInfo;

public final class JobInfoHelper {
    public static final void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
