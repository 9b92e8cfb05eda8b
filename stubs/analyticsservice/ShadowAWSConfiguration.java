/*
 * Stand-in for the app's analytics service (AWS Pinpoint, with the Cognito credentials the app's
 * awsconfiguration resource names), which can't be had: the service's configuration is not read
 * (there is none here), so the configuration object holds nothing. With ShadowAWSMobileClient,
 * ShadowPinpointConfiguration and ShadowPinpointManager, the app's PinpointAnalyticsTracker starts
 * with no analytics or targeting client and drops its events, as it does when the SDK gives none.
 */
package analyticsservice;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AWSConfiguration.class, isInAndroidSdk = false)
public class ShadowAWSConfiguration {

  @Implementation
  protected void __constructor__(Context context, int configResourceId, String configName) {
  }
}
