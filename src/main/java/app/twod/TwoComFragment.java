/*
 * Shows a fixed layout whose single button gets a MultiClickListener bound to this fragment; it
 * keeps no state and loads no data.
 */
package app.twod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elberio.pos.twothreed.R;

import app.ui.listeners.MultiClickListener;

public class TwoComFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_com, container, false);
        TextView btn = view.findViewById(R.id.btnPro);
        btn.setOnClickListener(new MultiClickListener(this));
        return view;
    }
}
