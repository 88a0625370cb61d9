// Stand-in for Play services' ISignInCallbacks stub: the binder the sign-in service calls back on.
package signin;

import ipc.binder.BinderStub;

public abstract class SignInCallbacksStub extends BinderStub {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
}
