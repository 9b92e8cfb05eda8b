/*
 * Pairs a serial string with its Status; both fields are set only by the constructor and never
 * reassigned.
 */
package welvavex.licensing.v2;

public class SerialInfo {
    private Status status;
    private String serial;

    public SerialInfo(String serial, Status status){
        this.status = status;
        this.serial = serial;
    }

    public String getSerial(){
        return serial;
    }

    public Status getStatus(){
        return status;
    }
}
