// Stand-in for Play services' app-set parcel helper class; the callback stub only reads its class
// marker, which is always 0.
package appset;

public final class ParcelHelper {
    public static final int classId = 0;

    private ParcelHelper() {
    }
}
