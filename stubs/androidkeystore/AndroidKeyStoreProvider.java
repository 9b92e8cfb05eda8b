/*
 * Stand-in for the device's Android key store (the "AndroidKeyStore" security provider that Android
 * installs in every app process, backed by the system's keystore service), which the JVM host
 * doesn't have. It holds the key pairs made through it in memory for the life of the process: a
 * key store ("AndroidKeyStore") that loads with no parameters and answers by alias, and an RSA key
 * pair generator that takes a KeyGenParameterSpec and stores the new pair under its alias. Keys
 * are plain JDK keys; the cipher work is done by the JDK's own providers.
 */
package androidkeystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidKeyStoreProvider extends Provider {

  public static final String PROVIDER_NAME = "AndroidKeyStore";

  /** The RSA key size when the spec names none. */
  private static final int DEFAULT_RSA_KEY_SIZE = 2048;

  /** The key store's entries: a private key and the certificate of its public key, by alias. */
  private final Map<String, Entry> mEntries = new ConcurrentHashMap<>();

  private static final class Entry {
    final PrivateKey privateKey;
    final Certificate certificate;
    final Date creationDate = new Date();

    Entry(PrivateKey privateKey, Certificate certificate) {
      this.privateKey = privateKey;
      this.certificate = certificate;
    }
  }

  private AndroidKeyStoreProvider() {
    super(PROVIDER_NAME, "1.0", "Stand-in for the Android key store");
    putService(new Service(this, "KeyStore", PROVIDER_NAME, KeyStoreSpiImpl.class.getName(), null, null) {
      @Override
      public Object newInstance(Object constructorParameter) {
        return new KeyStoreSpiImpl(AndroidKeyStoreProvider.this);
      }
    });
    putService(new Service(this, "KeyPairGenerator", "RSA", RsaKeyPairGenerator.class.getName(), null, null) {
      @Override
      public Object newInstance(Object constructorParameter) {
        return new RsaKeyPairGenerator(AndroidKeyStoreProvider.this);
      }
    });
  }

  /**
   * Installs a new, empty key store for the process, as Android does when an app process starts;
   * one installed before is replaced.
   */
  public static void install() {
    Security.removeProvider(PROVIDER_NAME);
    Security.addProvider(new AndroidKeyStoreProvider());
  }

  /** The certificate the key store gives for a key pair: it carries the public key. */
  private static final class KeyCertificate extends Certificate {
    private final PublicKey mPublicKey;

    KeyCertificate(PublicKey publicKey) {
      super("X.509");
      mPublicKey = publicKey;
    }

    @Override
    public PublicKey getPublicKey() {
      return mPublicKey;
    }

    @Override
    public byte[] getEncoded() {
      return mPublicKey.getEncoded();
    }

    @Override
    public void verify(PublicKey key) {
      throw new UnsupportedOperationException("The stand-in key store signs no certificates");
    }

    @Override
    public void verify(PublicKey key, String sigProvider) {
      throw new UnsupportedOperationException("The stand-in key store signs no certificates");
    }

    @Override
    public String toString() {
      return "AndroidKeyStore certificate of " + mPublicKey.getAlgorithm() + " public key";
    }
  }

  /** Makes an RSA key pair in the key store under the alias of the KeyGenParameterSpec it is given. */
  private static final class RsaKeyPairGenerator extends KeyPairGeneratorSpi {
    private final AndroidKeyStoreProvider mProvider;
    private KeyGenParameterSpec mSpec;
    private SecureRandom mRandom;

    RsaKeyPairGenerator(AndroidKeyStoreProvider provider) {
      mProvider = provider;
    }

    @Override
    public void initialize(int keysize, SecureRandom random) {
      throw new IllegalArgumentException("AndroidKeyStore key pairs need a KeyGenParameterSpec");
    }

    @Override
    public void initialize(AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidAlgorithmParameterException {
      if (!(params instanceof KeyGenParameterSpec)) {
        throw new InvalidAlgorithmParameterException("AndroidKeyStore key pairs need a KeyGenParameterSpec");
      }
      mSpec = (KeyGenParameterSpec) params;
      mRandom = random;
    }

    @Override
    public KeyPair generateKeyPair() {
      if (mSpec == null) {
        throw new IllegalStateException("Not initialized");
      }
      try {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        int keySize = mSpec.getKeySize() > 0 ? mSpec.getKeySize() : DEFAULT_RSA_KEY_SIZE;
        if (mRandom != null) {
          generator.initialize(keySize, mRandom);
        } else {
          generator.initialize(keySize);
        }
        KeyPair pair = generator.generateKeyPair();
        mProvider.mEntries.put(mSpec.getKeystoreAlias(),
            new Entry(pair.getPrivate(), new KeyCertificate(pair.getPublic())));
        return pair;
      } catch (NoSuchAlgorithmException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** The key store view of the entries; entries are made only by the key pair generator. */
  private static final class KeyStoreSpiImpl extends KeyStoreSpi {
    private final Map<String, Entry> mEntries;

    KeyStoreSpiImpl(AndroidKeyStoreProvider provider) {
      mEntries = provider.mEntries;
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
      Entry entry = mEntries.get(alias);
      return entry == null ? null : entry.privateKey;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
      Entry entry = mEntries.get(alias);
      return entry == null ? null : new Certificate[] {entry.certificate};
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
      Entry entry = mEntries.get(alias);
      return entry == null ? null : entry.certificate;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
      Entry entry = mEntries.get(alias);
      return entry == null ? null : entry.creationDate;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
        throws KeyStoreException {
      throw new KeyStoreException("The stand-in key store makes its keys only through its key pair generator");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
      throw new KeyStoreException("The stand-in key store makes its keys only through its key pair generator");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
      throw new KeyStoreException("The stand-in key store makes its keys only through its key pair generator");
    }

    @Override
    public void engineDeleteEntry(String alias) {
      mEntries.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
      return Collections.enumeration(mEntries.keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
      return mEntries.containsKey(alias);
    }

    @Override
    public int engineSize() {
      return mEntries.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
      return mEntries.containsKey(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
      return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
      for (Map.Entry<String, Entry> entry : mEntries.entrySet()) {
        if (entry.getValue().certificate.equals(cert)) {
          return entry.getKey();
        }
      }
      return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
      throw new UnsupportedOperationException("The Android key store is not written to a stream");
    }

    /** The key store is the process's own: loading it (with no stream) reads nothing. */
    @Override
    public void engineLoad(InputStream stream, char[] password) {
      if (stream != null) {
        throw new IllegalArgumentException("The Android key store is not read from a stream");
      }
    }
  }
}
