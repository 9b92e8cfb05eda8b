/*
 * Stand-in for the app's analytics service (AWS Pinpoint), which can't be had: the manager connects
 * to nothing and has no analytics, targeting or session client (its getters answer null), so events
 * recorded through it are dropped. See ShadowAWSConfiguration.
 */
package analyticsservice;

import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PinpointManager.class, isInAndroidSdk = false)
public class ShadowPinpointManager {

  @Implementation
  protected void __constructor__(PinpointConfiguration configuration) {
  }
}
