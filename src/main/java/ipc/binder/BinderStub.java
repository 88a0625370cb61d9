/*
 * Server-side binder that dispatches incoming transactions by code. System codes above
 * LAST_CALL_TRANSACTION go to Binder first, and user codes must carry this binder's interface
 * token. Codes 3, 4, 6, 7, 8 and 9 unmarshal their typed arguments, and only code 8 acts on them,
 * posting a PostTask with the SignInReply to the coordinator's handler. Handled codes get an empty
 * no-exception reply, and any other code returns false.
 */
package ipc.binder;

import signin.SignInCompletion;
import signin.SignInReply;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import apiclient.SignInCoordinator;

import ads.overlay.PostTask;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String name) {
        // Registers this object as the local interface for the descriptor, so queryLocalInterface
        // in the same process returns it instead of a proxy.
        attachInterface(this, name);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handle = true;
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller's token does not match
            // this binder's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        switch (code) {
            case 3:
                com.google.android.gms.common.ConnectionResult connectionResult = ParcelUtils.readTyped(data, com.google.android.gms.common.ConnectionResult.CREATOR);
                signin.AuthAccountOutcome accountOutcome = ParcelUtils.readTyped(data, signin.AuthAccountOutcome.CREATOR);
                break;
            case 4:
            case 6:
                Status status = ParcelUtils.readTyped(data, Status.CREATOR);
                break;
            case 7:
                Status googleStatus = ParcelUtils.readTyped(data, Status.CREATOR);
                GoogleSignInAccount account = ParcelUtils.readTyped(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                SignInReply signInReply = ParcelUtils.readTyped(data, SignInReply.CREATOR);
                // Code 8 needs this instance to be a SignInCoordinator; the reply is posted to its
                // handler rather than processed on the binder thread.
                SignInCoordinator coordinator = (SignInCoordinator) this;
                coordinator.handler.post(new PostTask(coordinator, signInReply));
                break;
            case 9:
                SignInCompletion completion = ParcelUtils.readTyped(data, SignInCompletion.CREATOR);
                break;
            default:
                // Unknown codes, including system codes Binder did not handle, return false
                // without writing a reply.
                handle = false;
                break;
        }
        if (handle) {
            reply.writeNoException();
        }
        return handle;
    }
}
