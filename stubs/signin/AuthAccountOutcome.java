// Stand-in for Play services' auth-account result parcel (safe-parcel fields: 1 version,
// 2 connection result code; the resolution intent in field 3 is not kept).
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Unknown field ids are skipped on read rather than rejected, and writeToParcel emits only fields
 * 1 and 2, so a read-then-write round trip keeps just the version and result code.
 */
public final class AuthAccountOutcome extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthAccountOutcome> CREATOR = new Parcelable.Creator<AuthAccountOutcome>() {
        @Override
        public AuthAccountOutcome createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            int resultCode = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        version = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        resultCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AuthAccountOutcome(version, resultCode);
        }

        @Override
        public AuthAccountOutcome[] newArray(int size) {
            return new AuthAccountOutcome[size];
        }
    };

    public final int version;
    public final int resultCode;

    public AuthAccountOutcome(int version, int resultCode) {
        this.version = version;
        this.resultCode = resultCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
