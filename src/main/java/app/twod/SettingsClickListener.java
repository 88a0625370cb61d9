/*
 * Handles every button on TwoDSettingsFragment; the index the fragment passed selects the action.
 * Indices 0 and 1 open a warning dialog whose delete button runs a ClearListsCallback for the 2D
 * or 3D tables. Indices 2 and 3 switch the 2D or 3D block from display to edit mode and fill the
 * edits from shared preferences. Indices 4 and 6 save the edits, while 5 and the default leave the
 * preferences as they are. Saving and leaving both end by calling loadTwoSettings or
 * loadThreeSettings on the fragment.
 */
package app.twod;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.dialog.CancelClickListener;
import app.dialog.DismissClickListener;

import com.elberio.pos.twothreed.R;

public final class SettingsClickListener implements View.OnClickListener {

    public final TwoDSettingsFragment fragment;
    public final int index;

    public SettingsClickListener(TwoDSettingsFragment f, int i) {
        fragment = f;
        index = i;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                // Confirm clearing all 2D data
                Context context = fragment.getContext();
                // Index 1 makes ClearListsCallback clear the twod_ tables; case 1 below passes 0
                // for the threed_ tables.
                ClearListsCallback callback = new ClearListsCallback(fragment, 1);
                // create() builds the dialog first so the same instance can be handed to both
                // button listeners; setView then supplies the inflated layout before show.
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                // Inflated with a null parent because the view is handed to the dialog through
                // setView.
                View alertView = LayoutInflater.from(context).inflate(R.layout.warning_alert, null, false);
                TextView alertTitle = (TextView) alertView.findViewById(R.id.alertTitle);
                TextView alertDelete = (TextView) alertView.findViewById(R.id.alertDelete);
                TextView alertCancel = (TextView) alertView.findViewById(R.id.alertCancel);
                alertTitle.setText("2D \u1006\u102d\u102f\u1004\u103a\u101b\u102c\u1012\u1031\u1010\u102c\u1021\u102c\u1038\u101c\u102f\u1036\u1038");
                alertDelete.setOnClickListener(new CancelClickListener(callback, dialog));
                alertCancel.setOnClickListener(new DismissClickListener(dialog, 1));
                dialog.setView(alertView);
                dialog.show();
                break;
            }
            case 1: {
                // Confirm clearing all 3D data
                Context context = fragment.getContext();
                ClearListsCallback callback = new ClearListsCallback(fragment, 0);
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                View alertView = LayoutInflater.from(context).inflate(R.layout.warning_alert, null, false);
                TextView alertTitle = (TextView) alertView.findViewById(R.id.alertTitle);
                TextView alertDelete = (TextView) alertView.findViewById(R.id.alertDelete);
                TextView alertCancel = (TextView) alertView.findViewById(R.id.alertCancel);
                alertTitle.setText("3D \u1006\u102d\u102f\u1004\u103a\u101b\u102c\u1012\u1031\u1010\u102c\u1021\u102c\u1038\u101c\u102f\u1036\u1038");
                alertDelete.setOnClickListener(new CancelClickListener(callback, dialog));
                alertCancel.setOnClickListener(new DismissClickListener(dialog, 1));
                dialog.setView(alertView);
                dialog.show();
                break;
            }
            case 2: {
                // The defaults 80, 5000 and 0.0 fill the edits when nothing has been saved yet;
                // the float percent keeps its decimal, so 0.0 appears as "0.0".
                int twoZ = fragment.prefs.getInt("twoZtext", 80);
                int twoLimit = fragment.prefs.getInt("twoLimit", 5000);
                float twoPercent = fragment.prefs.getFloat("twoPerText", 0.0F);
                // The read-only texts and the setting button are hidden while the edits and the
                // save and cancel buttons are shown.
                fragment.twoZText.setVisibility(View.GONE);
                fragment.twoLimitText.setVisibility(View.GONE);
                fragment.twoPerText.setVisibility(View.GONE);
                fragment.twoButtonsLayout.setVisibility(View.VISIBLE);
                fragment.twoPayZEdit.setVisibility(View.VISIBLE);
                fragment.twoLimitEdit.setVisibility(View.VISIBLE);
                fragment.twoPercentEdit.setVisibility(View.VISIBLE);
                fragment.twoPayZEdit.setText(String.valueOf(twoZ));
                fragment.twoLimitEdit.setText(String.valueOf(twoLimit));
                fragment.twoPercentEdit.setText(String.valueOf(twoPercent));
                fragment.twoSettingBtn.setVisibility(View.GONE);
                break;
            }
            case 3: {
                // The 3D block has a fourth value, tutZ, which defaults to 10, beside the defaults
                // of 500 for threeZtext and 5000 for threeLimit.
                int threeZ = fragment.prefs.getInt("threeZtext", 500);
                int threeLimit = fragment.prefs.getInt("threeLimit", 5000);
                int tutZ = fragment.prefs.getInt("tutZ", 10);
                float threePercent = fragment.prefs.getFloat("threePerText", 0.0F);
                fragment.threeZText.setVisibility(View.GONE);
                fragment.threePerText.setVisibility(View.GONE);
                fragment.threeLimitText.setVisibility(View.GONE);
                fragment.threeTutText.setVisibility(View.GONE);
                fragment.threeButtonsLayout.setVisibility(View.VISIBLE);
                fragment.threePayZEdit.setVisibility(View.VISIBLE);
                fragment.threeTutEdit.setVisibility(View.VISIBLE);
                fragment.threePercentEdit.setVisibility(View.VISIBLE);
                fragment.threeLimitEdit.setVisibility(View.VISIBLE);
                fragment.threePayZEdit.setText(String.valueOf(threeZ));
                fragment.threePercentEdit.setText(String.valueOf(threePercent));
                fragment.threeTutEdit.setText(String.valueOf(tutZ));
                fragment.threeLimitEdit.setText(String.valueOf(threeLimit));
                fragment.threeSettingBtn.setVisibility(View.GONE);
                break;
            }
            case 4: {
                String twoZ = fragment.twoPayZEdit.getText().toString();
                String twoPercent = fragment.twoPercentEdit.getText().toString();
                String twoLimit = fragment.twoLimitEdit.getText().toString();
                // Nothing is written and the block stays in edit mode unless all three fields are
                // non-empty. For example, "90", "10.5" and "3000" store twoZtext 90, twoPerText
                // 10.5 and twoLimit 3000.
                if (!twoZ.isEmpty() && !twoPercent.isEmpty() && !twoLimit.isEmpty()) {
                    // Each key keeps one type, matching the reads in case 2: twoZtext and twoLimit
                    // are ints and twoPerText is a float.
                    SharedPreferences.Editor editor = fragment.prefs.edit();
                    editor.putInt("twoZtext", Integer.parseInt(twoZ));
                    editor.putInt("twoLimit", Integer.parseInt(twoLimit));
                    editor.putFloat("twoPerText", Float.parseFloat(twoPercent));
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so loadTwoSettings right after this already sees the new values.
                    editor.apply();
                    fragment.loadTwoSettings();
                }
                break;
            }
            case 5:
                // Writes nothing and only calls loadTwoSettings.
                fragment.loadTwoSettings();
                break;
            case 6: {
                String threeZ = fragment.threePayZEdit.getText().toString();
                String threePercent = fragment.threePercentEdit.getText().toString();
                String threeLimit = fragment.threeLimitEdit.getText().toString();
                String tutZ = fragment.threeTutEdit.getText().toString();
                // The same rule as in case 4, here over four fields; tutZ is stored as an int
                // alongside the three 3D values.
                if (!threeZ.isEmpty() && !threePercent.isEmpty() && !tutZ.isEmpty() && !threeLimit.isEmpty()) {
                    SharedPreferences.Editor editor = fragment.prefs.edit();
                    editor.putInt("threeZtext", Integer.parseInt(threeZ));
                    editor.putInt("threeLimit", Integer.parseInt(threeLimit));
                    editor.putFloat("threePerText", Float.parseFloat(threePercent));
                    editor.putInt("tutZ", Integer.parseInt(tutZ));
                    editor.apply();
                    fragment.loadThreeSettings();
                }
                break;
            }
            // Index 7 and any other value reach this branch, which calls loadThreeSettings without
            // saving.
            default:
                fragment.loadThreeSettings();
                break;
        }
    }

}
