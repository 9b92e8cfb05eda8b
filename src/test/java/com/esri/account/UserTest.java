/*
 * Builds User objects directly and checks canUseCollector and hasTrackingRole against portal
 * version, login requirement, user level, privileges and licences. getLicenses returns a set that
 * the tests add to after construction, and both checks see the change.
 */
package com.esri.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.account.MobileApp;

import com.esri.arcgisruntime.portal.PortalPrivilege;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The per-user licence rule that decides whether the user may collect (User.canUseCollector): a
 * signed-in editor qualifies; from portal 7.0 on only with a licence of one of the two apps the rule names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserTest {

    /**
     * Only login requirement, portal version, level and privileges vary between tests; every other
     * argument is fixed, and the licence set starts empty.
     */
    private static User user(boolean loginRequired, String portalVersion, Integer level, List<UserPortalPrivilege> privileges) {
        return new User(loginRequired, "https://portal.example.com/portal", "Pat Field", "pat", true, "pat@portal",
                null, portalVersion, level, privileges, null, null, new LinkedHashSet<>());
    }

    /**
     * A single features:user:edit privilege, which is the edit right the collector check needs.
     */
    private static List<UserPortalPrivilege> editor() {
        return Collections.singletonList(new UserPortalPrivilege(15, PortalPrivilege.Realm.FEATURES,
                PortalPrivilege.Role.USER, PortalPrivilege.Type.EDIT, "features:user:edit"));
    }

    @Test
    public void editorOnNewPortalNeedsACollectingLicence() {
        User user = user(true, "7.1", 2, editor());
        // On portal 7.1 the edit privilege alone gives false, and adding the FieldMaps licence
        // turns it true.
        assertFalse(user.canUseCollector());

        user.getLicenses().add(MobileApp.FieldMaps);
        assertTrue(user.canUseCollector());
    }

    @Test
    public void olderPortalNeedsNoLicenceButAnEditPrivilege() {
        // Portal 6.4 is below the 7.0 licence cut-off, so the edit privilege alone decides the
        // result.
        assertTrue(user(true, "6.4", 2, editor()).canUseCollector());
        assertFalse(user(true, "6.4", 2, Collections.emptyList()).canUseCollector());
    }

    @Test
    public void anonymousAndLevelOneUsersNeverCollect() {
        // Login not required counts as anonymous, so the answer is false even with the licence and
        // the edit privilege.
        User anonymous = user(false, "7.1", 2, editor());
        anonymous.getLicenses().add(MobileApp.FieldMaps);
        assertFalse(anonymous.canUseCollector());

        // Level 1 gives false even on an older portal with the edit privilege.
        User viewer = user(true, "6.4", 1, editor());
        assertFalse(viewer.canUseCollector());
    }

    @Test
    public void trackingNeedsATrackerOrLocationSharingLicence() {
        User user = user(true, "7.1", 2, editor());
        // An editor with no tracking or location sharing licence has no tracking role.
        assertFalse(user.hasTrackingRole());
        user.getLicenses().add(MobileApp.LocationSharing);
        assertTrue(user.hasTrackingRole());
    }
}
