/*
 * Shows a player's profile (names, country, birth date, role, batting and bowling style, teams and
 * photo) from the player data that EspnCricinfoClient fetches. onCreateView binds the views,
 * creates the client, and then starts the fetch for the hosting activity's playerId extra, using
 * the playerCallback field. onSuccess fills the views inside one try. Afterwards it shows the
 * content layout and hides the progress view, whether or not that try failed.
 */
package app.cricket.ui2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.PlayerDataResponseModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;
import com.squareup.picasso.Picasso;

import callbacks.PlayerCallback;

public class PlayerInfoFragment extends Fragment {

    public TextView playerName, playerCountry, fullName, battingStyle, bowlingStyle, dateOfBirth, role, teams;

    public ImageView playerImg;

    public EspnCricinfoClient espnCricinfoClient;

    /**
     * The team list, built anew from each response.
     */
    public String teamsText = "";

    public ConstraintLayout mainLayout;
    public LottieAnimationView progress;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_player_info, container, false);

        playerName = rootView.findViewById(R.id.playerName);
        playerCountry = rootView.findViewById(R.id.playerCountry);
        playerImg = rootView.findViewById(R.id.playerImg);
        fullName = rootView.findViewById(R.id.fullName);
        dateOfBirth = rootView.findViewById(R.id.dateOfBirth);
        role = rootView.findViewById(R.id.role);
        battingStyle = rootView.findViewById(R.id.battingStyle);
        bowlingStyle = rootView.findViewById(R.id.bowlingStyle);
        teams = rootView.findViewById(R.id.teams);
        espnCricinfoClient = new EspnCricinfoClient(
                requireContext()
        );
        progress = rootView.findViewById(R.id.progress);
        mainLayout = rootView.findViewById(R.id.mainLayout);

        // The fetch is started only after every view is bound, because onSuccess writes into them.
        // A missing playerId extra makes getIntExtra return 0, which is then the id sent.
        espnCricinfoClient.fetchPlayerData(playerCallback, requireActivity().getIntent().getIntExtra("playerId", 0));

        return rootView;
    }

    public final PlayerCallback playerCallback = new PlayerCallback() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onError(String error) {
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(PlayerDataResponseModel playerDataResponseModel) {

            try {

                playerName.setText(playerDataResponseModel.player.longName);
                fullName.setText(playerDataResponseModel.player.fullName);
                playerCountry.setText(playerDataResponseModel.player.country.name);
                // The three parts are joined as text with hyphens, and no padding is added here.
                // For example, parts 1990, 3 and 7 show as 1990-3-7.
                dateOfBirth.setText(playerDataResponseModel.player.dateOfBirth.year + "-"
                        + playerDataResponseModel.player.dateOfBirth.month + "-" + playerDataResponseModel.player.dateOfBirth.date);
                role.setText(playerDataResponseModel.player.playingRole);
                // An empty style list, such as a pure batter's bowling styles, leaves the field blank.
                battingStyle.setText(playerDataResponseModel.player.longBattingStyles.isEmpty() ? "" : playerDataResponseModel.player.longBattingStyles.get(0));
                bowlingStyle.setText(playerDataResponseModel.player.longBowlingStyles.isEmpty() ? "" : playerDataResponseModel.player.longBowlingStyles.get(0));
                // The photo is requested only when image is non-null; otherwise playerImg keeps
                // its layout image. Picasso loads the image url, appended to a fixed base address,
                // into playerImg with no completion callback.
                if (playerDataResponseModel.player.image != null){
                    Picasso.get()
                            .load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + playerDataResponseModel.player.image.url)
                            .into(playerImg, null);
                }

                Math.min(playerDataResponseModel.content.teams.size(), 3);
                // teamsText is reset before the loop so that a second response does not append to
                // the first one's list. Every name is followed by a spaced dot, so teams A and B
                // give A . B . with a trailing separator.
                teamsText = "";
                for (int j = 0; j < playerDataResponseModel.content.teams.size(); j++) {
                    teamsText += playerDataResponseModel.content.teams.get(j).team.name + " . ";
                }
                teams.setText(teamsText);
            } catch (Exception e) {
                Log.d("jdoe", e.getMessage());
            }

            // These calls sit after the try, so they run even when a field above throws part way.
            // The content then appears with whatever was already set.
            mainLayout.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
    };
}
