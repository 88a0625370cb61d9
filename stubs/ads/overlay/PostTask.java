// Stand-in for the SDK's posted task: BinderStub posts one to the sign-in coordinator's handler, and
// it hands the sign-in reply to the coordinator on that handler's thread.
package ads.overlay;

import apiclient.SignInCoordinator;
import signin.SignInReply;

public final class PostTask implements Runnable {
    public final SignInCoordinator coordinator;
    public final SignInReply reply;

    public PostTask(SignInCoordinator coordinator, SignInReply reply) {
        this.coordinator = coordinator;
        this.reply = reply;
    }

    @Override
    public void run() {
        this.coordinator.onSignInReply(this.reply);
    }
}
