/*
 * Holds a radio link's channel and network id, each reported with its allowed minimum and maximum.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterRadioSettings extends IConnectionParameter {
    int getChannel();

    int getChannelMaximum();

    int getChannelMinimum();

    int getNetworkId();

    int getNetworkIdMaximum();

    int getNetworkIdMinimum();

    void setChannel(int value);

    void setNetworkId(int value);
}
