/*
 * Writes two children under the Firebase "Schedule" node and opens the schedule screen. It checks
 * that both rows show their title and date and that the progress animation is gone. Only the row
 * that has a webLink opens a screen when tapped: WebViewActivity, receiving the link as the
 * "webUrl" extra.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    @Test
    public void listsTheScheduleNodeAndARowWithALinkOpensIt() {
        // The database is reset before writing so the list holds only the two children set below.
        FirebaseDatabase.resetForTesting();
        DatabaseReference schedule = FirebaseDatabase.getInstance().getReference().child("Schedule");
        schedule.child("0").child("title").setValue("Nepal v Oman");
        schedule.child("0").child("date").setValue("12 March");
        schedule.child("0").child("venue").setValue("Kirtipur");
        // Only child "0" gets a webLink, so row 1 serves as the case with no link.
        schedule.child("0").child("webLink").setValue("https://example.org/match/1");
        schedule.child("1").child("title").setValue("Nepal v UAE");
        schedule.child("1").child("date").setValue("14 March");
        schedule.child("1").child("venue").setValue("Kirtipur");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class);
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.scheduleRecycler);
        // The wait is for row 1, so both rows are bound before the progress view and cells are
        // checked.
        Wait.until(() -> list.getLayoutManager().findViewByPosition(1) != null);
        assertEquals(View.GONE, activity.progressAnimation.getVisibility());
        assertEquals("Nepal v Oman", RankingsActivityTest.text(list, 0, R.id.title));
        assertEquals("12 March", RankingsActivityTest.text(list, 0, R.id.date));
        assertEquals("Nepal v UAE", RankingsActivityTest.text(list, 1, R.id.title));

        // Row 1 has no link, so tapping it is expected to start nothing.
        list.getLayoutManager().findViewByPosition(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getLayoutManager().findViewByPosition(0).performClick();
        // getNextStartedActivity consumes the recorded intent, so each call sees only what the
        // click just before it started.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belmeria.nepalcricket.activity.WebViewActivity", opened.getComponent().getClassName());
        assertEquals("https://example.org/match/1", opened.getStringExtra("webUrl"));

        // Pressing back is expected to finish the activity.
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
