// Stand-in for the ad SDK's parcel config: CursorHolder takes one and reads nothing from it.
package parcel;

public final class ParcelConfig {
}
