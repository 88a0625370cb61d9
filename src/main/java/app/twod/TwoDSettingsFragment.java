/*
 * Shows the two-digit and three-digit settings kept in the "two_three_pos" SharedPreferences file
 * and wires the buttons that change them. onCreateView finds the views, opens prefs, then calls
 * both load methods. Each load method puts its section into display mode: values shown as text,
 * edit fields and save/cancel rows hidden. All button handling goes to SettingsClickListener, told
 * apart by codes 0 to 7.
 */
package app.twod;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.elberio.pos.twothreed.R;

public class TwoDSettingsFragment extends Fragment {

    public EditText twoPayZEdit;
    public EditText twoPercentEdit;
    public EditText twoLimitEdit;
    public EditText threePayZEdit;
    public EditText threePercentEdit;
    public EditText threeLimitEdit;
    public ImageView twoSettingBtn;
    public ImageView threeSettingBtn;
    public TextView twoZText;
    public TextView twoPerText;
    public TextView twoLimitText;
    public EditText threeTutEdit;
    public TextView threeTutText;
    public TextView threeZText;
    public TextView threeLimitText;
    public TextView threePerText;
    public ConstraintLayout twoButtonsLayout;
    public ConstraintLayout threeButtonsLayout;
    public TextView twoCancelBtn;
    public TextView twoSaveBtn;
    public TextView threeCancelBtn;
    public TextView threeSaveBtn;
    /**
     * Set in onCreateView before either load method runs, since both read from it.
     */
    public SharedPreferences prefs;
    public TextView deleteAll2dBtn;
    public TextView deleteAll3dBtn;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        twoPayZEdit = rootView.findViewById(R.id.edtTwoPayZ);
        twoPercentEdit = rootView.findViewById(R.id.edtPercent);
        twoLimitEdit = rootView.findViewById(R.id.edtTwoLimit);
        threePayZEdit = rootView.findViewById(R.id.edtThreePayZ);
        threePercentEdit = rootView.findViewById(R.id.threePercentEdt);
        threeLimitEdit = rootView.findViewById(R.id.edtThreeLimit);
        twoSettingBtn = rootView.findViewById(R.id.twoSettingBtn);
        threeSettingBtn = rootView.findViewById(R.id.threeSettingBtn);
        twoZText = rootView.findViewById(R.id.twoZtext);
        twoPerText = rootView.findViewById(R.id.twoPerText);
        twoLimitText = rootView.findViewById(R.id.twoLimitTxt);
        threeTutEdit = rootView.findViewById(R.id.threeTutEdt);
        threeTutText = rootView.findViewById(R.id.threeTutText);
        threeZText = rootView.findViewById(R.id.threeZtext);
        threeLimitText = rootView.findViewById(R.id.threeLimitTxt);
        threePerText = rootView.findViewById(R.id.threePerText);
        twoButtonsLayout = rootView.findViewById(R.id.btnTwoLayout);
        threeButtonsLayout = rootView.findViewById(R.id.btnThreeLayout);
        twoCancelBtn = rootView.findViewById(R.id.twoCancelBtn);
        twoSaveBtn = rootView.findViewById(R.id.twoSaveBtn);
        threeCancelBtn = rootView.findViewById(R.id.threeCancelBtn);
        threeSaveBtn = rootView.findViewById(R.id.threeSaveBtn);
        deleteAll2dBtn = rootView.findViewById(R.id.deleteAll2D);
        deleteAll3dBtn = rootView.findViewById(R.id.deleteAll3D);

        // TwoDTableFragment reads "twoLimit" from this same file, so a limit stored here reaches
        // that grid.
        prefs = requireActivity().getSharedPreferences("two_three_pos", Context.MODE_PRIVATE);

        loadTwoSettings();
        loadThreeSettings();

        // Codes 2 and 3 go to the section setting buttons, 4 and 5 to two-digit save and cancel, 6
        // and 7 to three-digit save and cancel, and 0 and 1 to the delete-all buttons.
        twoSettingBtn.setOnClickListener(new SettingsClickListener(this, 2));
        threeSettingBtn.setOnClickListener(new SettingsClickListener(this, 3));
        twoSaveBtn.setOnClickListener(new SettingsClickListener(this, 4));
        twoCancelBtn.setOnClickListener(new SettingsClickListener(this, 5));
        threeSaveBtn.setOnClickListener(new SettingsClickListener(this, 6));
        threeCancelBtn.setOnClickListener(new SettingsClickListener(this, 7));
        deleteAll2dBtn.setOnClickListener(new SettingsClickListener(this, 0));
        deleteAll3dBtn.setOnClickListener(new SettingsClickListener(this, 1));

        return rootView;
    }

    /**
     * Shows the stored three-digit values, or the defaults when unset: 500 for threeZtext, 5000
     * for threeLimit, 0 for threePerText and 10 for tutZ. The edit fields are hidden here but are
     * not filled.
     */
    public void loadThreeSettings() {
        //Three Number Settings
        int three_z_text = prefs.getInt("threeZtext", 500);
        int three_limit = prefs.getInt("threeLimit", 5000);
        // The literal 00 is int 0 widened to float, so an unset percent shows as "0.0" through
        // String.valueOf(float).
        float three_per_text = prefs.getFloat("threePerText", 00);
        int three_tut_z = prefs.getInt("tutZ", 10);
        threePayZEdit.setVisibility(View.GONE);
        threePercentEdit.setVisibility(View.GONE);
        threeLimitEdit.setVisibility(View.GONE);
        threeTutEdit.setVisibility(View.GONE);
        threeButtonsLayout.setVisibility(View.GONE);
        threeZText.setText(String.valueOf(three_z_text));
        threePerText.setText(String.valueOf(three_per_text));
        threeTutText.setText(String.valueOf(three_tut_z));
        threeLimitText.setText(String.valueOf(three_limit));
        threeZText.setVisibility(View.VISIBLE);
        threePerText.setVisibility(View.VISIBLE);
        threeSettingBtn.setVisibility(View.VISIBLE);
        threeTutText.setVisibility(View.VISIBLE);
        threeLimitText.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the same display-mode reset to the two-digit section, with defaults 80 for twoZtext,
     * 0.0 for twoPerText and 5000 for twoLimit.
     */
    public void loadTwoSettings() {
        // Two Number Settings
        int two_z_text = prefs.getInt("twoZtext", 80);
        float two_per_text = prefs.getFloat("twoPerText", 00);
        // This 5000 default matches the one TwoDTableFragment uses for the same key.
        int two_limit = prefs.getInt("twoLimit", 5000);
        twoPayZEdit.setVisibility(View.GONE);
        twoPercentEdit.setVisibility(View.GONE);
        twoLimitEdit.setVisibility(View.GONE);
        twoButtonsLayout.setVisibility(View.GONE);
        twoZText.setText(String.valueOf(two_z_text));
        twoPerText.setText(String.valueOf(two_per_text));
        twoLimitText.setText(String.valueOf(two_limit));
        twoZText.setVisibility(View.VISIBLE);
        twoPerText.setVisibility(View.VISIBLE);
        twoLimitText.setVisibility(View.VISIBLE);
        twoSettingBtn.setVisibility(View.VISIBLE);
    }
}
