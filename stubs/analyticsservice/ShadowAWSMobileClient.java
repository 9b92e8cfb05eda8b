/*
 * Stand-in for the app's analytics service's sign-in (AWS Cognito through AWSMobileClient), which can't
 * be had: initializing answers the callback with an error, as the SDK does when the service can't be
 * reached. See ShadowAWSConfiguration.
 */
package analyticsservice;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AWSMobileClient.class, isInAndroidSdk = false)
public class ShadowAWSMobileClient {

  @Implementation
  protected void initialize(Context context, AWSConfiguration configuration, Callback<UserStateDetails> callback) {
    callback.onError(new IllegalStateException("The analytics service can't be reached from this host"));
  }
}
