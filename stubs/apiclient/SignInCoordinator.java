// Stand-in for Play services' sign-in coordinator. The sign-in service is not rebuilt here: the
// coordinator only takes the sign-in reply on its handler's thread and keeps it.
package apiclient;

import android.os.Handler;

import signin.SignInCallbacksStub;
import signin.SignInReply;

public class SignInCoordinator extends SignInCallbacksStub {
    public final Handler handler;
    public SignInReply reply;

    public SignInCoordinator(Handler handler) {
        this.handler = handler;
    }

    public void onSignInReply(SignInReply reply) {
        this.reply = reply;
    }
}
