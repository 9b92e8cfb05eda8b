/*
 * Carries one LicenseStatus through an Android Parcel as two strings, a hex code followed by the
 * enum name. writeToParcel maps the status to its code, and CREATOR calls the private constructor,
 * which reads back only the first string and maps it to the enum. The public constructor starts at
 * S_LICENSINGXML_VALID.
 */
package welvavex.licensing.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class LicenseStatusParcel implements Parcelable {

  /**
   * License status.
   */
  private LicenseStatus licenseStatus;

  /**
   * Parcelable Creator
   */
  public static final Parcelable.Creator<LicenseStatusParcel> CREATOR =
    new Parcelable.Creator<LicenseStatusParcel>() {
      // Reading relies on writeToParcel having put the code string first.
      @Override
      public LicenseStatusParcel createFromParcel(final Parcel source) {
        return new LicenseStatusParcel(source);
      }

      // Entries start as null, and count sets the array length.
      @Override
      public LicenseStatusParcel[] newArray(final int count) {
        return new LicenseStatusParcel[count];
      }
    };

  /**
   * Zero marks that the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A null licenseStatus makes this switch throw NullPointerException, and a status outside the
   * six cases writes only its name.
   */
  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // write the appropriate value
    switch (this.licenseStatus) {
      case S_LICENSINGXML_VALID:
        dest.writeString("0x00040004");
      break;
      case S_LICENSINGXML_DEMO_ONLY:
        dest.writeString("0x00040001");
      break;
      case E_LICENSINGXML_PENDING:
        dest.writeString("0x80040401");
      break;
      case E_LICENSINGXML_EXPIRED:
        dest.writeString("0x80040404");
      break;
      case E_LICENSINGXML_MISSING:
        dest.writeString("0x80040408");
      break;
      case S_LICENSINGXML_BADTIME:
        dest.writeString("0x80040410");
      break;
      default:
      break;
    }
    // write the status name
    dest.writeString(this.licenseStatus.toString());
  }

  /**
   * Creates the status from a parcel.
   *
   * @param in Parcel
   */
  private LicenseStatusParcel(final Parcel in) {
    // get status
    final String status = in.readString();
    // set the appropriate value
    switch (status) {
      // A null string from readString makes this switch throw NullPointerException, and an
      // unmatched string leaves licenseStatus null; for example "0x80040404" yields
      // E_LICENSINGXML_EXPIRED.
      case "0x00040004":
        this.licenseStatus = LicenseStatus.S_LICENSINGXML_VALID;
      break;
      case "0x00040001":
        this.licenseStatus = LicenseStatus.S_LICENSINGXML_DEMO_ONLY;
      break;
      case "0x80040401":
        this.licenseStatus = LicenseStatus.E_LICENSINGXML_PENDING;
      break;
      case "0x80040404":
        this.licenseStatus = LicenseStatus.E_LICENSINGXML_EXPIRED;
      break;
      case "0x80040408":
        this.licenseStatus = LicenseStatus.E_LICENSINGXML_MISSING;
      break;
      case "0x80040410":
        this.licenseStatus = LicenseStatus.S_LICENSINGXML_BADTIME;
      break;
      default:
      break;
    }
  }

  /**
   * Creates a valid status.
   */
  public LicenseStatusParcel() {
    // set the appropriate status
    this.licenseStatus = LicenseStatus.S_LICENSINGXML_VALID;
  }
}
