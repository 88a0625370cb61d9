/*
 * Binder proxy for a second loader interface. Its two calls write identical argument lists
 * (wrapper, name, int, then a second wrapper) and differ only in the transaction code, 2 or 3. The
 * reply of each is unwrapped into an IObjectWrapper.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ObjectWrapperWriter;
import ipc.binder.BinderProxy;
import remote.RemoteObjectHelper;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderV2Client extends BinderProxy {
  public final IObjectWrapper loadModuleV2(IObjectWrapper wrapper, String name, int number, IObjectWrapper extra) throws RemoteException {
    Parcel _parcel = obtainRequestParcel();
    ObjectWrapperWriter.write(_parcel, wrapper);
    _parcel.writeString(name);
    _parcel.writeInt(number);
    ObjectWrapperWriter.write(_parcel, extra);
    return RemoteObjectHelper.unwrap(transactAndRead(2, _parcel));
  }

  public final IObjectWrapper loadModuleWithRemoteV2(IObjectWrapper wrapper, String name, int number, IObjectWrapper extra) throws RemoteException {
    Parcel _parcel = obtainRequestParcel();
    ObjectWrapperWriter.write(_parcel, wrapper);
    _parcel.writeString(name);
    _parcel.writeInt(number);
    ObjectWrapperWriter.write(_parcel, extra);
    // Only this code tells the service which of the two methods to run, because the parcel
    // contents match those of loadModuleV2.
    return RemoteObjectHelper.unwrap(transactAndRead(3, _parcel));
  }

  public DynamiteLoaderV2Client(IBinder binder) {
    super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
  }
}
