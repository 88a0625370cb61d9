/*
 * Inflates the limit screen and gives its btnPro button a MultiClickListener bound to this
 * fragment; nothing else is set up here.
 */
package app.twod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elberio.pos.twothreed.R;

import app.ui.listeners.MultiClickListener;

public class TwoDigitLimitFragment extends Fragment {

    /**
     * Constant 0, matching the defaultIndex fields of the other fragments in this package.
     */
    public static final int defaultIndex = 0;
    public TwoDigitLimitFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_limit, container, false);

        TextView btnPro = view.findViewById(R.id.btnPro);
        btnPro.setOnClickListener(new MultiClickListener(this));
        return view;
    }
}
