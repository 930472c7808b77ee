/*
 * Adds nothing to SquadAdapter2: it hands the context and list straight to its constructor, so
 * both grids bind rows the same way.
 */
package app.cricket.ui;

import android.content.Context;

import com.belmeria.nepalcricket.Model.SquadModel;

import java.util.ArrayList;

/**
 * The squad rows of the two-column grid: the same name-and-photo rows as SquadAdapter2.
 */
public class SquadAdapter extends SquadAdapter2 {

    public SquadAdapter(Context context, ArrayList<SquadModel> squad) {
        super(context, squad);
    }
}
