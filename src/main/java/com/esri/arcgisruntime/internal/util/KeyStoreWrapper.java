/*
 * Encrypts and decrypts strings with AES-GCM under a 256-bit master key, which is kept in the
 * preferences after being wrapped by an RSA key pair held in the Android key store. The
 * constructor loads the key store and creates that pair if it is absent, so it must succeed before
 * any encrypt or decrypt call. Both calls fetch the master key through getMasterKey, which creates
 * and stores one on first use. The output is Base64 of the 12-byte IV followed by the GCM output.
 */
package com.esri.arcgisruntime.internal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts strings with a symmetric master key. The master key is kept in the given preferences, wrapped with an
 * asymmetric key held in the Android key store; a missing master key (e.g. after the preferences were cleared) is
 * made anew.
 */
public final class KeyStoreWrapper {

  private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

  private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

  private static final String AES_TRANSFORMATION = "AES/GCM/NoPadding";

  private static final int IV_LENGTH = 12;

  private final KeyStore mKeyStore;

  private final String mSymmetricKeyAlias;

  private final String mAsymmetricKeyAlias;

  private final SharedPreferences mSharedPreferences;

  public KeyStoreWrapper(Context context, String symmetricKeyAlias, String asymmetricKeyAlias,
      SharedPreferences sharedPreferences) throws GeneralSecurityException, java.io.IOException {
    mSymmetricKeyAlias = symmetricKeyAlias;
    mAsymmetricKeyAlias = asymmetricKeyAlias;
    mSharedPreferences = sharedPreferences;
    mKeyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
    // The Android key store takes no stream, but it must be loaded before containsAlias or getKey.
    mKeyStore.load(null);
    // The pair is created only when absent, so master keys wrapped under an existing pair stay
    // readable.
    if (!mKeyStore.containsAlias(asymmetricKeyAlias)) {
      KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE);
      generator.initialize(new KeyGenParameterSpec.Builder(asymmetricKeyAlias,
          KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
          .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1).build());
      generator.generateKeyPair();
    }
  }

  public String encrypt(String plainText) throws GeneralSecurityException {
    byte[] iv = new byte[IV_LENGTH];
    // A fresh IV on each call makes equal plain texts encrypt to different strings.
    new SecureRandom().nextBytes(iv);
    Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
    // The 128-bit tag adds 16 bytes, so "abc" gives 12 + 3 + 16 = 31 bytes, or 44 Base64
    // characters.
    cipher.init(Cipher.ENCRYPT_MODE, getMasterKey(), new GCMParameterSpec(128, iv));
    byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
    return Base64.encodeToString(ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array(),
        Base64.NO_WRAP);
  }

  public String decrypt(String cipherText) throws GeneralSecurityException {
    byte[] bytes = Base64.decode(cipherText, Base64.NO_WRAP);
    Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
    // The IV is the first 12 bytes written by encrypt; altered text or a different master key
    // makes doFinal throw.
    cipher.init(Cipher.DECRYPT_MODE, getMasterKey(), new GCMParameterSpec(128, bytes, 0, IV_LENGTH));
    // The bytes after the IV are the cipher text with its tag.
    return new String(cipher.doFinal(bytes, IV_LENGTH, bytes.length - IV_LENGTH), StandardCharsets.UTF_8);
  }

  /**
   * Unwraps the stored master key, or makes, wraps and stores a new one.
   */
  private synchronized SecretKey getMasterKey() throws GeneralSecurityException {
    // Synchronization keeps two first calls from each creating and storing a different master key.
    String wrapped = mSharedPreferences.getString(mSymmetricKeyAlias, null);
    Cipher rsa = Cipher.getInstance(RSA_TRANSFORMATION);
    if (wrapped != null) {
      rsa.init(Cipher.DECRYPT_MODE, (PrivateKey) mKeyStore.getKey(mAsymmetricKeyAlias, null));
      return new SecretKeySpec(rsa.doFinal(Base64.decode(wrapped, Base64.NO_WRAP)), KeyProperties.KEY_ALGORITHM_AES);
    }
    KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES);
    generator.init(256);
    SecretKey key = generator.generateKey();
    Certificate certificate = mKeyStore.getCertificate(mAsymmetricKeyAlias);
    rsa.init(Cipher.ENCRYPT_MODE, certificate.getPublicKey());
    // apply() writes asynchronously, and the new key is returned at once.
    mSharedPreferences.edit().putString(mSymmetricKeyAlias,
        Base64.encodeToString(rsa.doFinal(key.getEncoded()), Base64.NO_WRAP)).apply();
    return key;
  }
}
