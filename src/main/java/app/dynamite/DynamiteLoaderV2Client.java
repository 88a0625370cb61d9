package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ObjectWrapperWriter;
import binder.RemoteProxyBase;
import remote.RemoteObjectHelper;
import wrapper.ObjectWrapper;

public final class DynamiteLoaderV2Client extends RemoteProxyBase {
  /**
   * Transaction 2 of the V2 interface; its code space is separate from the first loader's.
   */
  public final ObjectWrapper loadModuleV2(ObjectWrapper wrapper, String name, int number, ObjectWrapper extra) throws RemoteException {
    Parcel _parcel = obtainParcel();
    ObjectWrapperWriter.write(_parcel, wrapper);
    _parcel.writeString(name);
    _parcel.writeInt(number);
    ObjectWrapperWriter.write(_parcel, extra);
    return RemoteObjectHelper.unwrap(transact(2, _parcel));
  }

  /**
   * Transaction 3 sends the same fields as loadModuleV2 and differs only in the code.
   */
  public final ObjectWrapper loadModuleWithRemoteV2(ObjectWrapper wrapper, String name, int number, ObjectWrapper extra) throws RemoteException {
    Parcel _parcel = obtainParcel();
    ObjectWrapperWriter.write(_parcel, wrapper);
    _parcel.writeString(name);
    _parcel.writeInt(number);
    ObjectWrapperWriter.write(_parcel, extra);
    return RemoteObjectHelper.unwrap(transact(3, _parcel));
  }

  public DynamiteLoaderV2Client(IBinder binder) {
    super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
  }
}
