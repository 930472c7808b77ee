/*
 * Shows the time left until the activity's "countdown" extra. It is redrawn each second by a chain
 * of one-shot MatchCountdownTimer instances that replace the timer field as they go.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belmeria.nepalcricket.R;

import helpers.CountdownTime;
import utils.TimeHelper;

public class CountdownFragment extends Fragment {
    public TimeHelper dateFormatter;
    public CountdownTime countdownTime;
    public CountDownTimer timer;
    public TextView countdownText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_count_down, container, false);
        countdownText = rootView.findViewById(R.id.countDownText);
        dateFormatter = new TimeHelper(requireContext());
        try {
            // The total and the interval are both 1000 ms, so the first redraw comes one second
            // after the view is built.
            timer = new MatchCountdownTimer(this, 1000, 1000);
            timer.start();
        } catch (Exception e) {
            Log.d("devlog", e.getLocalizedMessage());
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer holds the latest link of the chain, and the catch absorbs a null timer left when
        // setup failed.
        try {
            timer.cancel();
        } catch (Exception e){

        }
    }
}
