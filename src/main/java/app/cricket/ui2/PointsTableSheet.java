/*
 * A bottom sheet that lists a series' standings. The constructor stores the series id, the title
 * and a DismissListener. onCreateView binds the views, starts fetchStandings with pointsCallback
 * and connects the cancel button to the listener. On success, each team of each group becomes a
 * PointsTableUpdate appended to points. Success and error both end in showPoints, which sets the
 * title, hides the progress and shows either the table or the not-available text.
 */
package app.cricket.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.EspnStandingResponseModel;
import com.belmeria.nepalcricket.espnapi.PointsTableUpdate;
import com.belmeria.nepalcricket.espnapi.TeamStat;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import java.util.ArrayList;

import app.cricket.ui.PointsTableAdapter;

import callbacks.DismissListener;
import callbacks.StandingsCallback;

public class PointsTableSheet extends BottomSheetDialogFragment {

    public RecyclerView pointsRecycler;
    public LottieAnimationView progress;

    public ImageView cancelButton;

    public CardView mainLayout;

    public TextView notAvailable;

    public DismissListener dismissListener;
    public int seriesId;

    public String tourTitle = "";

    public TextView tourName;

    /**
     * seriesId is what fetchStandings receives. title is stored as tourTitle.
     */
    public PointsTableSheet(int seriesId, String title, DismissListener dismissListener) {
        this.seriesId = seriesId;
        this.dismissListener = dismissListener;
        this.tourTitle = title;
    }

    /**
     * onSuccess appends to this list and showPoints reads it. Nothing in this class clears it.
     */
    public ArrayList<PointsTableUpdate> points = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_points_show, container, false);

        pointsRecycler = rootView.findViewById(R.id.ptsRecycler);
        progress = rootView.findViewById(R.id.progress);
        mainLayout = rootView.findViewById(R.id.mainLayout);
        cancelButton = rootView.findViewById(R.id.cancelBottomSheet);
        notAvailable = rootView.findViewById(R.id.ptsNotAvailable);
        tourName = rootView.findViewById(R.id.tourName);

        EspnCricinfoClient espnCricinfoClient =
                new EspnCricinfoClient(
                        requireContext()
                );
        // The callback writes to tourName, progress, pointsRecycler, mainLayout and notAvailable,
        // so those must be bound before this call, as they are above.
        espnCricinfoClient.fetchStandings(pointsCallback, seriesId);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet does not dismiss itself; closing is left to the DismissListener given
                // to the constructor.
                dismissListener.dismissSheet();
            }
        });

        return rootView;

    }


    public final StandingsCallback pointsCallback = new StandingsCallback() {
        @Override
        public void onSuccess(EspnStandingResponseModel data) {
            try {
                // Rows are added group by group, and each row carries its group's name and index
                // i. For example, group A with 2 teams and group B with 3 give five rows: the
                // first two tagged A and 0, the next three tagged B and 1.
                for (int i = 0; i < data.content.standings.groups.size(); i++) {
                    for (TeamStat teamStat : data.content.standings.groups.get(i).teamStats) {
                        points.add(new PointsTableUpdate(data.content.standings.groups.get(i).name, i, teamStat));
                    }
                }
            } catch (Exception e) {
                Log.d("devlog", "standings" + e.getLocalizedMessage());
            }
            // showPoints sits outside the try, so it runs even after an exception. Any rows added
            // before the failure are still shown.
            showPoints();
        }

        @Override
        public void onError(String error) {
            showPoints();
        }

        /** As PointsActivity: the rows if there are any, else the not-available text. */
        private void showPoints() {
            tourName.setText(tourTitle);
            progress.setVisibility(View.GONE);
            // Zero rows leaves mainLayout as the layout set it and shows only the not-available
            // text. That happens after an error, after empty standings, or after an exception
            // thrown before the first row was added.
            if (points.size() > 0) {
                pointsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                pointsRecycler.setAdapter(new PointsTableAdapter(getContext(), points));
                mainLayout.setVisibility(View.VISIBLE);
            } else {
                notAvailable.setVisibility(View.VISIBLE);
            }
        }
    };
}
