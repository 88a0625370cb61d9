/*
 * Client-side binder proxy for a module loader service. Each method writes its arguments into a
 * request parcel in a fixed order, sends it under a numbered transaction code, and unwraps the
 * reply into an IObjectWrapper. The argument order and the codes 2, 4, 7 and 8 must match what the
 * remote side reads, since plain Parcel writes carry no field names.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ObjectWrapperWriter;
import ipc.binder.BinderProxy;
import remote.RemoteObjectHelper;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderClient extends BinderProxy {
  public final IObjectWrapper loadModule(IObjectWrapper wrapper, String name, int number) throws RemoteException {
    Parcel _parcel = obtainRequestParcel();
    ObjectWrapperWriter.write(_parcel, wrapper);
    _parcel.writeString(name);
    _parcel.writeInt(number);
    return RemoteObjectHelper.unwrap(transactAndRead(2, _parcel));
  }

  public final IObjectWrapper loadModuleWithCache(IObjectWrapper wrapper, String name, boolean flag, long longValue) throws RemoteException {
    Parcel _parcel = obtainRequestParcel();
    ObjectWrapperWriter.write(_parcel, wrapper);
    _parcel.writeString(name);
    // The boolean travels as an int, 1 for true and 0 for false, because each argument is written
    // with a plain Parcel call.
    _parcel.writeInt(flag ? 1 : 0);
    _parcel.writeLong(longValue);
    return RemoteObjectHelper.unwrap(transactAndRead(7, _parcel));
  }

  public final IObjectWrapper loadModuleWithRemote(IObjectWrapper wrapper, String name, int number, IObjectWrapper extra) throws RemoteException {
    Parcel _parcel = obtainRequestParcel();
    ObjectWrapperWriter.write(_parcel, wrapper);
    _parcel.writeString(name);
    _parcel.writeInt(number);
    // The second wrapper goes last, after the int, so this request differs from the code 2 call
    // only by this trailing argument and its code.
    ObjectWrapperWriter.write(_parcel, extra);
    return RemoteObjectHelper.unwrap(transactAndRead(8, _parcel));
  }

  public final IObjectWrapper getModuleVersion(IObjectWrapper wrapper, String name, int number) throws RemoteException {
    Parcel _parcel = obtainRequestParcel();
    ObjectWrapperWriter.write(_parcel, wrapper);
    _parcel.writeString(name);
    _parcel.writeInt(number);
    // The argument list is identical to the code 2 call, so the transaction code alone decides
    // which remote method runs.
    return RemoteObjectHelper.unwrap(transactAndRead(4, _parcel));
  }


  public DynamiteLoaderClient(IBinder binder) {
    super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
  }
}
