/*
 * Kinds of location source; InternalLocationProvider tags its GnssLocation values with
 * LocationManager.
 */
package app.location2;

public enum LocationSourceType {
    GoogleFusedApi, 
    GoogleFusedApiNetworkOnly,
    LocationManager, 
    Nmea,
    LocationExtras, 
    BluetoothDevice, 
    AllInOne, 
    Manual, 
    Simulated, 
    TcpIp
}
