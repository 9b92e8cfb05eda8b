/*
 * Maps an upload-pending Boolean to a string resource id: true gives upload_now and false gives
 * nothing_to_upload. A null input throws.
 */
package app.profile;

import com.esri.fieldmaps.R;

public final class UploadTextMapper<I, O> implements androidx.arch.core.util.Function {
    @Override
    public final Object apply(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            return R.string.upload_now;
        }
        return R.string.nothing_to_upload;
    }
}
