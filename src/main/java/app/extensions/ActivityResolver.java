/*
 * Resolves the activity an intent would open, choosing the PackageManager call by SDK level: the
 * int-flag overload below 33 and ResolveInfoFlags from 33 on, with the same flag value.
 */
package app.extensions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

public final class ActivityResolver {
    public static final ResolveInfo resolveActivity(PackageManager manager, Intent intent) {
        return Build.VERSION.SDK_INT < 33 ? manager.resolveActivity(intent, 65536)
                : manager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(65536L));
    }
}
