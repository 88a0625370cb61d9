/*
 * Builds the home screen. It inflates home_fragment, keeps eight tappable layouts and images as
 * fields, and attaches a HomeNavListener to each of them plus a ninth image that is found only
 * locally. Every listener gets this fragment and a distinct index from 0 to 8. In HomeNavListener
 * that index alone decides which screen or dialog a tap opens, so the numbers here must stay in
 * step with its switch.
 */
package app.twod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.elberio.pos.twothreed.R;

public class HomeFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public LinearLayout toPay2DLayout;
    public LinearLayout total2DLayout;
    public LinearLayout getNumberLayout;
    public LinearLayout toPay3DLayout;
    public LinearLayout total3DLayout;
    public LinearLayout threeGetLayout;
    public ImageView helpButton;
    public LinearLayout sayinLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        toPay2DLayout = (LinearLayout) view.findViewById(R.id.btnToPay2D);
        total2DLayout = (LinearLayout) view.findViewById(R.id.total2DBoard);
        getNumberLayout = (LinearLayout) view.findViewById(R.id.getLayout);
        toPay3DLayout = (LinearLayout) view.findViewById(R.id.btnToPay3D);
        total3DLayout = (LinearLayout) view.findViewById(R.id.total3DBoard);
        threeGetLayout = (LinearLayout) view.findViewById(R.id.threeGetLayout);
        helpButton = (ImageView) view.findViewById(R.id.btnHelp);
        sayinLayout = (LinearLayout) view.findViewById(R.id.btnSayin);

        //Click Listeners
        ImageView btnLikePage = (ImageView) view.findViewById(R.id.btnPro);
        // Index 0 here and index 8 below both end in HomeNavListener's ProDialog branch.
        btnLikePage.setOnClickListener(new HomeNavListener(this, 0));

        toPay2DLayout.setOnClickListener(new HomeNavListener(this, 1));
        total2DLayout.setOnClickListener(new HomeNavListener(this, 2));
        getNumberLayout.setOnClickListener(new HomeNavListener(this, 3));
        total3DLayout.setOnClickListener(new HomeNavListener(this, 4));
        toPay3DLayout.setOnClickListener(new HomeNavListener(this, 5));
        threeGetLayout.setOnClickListener(new HomeNavListener(this, 6));
        helpButton.setOnClickListener(new HomeNavListener(this, 7));
        sayinLayout.setOnClickListener(new HomeNavListener(this, 8));

        return view;
    }

}
