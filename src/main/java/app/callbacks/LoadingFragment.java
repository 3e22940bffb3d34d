/*
 * Dialog fragment that inflates the fragment_loading layout and clears the window background, so
 * only the layout's own content shows over the screen.
 */
package app.callbacks;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.gallezo.soniccash.R;

public class LoadingFragment extends DialogFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_loading, container, false);
        // This needs the fragment to be shown as a dialog, because getDialog() is what supplies
        // the window being styled.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }
}
