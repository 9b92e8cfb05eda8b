/*
 * Stand-in for the app's analytics service (AWS Pinpoint): its configuration names no service here,
 * so the Pinpoint configuration holds nothing. See ShadowAWSConfiguration.
 */
package analyticsservice;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PinpointConfiguration.class, isInAndroidSdk = false)
public class ShadowPinpointConfiguration {

  @Implementation
  protected void __constructor__(Context context, AWSCredentialsProvider credentialsProvider,
      AWSConfiguration awsConfiguration) {
  }
}
