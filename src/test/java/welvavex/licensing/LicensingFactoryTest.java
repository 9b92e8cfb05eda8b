/*
 * Checks that createV2Licensing gives null under Robolectric, where its native library cannot be
 * loaded.
 */
package welvavex.licensing;

import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicensingFactoryTest {

    @Test
    public void givesNoLicensingInstanceWhileItsNativeLibraryCannotBeLoaded() {
        Application context = RuntimeEnvironment.getApplication();
        assertNull(LicensingFactory.createV2Licensing(context));
    }
}
