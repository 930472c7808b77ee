/*
 * Reuses OdiRanksFragment's page for Test rankings. It overrides rows to turn each Test entry of
 * the response into a new Odi row with the same rank, team, points and rating.
 */
package app.cricket.ui2;

import com.belmeria.nepalcricket.apimodels.Odi;
import com.belmeria.nepalcricket.apimodels.RanksResponseModel;
import com.belmeria.nepalcricket.apimodels.Test;

import java.util.ArrayList;

/**
 * Test team rankings list: the ODI page, with the answer's Test teams as its rows.
 */
public class TestRanksFragment extends OdiRanksFragment {
    @Override
    public ArrayList<Odi> rows(RanksResponseModel responseModel) {
        // A Test row has the ODI row's fields, so the ODI adapter binds a copy of each.
        ArrayList<Odi> rows = new ArrayList<>();
        // Order follows the tests list; an empty list yields an empty result. A new list is built
        // on every call.
        for (Test test : responseModel.response.ranks.teams.tests) {
            Odi row = new Odi();
            row.rank = test.rank;
            row.team = test.team;
            row.points = test.points;
            row.rating = test.rating;
            rows.add(row);
        }
        return rows;
    }
}
