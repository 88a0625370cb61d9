/*
 * Inflates the fragment_three_com layout and passes clicks on its btnPro view to a
 * MultiClickListener that is given this fragment; the fragment keeps no state of its own.
 */
package app.twod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elberio.pos.twothreed.R;

import app.ui.listeners.MultiClickListener;

public class ProButtonFragment extends androidx.fragment.app.Fragment {
    public static final int DEFAULT_STATE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View proView = inflater.inflate(R.layout.fragment_three_com, viewGroup, false);
        ((TextView) proView.findViewById(R.id.btnPro)).setOnClickListener(new MultiClickListener(this));
        return proView;
    }
}
