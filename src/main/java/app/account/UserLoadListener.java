/*
 * Updates a User when its Portal reports a load status change. On LOADED it copies profile data
 * from the portal's user into the User, records the portal version and then emits on the user's
 * refresh channel. For every status, including LOADED, it finally mirrors the new status into the
 * user's loadStatus holder. SharedPreferencesUserStore.loadUser attaches one of these to each
 * Portal it rebuilds.
 */
package app.account;

import app.settings.MeasurementUnit;
import app.editing.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import com.esri.account.User;
import com.esri.account.UserPortalPrivilege;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.arcgisruntime.portal.PortalUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import kotlin.collections.CollectionsKt;

public final class UserLoadListener implements LoadStatusChangedListener {

    public final User user;

    public UserLoadListener(User user) {
        this.user = user;
    }

    @Override
    public final void loadStatusChanged(LoadStatusChangedEvent newStatusEvent) {
        User.Companion companion = User.Companion;
        User this$0 = this.user;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (newStatusEvent.getNewLoadStatus() == LoadStatus.LOADED) {
            PortalUser portalUser = this$0.getPortal().getUser();
            if (portalUser != null) {
                String username = portalUser.getUsername();
                // The portal's value replaces the stored username, but a null from the portal
                // keeps the stored one. fullName follows the same rule.
                if (username == null) {
                    username = this$0.username;
                }
                this$0.username = username;
                String fullName = portalUser.getFullName();
                if (fullName == null) {
                    fullName = this$0.fullName;
                }
                this$0.fullName = fullName;
                Map<String, Object> unknownJson = portalUser.getUnknownJson();
                // Level is read from the portal user's unknown JSON. A string "2" becomes 2, while
                // "abc", a missing key or a non-string value becomes null.
                Object obj = unknownJson != null ? unknownJson.get("level") : null;
                String str = obj instanceof String ? (String) obj : null;
                this$0.userLevel = str != null ? kotlin.text.StringsKt.toIntOrNull(str) : null;
                List<PortalPrivilege> privileges = portalUser.getPrivileges();
                Intrinsics.checkNotNullExpressionValue(privileges, "user.privileges");
                Iterable<PortalPrivilege> iterable = privileges;
                // Each privilege is wrapped in a UserPortalPrivilege, and the result replaces the
                // old list as a whole rather than being merged into it.
                ArrayList<UserPortalPrivilege> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (PortalPrivilege portalPrivilege : iterable) {
                    Intrinsics.checkNotNullExpressionValue(portalPrivilege, "it");
                    arrayList.add(new UserPortalPrivilege(portalPrivilege));
                }
                this$0.privileges = arrayList;
                UnitSystem units = portalUser.getUnits();
                // Without portal units, the user's measurement setting is left as it is.
                if (units != null) {
                    this$0.getUserSettings().setMeasurementUnit(MeasurementUnit.Companion.fromUnitSystem(units));
                }
            }
            // Runs even when getUser returned null, so the version is recorded and the refresh is
            // signalled in that case too.
            PortalInfo portalInfo = this$0.getPortal().getPortalInfo();
            this$0.setPortalVersion(portalInfo != null ? portalInfo.getCurrentVersion() : null);
            // Signals on the user's scope, after the fields above are filled in, that the stored
            // user changed and is to be saved again.
            CoroutineLauncher.launch(this$0.scope, null, null, (scope, continuation) -> this$0.getRefreshChannel().emit(kotlin.Unit.INSTANCE, continuation), 3);
        }
        LoadStatus newLoadStatus = newStatusEvent.getNewLoadStatus();
        Intrinsics.checkNotNullExpressionValue(newLoadStatus, "newStatusEvent.newLoadStatus");
        // This is set last, after the LOADED updates above, so an observer that sees LOADED finds
        // the profile fields already copied.
        this$0.getLoadStatus().setValue(newLoadStatus);
    }
}
