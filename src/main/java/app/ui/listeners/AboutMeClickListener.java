/*
 * One click handler class serves several buttons of the about screen and picks its action by the
 * index fixed at construction. Index 0 closes the screen, and 1 opens a profile page either in an
 * installed app or in the browser. Indexes 2 and 3 open fixed links through the activity's
 * openUrl, and any other index opens a playlist link the same way.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elberio.pos.twothreed.Activity.AboutMeActivity;

import java.util.Objects;

public final class AboutMeClickListener implements View.OnClickListener {

    public final int index;
    public final AboutMeActivity activity;

    public AboutMeClickListener(AboutMeActivity aboutMeActivity, int i) {
        this.index = i;
        this.activity = aboutMeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Activity activity = this.activity;
                activity.finish();
                return;
            case 1:
                final AboutMeActivity aboutMeActivity = this.activity;
                Objects.requireNonNull(aboutMeActivity);
                // open the page in the Facebook app when it is installed, else in the browser
                Intent intent;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed; the catch turns that, or any other exception, into the web link.
                    aboutMeActivity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001"));
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/profile.php?id=100000000000001"));
                }
                aboutMeActivity.startActivity(intent);
                return;
            case 2:
                AboutMeActivity aboutMeActivity2 = this.activity;
                aboutMeActivity2.openUrl("https://m.me/examplepage");
                return;
            case 3:
                AboutMeActivity aboutMeActivity3 = this.activity;
                aboutMeActivity3.openUrl("https://t.me/examplechannel");
                return;
            // Every index above 3, and any negative one, lands here.
            default:
                AboutMeActivity aboutMeActivity4 = this.activity;
                aboutMeActivity4.openUrl("https://youtube.com/playlist?list=PLexampleplaylist");
                return;
        }
    }
}
