package welvavex.jssi.interfaces.wificonfiguration;

import java.util.Collection;

/**
 * This interface represents a WiFi parameter which stores encryption information.
 */
public interface IWifiParameterEncryption extends IWifiParameter {


    EncryptionType getEncryptionType();


    void setEncryptionType(EncryptionType encryptionType);


    String getKey();


    void setKey(String key);


    boolean getIsFactoryKey();


    boolean isSupported(EncryptionType encryptionType);


    Collection<EncryptionType> listSupportedEncryptionType();
}
