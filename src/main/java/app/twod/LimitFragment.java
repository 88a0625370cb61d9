/*
 * Inflates fragment_three_limit and gives its one button a MultiClickListener owned by this
 * fragment. The tap itself is handled in that listener.
 */
package app.twod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.listeners.MultiClickListener;

import com.elberio.pos.twothreed.R;

public class LimitFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_limit, container, false);

        TextView enablePro = view.findViewById(R.id.btnPro);

        enablePro.setOnClickListener(new MultiClickListener(this));

        return view;
    }
}
