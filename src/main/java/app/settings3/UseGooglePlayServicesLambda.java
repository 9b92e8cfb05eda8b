/*
 * Resolves whether Google Play services should be used: a set useGooglePlayServices restriction
 * flag wins, otherwise the given value applies. Unlike ShareLklOnlyLambda, a null input defaults
 * to true.
 */
package app.settings3;

import android.content.RestrictionsManager;

import app.restrictions.AppRestrictions;

import app.extensions.ContextUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UseGooglePlayServicesLambda extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public final SettingsRepository state;

    public UseGooglePlayServicesLambda(SettingsRepository settingsRepository) {
        super(1);
        this.state = settingsRepository;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public Boolean invoke(Boolean bool) {
        RestrictionsManager restrictionsManager;
        Boolean flag;
        if (bool == null) {
            // The default is applied before the restriction lookup but matters only when no flag
            // is set; a false flag with null input still gives false.
            bool = true;
        }
        AppRestrictions restrictionsRepository = this.state.restrictions;
        restrictionsManager = (RestrictionsManager) restrictionsRepository.restrictionsManager;
        flag = ContextUtilsKt.getRestrictionFlag(restrictionsManager, "useGooglePlayServices");
        if (flag == null) {
            return bool.booleanValue();
        }
        return flag;
    }
}
