/*
 * Carries an application's package name and process id across Binder as a Parcelable.
 * writeToParcel and readFromParcel must keep the same field order, string then int, and the
 * private Parcel constructor used by CREATOR delegates to readFromParcel.
 */
package com.welvavex.bluebottle.remoteapi;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplicationId implements Parcelable {
    /**
     * The defaults null and -1 stay in place only until a constructor or readFromParcel sets the
     * fields.
     */
    public String packageName=null;
    public int processId = -1;

    
    public ApplicationId(String packageName, int processId){
        this.processId=processId;
        this.packageName = packageName;
        
    }
    private ApplicationId(Parcel in){
        readFromParcel(in);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(processId);
    }

    public static final Parcelable.Creator<ApplicationId> CREATOR
            = new Parcelable.Creator<ApplicationId>() {
        public ApplicationId createFromParcel(Parcel in) {
            return new ApplicationId(in);
        }

        public ApplicationId[] newArray(int size) {
            return new ApplicationId[size];
        }
    };

    public void readFromParcel(Parcel in) {
        packageName = in.readString();
        processId = in.readInt();
    }
}
