/*
 * Resolves the boolean setting for the locationSharingShareLKLOnly restriction key, where a
 * managed restriction flag overrides the given value. Without a flag, the given value is used and
 * null becomes false.
 */
package app.settings3;

import android.content.RestrictionsManager;

import app.extensions.ContextUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareLklOnlyLambda extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public final SettingsRepository state;

    public ShareLklOnlyLambda(SettingsRepository settingsRepository) {
        super(1);
        this.state = settingsRepository;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public Boolean invoke(Boolean bool) {
        RestrictionsManager restrictionsManager;
        Boolean flag;
        restrictionsManager = (RestrictionsManager) this.state.restrictions.restrictionsManager;
        // A null result means the restriction is not set, which lets the caller's value through.
        flag = ContextUtilsKt.getRestrictionFlag(restrictionsManager, "locationSharingShareLKLOnly");
        if (flag != null) {
            return flag;
        }
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }
}
