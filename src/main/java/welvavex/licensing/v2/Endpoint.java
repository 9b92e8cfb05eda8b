/*
 * Lists the selectable endpoints, each tied to a fixed integer code; toEndpoint reverses the
 * mapping by scanning the constants in order.
 */
package welvavex.licensing.v2;

public enum Endpoint {

    Production(0x50524f44),
    PreProduction(0x51414644),
    Staging(0x53544147),
    Development(0x54241faf);

    private int code;

    private Endpoint(int value){
        this.code = value;
    }


    public static Endpoint toEndpoint(int value){
        for (Endpoint endpoint : Endpoint.values()){
            if(endpoint.code == value){
                return endpoint;
            }
        }
        // An unknown code, such as 0, produces null rather than an exception.
        return null;
    }

    public final int getEndpointCode(){
        return code;
    }
}
