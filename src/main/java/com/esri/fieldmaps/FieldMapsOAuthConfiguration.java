/*
 * Carries the OAuth settings behind AuthConfiguration: client id, redirect URI, login mode,
 * credential persistence, and two suppliers that callers invoke when they need the values. All
 * fields are final. The constructor fixes the minimum redirect version at 8.1 rather than taking
 * it as an argument. equals and hashCode cover all seven fields, so the supplier objects take part
 * in equality through their own equals and hashCode.
 */
package com.esri.fieldmaps;

import auth.AuthConfiguration;
import auth.LoginMode;
import com.esri.arcgisruntime.security.CredentialPersistence;
import com.esri.arcgisruntime.security.SharedPreferencesCredentialPersistence;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FieldMapsOAuthConfiguration implements AuthConfiguration {

   public static final FieldMapsOAuthConfiguration.FieldMapsOAuthConfigurationCompanion Companion = new FieldMapsOAuthConfiguration.FieldMapsOAuthConfigurationCompanion();
   /**
    * Always 8.1, set in the constructor; getMinimumVersion exposes it.
    */
   public final double minimumRedirectVersion;
   public final String oauthClientId;
   public final String oauthRedirectUri;
   public final LoginMode preferredAuthFlow;
   public final CredentialPersistence credentialPersistence;
   public final Function0<Boolean> isBrowserEnabled;
   public final Function0<Integer> tokenExpirationInterval;

   /**
    * credentialPersistence and the two suppliers are not null-checked, but hashCode calls hashCode
    * on each of them, so they must be non-null for the object to be hashed.
    */
   public FieldMapsOAuthConfiguration(String oauthClientId, String oauthRedirectUri, LoginMode preferredAuthFlow, SharedPreferencesCredentialPersistence credentialPersistence, Function0<Boolean> isBrowserEnabled, Function0<Integer> tokenExpirationInterval) {
      super();
      // The client id is not checked here; hashCode treats a null id as zero.
      Intrinsics.checkNotNullParameter(oauthRedirectUri, "oauthRedirectUri");
      Intrinsics.checkNotNullParameter(preferredAuthFlow, "preferredAuthFlow");
      this.oauthClientId = oauthClientId;
      this.oauthRedirectUri = oauthRedirectUri;
      this.minimumRedirectVersion = 8.1D;
      this.preferredAuthFlow = preferredAuthFlow;
      this.credentialPersistence = (CredentialPersistence)credentialPersistence;
      this.isBrowserEnabled = (Function0)isBrowserEnabled;
      this.tokenExpirationInterval = (Function0)tokenExpirationInterval;
   }

   public double getMinimumVersion() {
      return this.minimumRedirectVersion;
   }

   public String getClientId() {
      return this.oauthClientId;
   }

   public CredentialPersistence getCredentialPersistence() {
      return this.credentialPersistence;
   }

   /**
    * Serves the interface's token lifetime from the tokenExpirationInterval supplier.
    */
   public Function0<Integer> getTokenLifetime() {
      return this.tokenExpirationInterval;
   }

   public String getRedirectUrl() {
      return this.oauthRedirectUri;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FieldMapsOAuthConfiguration)) {
         return false;
      } else {
         FieldMapsOAuthConfiguration otherConfiguration = (FieldMapsOAuthConfiguration)other;
         String otherClientId = otherConfiguration.oauthClientId;
         if(!Intrinsics.areEqual(this.oauthClientId, otherClientId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.oauthRedirectUri, otherConfiguration.oauthRedirectUri)) {
            return false;
         } else if(!Intrinsics.areEqual(Double.valueOf(this.minimumRedirectVersion), Double.valueOf(otherConfiguration.minimumRedirectVersion))) {
            return false;
         } else if(this.preferredAuthFlow != otherConfiguration.preferredAuthFlow) {
            return false;
         } else if(!Intrinsics.areEqual(this.credentialPersistence, otherConfiguration.credentialPersistence)) {
            return false;
         } else if(!Intrinsics.areEqual(this.isBrowserEnabled, otherConfiguration.isBrowserEnabled)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tokenExpirationInterval, otherConfiguration.tokenExpirationInterval);
         }
      }
   }

   public LoginMode getLoginMode() {
      return this.preferredAuthFlow;
   }

   /**
    * Returns the isBrowserEnabled supplier under the interface's persist-credentials name.
    */
   public Function0<Boolean> getPersistCredentials() {
      return this.isBrowserEnabled;
   }

   public int hashCode() {
      // Folds the fields in declaration order: each step adds the next field's hash to the running
      // total and multiplies by 31, and int overflow simply wraps. For example, with a client-id
      // hash of 1 and a redirect hash of 2, the value before the version step is (1*31 + 2)*31 =
      // 1023.
      int clientIdHash = (this.oauthClientId == null ? 0 : this.oauthClientId.hashCode()) * 31;
      int redirectUriHash = (clientIdHash + this.oauthRedirectUri.hashCode()) * 31;
      int versionHash = (Double.hashCode(this.minimumRedirectVersion) + redirectUriHash) * 31;
      int authFlowHash = (this.preferredAuthFlow.hashCode() + versionHash) * 31;
      int persistenceHash = (this.credentialPersistence.hashCode() + authFlowHash) * 31;
      int browserHash = (this.isBrowserEnabled.hashCode() + persistenceHash) * 31;
      return this.tokenExpirationInterval.hashCode() + browserHash;
   }

   /**
    * Prints every field in declaration order; the suppliers appear through their own toString.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder("FieldMapsOAuthConfiguration(oauthClientId=");
      builder.append(this.oauthClientId);
      builder.append(", oauthRedirectUri=");
      builder.append(this.oauthRedirectUri);
      builder.append(", minimumRedirectVersion=");
      builder.append(this.minimumRedirectVersion);
      builder.append(", preferredAuthFlow=");
      builder.append(this.preferredAuthFlow);
      builder.append(", credentialPersistence=");
      builder.append(this.credentialPersistence);
      builder.append(", isBrowserEnabled=");
      builder.append(this.isBrowserEnabled);
      builder.append(", tokenExpirationInterval=");
      builder.append(this.tokenExpirationInterval);
      builder.append(')');
      return builder.toString();
   }

   public static final class FieldMapsOAuthConfigurationCompanion {

   }
}
