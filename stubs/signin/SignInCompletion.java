// Stand-in for Play services' sign-in completion parcel (safe-parcel fields: 1 granted scopes,
// 2 token).
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Fields absent from the parcel leave scopes and token null, and writeToParcel passes false for
 * writeNull, so a null list or token is left out of the output instead of written as null.
 */
public final class SignInCompletion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInCompletion> CREATOR = new Parcelable.Creator<SignInCompletion>() {
        @Override
        public SignInCompletion createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            List<String> scopes = null;
            String token = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        scopes = SafeParcelReader.createStringList(parcel, header);
                        break;
                    case 2:
                        token = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SignInCompletion(scopes, token);
        }

        @Override
        public SignInCompletion[] newArray(int size) {
            return new SignInCompletion[size];
        }
    };

    public final List<String> scopes;
    public final String token;

    public SignInCompletion(List<String> scopes, String token) {
        this.scopes = scopes;
        this.token = token;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, this.scopes, false);
        SafeParcelWriter.writeString(parcel, 2, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
