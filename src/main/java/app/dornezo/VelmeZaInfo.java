/*
 * Tracks one definition load: the job running it, whether it ended in error, and the loaded
 * definition. The definition stays null until it is assigned. Equality, hash and text form all use
 * these three fields.
 */
package app.dornezo;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.editing.velmeza.models.VelmeZaDefinition;

import kotlinx.coroutines.Job;

public final class VelmeZaInfo {
    public final Job loadJob;
    public boolean isError;
    public VelmeZaDefinition definition;

    public VelmeZaInfo(Job loadJob) {
        this.loadJob = loadJob;
        isError = false;
        definition = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VelmeZaInfo)) {
            return false;
        } else {
            VelmeZaInfo info = (VelmeZaInfo) other;
            if (!Intrinsics.areEqual(this.loadJob, info.loadJob)) {
                return false;
            } else if (this.isError != info.isError) {
                return false;
            } else {
                return Intrinsics.areEqual(this.definition, info.definition);
            }
        }
    }

    @Override
    public final int hashCode() {
        // isError and definition are mutable, so the hash changes when they do; an instance must
        // not be changed while it is a hash key.
        int definitionHash = 0;
        int result = this.loadJob.hashCode() * 31;
        int error = this.isError ? 1 : 0;

        // The conditional always yields error itself, 0 or 1; for a loadJob hash of 7, isError
        // true and no definition, the result is (7*31+1)*31+0 = 6758.
        result = (result + (error != 0 ? 1 : error)) * 31;
        VelmeZaDefinition definition = this.definition;
        if (definition != null) {
            definitionHash = definition.hashCode();
        }

        return result + definitionHash;
    }

    @Override
    public final String toString() {
        boolean isError = this.isError;
        VelmeZaDefinition definition = this.definition;
        StringBuilder localStringBuilder = new StringBuilder("VelmeZaInfo(loadJob=")
                .append(this.loadJob).append(", isError=").append(isError)
                .append(", definition=").append(definition).append(')');
        return localStringBuilder.toString();
    }
}
