/*
 * Describes a WiFi parameter that carries channel restrictions: an indoor-only flag, two DFS flags
 * and a country code, with a query for which country codes are supported.
 */
package welvavex.jssi.interfaces.wificonfiguration;

import java.util.Collection;

/**
 * This interface represents channel restrictions concerning a WiFi parameter.
 */
public interface IWifiParameterRestrictions extends IWifiParameter {

    boolean getIndoorOnly();

    void setIndoorOnly(boolean indoorOnly);

    boolean getUseDFS600s();

    void setUseDFS600s(boolean useDFS600s);

    boolean getUseDFS60s();

    void setUseDFS60s(boolean useDFS60s);


    CountryCode getCountryCode();


    void setCountryCode(CountryCode countryCode);

    boolean IsSupported(CountryCode countryCode);

    Collection<CountryCode> ListSupportedCountryCode();
}
