// Stand-in for Play services' sign-in response parcel (safe-parcel fields: 1 version, 2 connection
// result; the account response in field 3 is not kept).
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A parcel without field 1 or 2 gives version 0 or a null result; unknown fields are skipped, and
 * writeToParcel leaves out a null result instead of writing a null entry.
 */
public final class SignInReply extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInReply> CREATOR = new Parcelable.Creator<SignInReply>() {
        @Override
        public SignInReply createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            ConnectionResult result = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        version = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        result = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SignInReply(version, result);
        }

        @Override
        public SignInReply[] newArray(int size) {
            return new SignInReply[size];
        }
    };

    public final int version;
    public final ConnectionResult result;

    public SignInReply(int version, ConnectionResult result) {
        this.version = version;
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeParcelable(parcel, 2, this.result, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
