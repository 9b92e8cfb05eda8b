/*
 * Holds a USB sensor connection's vendor and product ids and the communicator that carries its
 * bytes.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterUSBSettings extends IConnectionParameter {
    ICommunicator getCommunicator();

    int getProductId();

    int getVendorId();

    void setCommunicator(ICommunicator communicator);

    void setProductId(int productId);

    void setVendorId(int vendorId);
}
