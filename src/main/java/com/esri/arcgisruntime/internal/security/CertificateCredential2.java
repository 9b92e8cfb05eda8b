/*
 * Holds the inputs for client-certificate authentication: either a file path plus password, or an
 * alias with an already loaded private key and certificate chain, along with an optional access
 * token. Setters for alias, token and username call notifyCredentialChanged, while the key, chain
 * and key-store flag setters change state without notifying. The key, chain and key-store flag are
 * transient, so Java serialization and Gson skip them, and the alias and path are written under
 * the JSON names certificate_alias and certificate_path. copy, equals and hashCode cover the same
 * eight fields, including the username inherited from Credential.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.TokenCredential;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Objects;

/**
 * Credential implementation for PKI Certificate Authentication.
 */
public final class CertificateCredential2 extends Credential implements TokenCredential {

    @com.google.gson.annotations.SerializedName("certificate_alias")
    private String mCertificateAlias;
    @com.google.gson.annotations.SerializedName("certificate_path")
    private String mCertificatePath;
    private String mPassword;
    private transient PrivateKey mKey;
    private transient Certificate[] mCertificateChain;
    private AccessToken mToken;
    /**
     * Records whether this credential has already been placed on the client key store; being
     * transient, it is false again on any deserialized instance.
     */
    private transient boolean mIsCredentialSetOnClientKeyStore = false;

    /**
     * Creates a certificate credential with a certificate path.
     *
     * @param certificatePath the certificate file path
     * @param password        the certificate password
     */
    public CertificateCredential2(String certificatePath, String password) {
        // Only the path is checked here; the password is stored as given, null included.
        ArgumentChecks.checkNotNull(certificatePath, "certificatePath");
        mCertificatePath = certificatePath;
        mPassword = password;
    }

    /**
     * Creates an empty certificate credential.
     */
    public CertificateCredential2() {
    }

    /**
     * Creates an certificate credential with certificate props.
     */
    public CertificateCredential2(String alias, PrivateKey privateKey, Certificate[] certificateChain) {
        // This route sets no path or password, so getPath and getPassword return null on such an
        // instance.
        this.mCertificateAlias = alias;
        mKey = privateKey;
        mCertificateChain = certificateChain;
    }

    /**
     * Gets the client certificate alias.
     */
    public String getAlias() {
        return mCertificateAlias;
    }

    /**
     * Sets the client certificate alias.
     *
     * @param alias the client certificate alias
     */
    public void setAlias(String alias) {
        mCertificateAlias = alias;
        notifyCredentialChanged();
    }

    /**
     * Gets the client certificate file path.
     */
    public String getPath() {
        return mCertificatePath;
    }

    /**
     * Gets the client certificate password.
     */
    public String getPassword() {
        return mPassword;
    }

    @Override public AccessToken getToken() {
        return mToken;
    }

    @Override public void setToken(AccessToken token) {
        mToken = token;
        notifyCredentialChanged();
    }

    /**
     * mUsername is declared in the Credential superclass; setting it here also fires the change
     * notification.
     */
    public void setUsername(String username) {
        mUsername = username;
        notifyCredentialChanged();
    }

    public void setPrivateKey(PrivateKey key) {
        mKey = key;
    }

    public void setCertificateChain(Certificate[] certificateChain) {
        mCertificateChain = certificateChain;
    }

    /**
     * Gets the client certificate private key.
     */
    public PrivateKey getPrivateKey() {
        return mKey;
    }

    public void setCredentialSetOnClientKeyStore(boolean isCredentialSetOnClientKeyStore) {
        mIsCredentialSetOnClientKeyStore = isCredentialSetOnClientKeyStore;
    }

    public boolean isCredentialSetOnClientKeyStore() {
        return mIsCredentialSetOnClientKeyStore;
    }


    /**
     * Gets the client certificate chain.
     */
    public Certificate[] getCertificateChain() {
        return mCertificateChain;
    }

    /**
     * Empty only when alias, path, chain and key are all null; password, token and username are
     * not looked at, so an instance holding only a token still counts as empty.
     */
    public boolean isEmpty() {
        return mCertificateAlias == null && mCertificatePath == null && mCertificateChain == null && mKey == null;
    }

    @Override public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        CertificateCredential2 that = (CertificateCredential2) o;
        // The chain is compared element by element with Arrays.equals, because equals on an array
        // object would only match the very same array instance.
        return mIsCredentialSetOnClientKeyStore == that.mIsCredentialSetOnClientKeyStore && Objects
                .equals(mToken, that.mToken) && Objects.equals(mCertificatePath, that.mCertificatePath) && Objects
                .equals(mUsername, that.mUsername) && Objects.equals(mPassword, that.mPassword) && Objects
                .equals(mCertificateAlias, that.mCertificateAlias) && Arrays
                .equals(mCertificateChain, that.mCertificateChain) && Objects.equals(mKey, that.mKey);

    }

    @Override public int hashCode() {
        int result = Objects
                .hash(mToken, mCertificatePath, mUsername, mPassword, mCertificateAlias, mKey,
                        mIsCredentialSetOnClientKeyStore);
        // Folds in the chain's content hash separately so that two chains equal under
        // Arrays.equals also hash alike, keeping hashCode consistent with equals.
        result = 31 * result + Arrays.hashCode(mCertificateChain);
        return result;
    }

    @Override
    public CertificateCredential2 copy() {
        // Fields are assigned directly rather than through the setters, so no change notification
        // fires; the copy refers to the same key object and the same chain array.
        CertificateCredential2 certificateCredential = new CertificateCredential2();
        certificateCredential.mCertificatePath = mCertificatePath;
        certificateCredential.mUsername = mUsername;
        certificateCredential.mPassword = mPassword;
        certificateCredential.mToken = mToken;
        certificateCredential.mCertificateAlias = mCertificateAlias;
        certificateCredential.mKey = mKey;
        certificateCredential.mCertificateChain = mCertificateChain;
        certificateCredential.mIsCredentialSetOnClientKeyStore = mIsCredentialSetOnClientKeyStore;

        return certificateCredential;
    }



}
