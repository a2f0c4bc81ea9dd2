/*
 * Checks the student's competitions list and its empty case, and the inbox with its category icons
 * and per-category messages. Rows of a RecyclerView are read through row, which binds one position
 * outside the screen. ListView rows come straight from their adapter.
 */
package com.normenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garladex.futuristicschools.R;
import com.normenia.global.MyFunctions;
import com.normenia.main.Inbox;
import com.normenia.student.Competititons;

import org.junit.Test;

public class CompetitionsInboxTest extends School {

    /** The text of a RecyclerView row, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    static String row(RecyclerView list, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Makes a fresh holder under a throwaway parent, so a row can be read whether or not the
        // RecyclerView has laid it out. View type 0 is used for every position.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(list.getContext()), 0);
        adapter.onBindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void competitionsOfTheStudentsYearAreListed() throws Exception {
        asStudent();
        FragmentActivity activity = openSecondActivity();
        activity.findViewById(R.id.btCopmpetiton).performClick();
        idle();
        RecyclerView list = (RecyclerView) shown(activity).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Maths Olympiad", row(list, 0, android.R.id.text1));
        // text2 joins the formatted date and the venue, then the description after a line break.
        assertEquals("15 Jan 2027, Main hall\nWritten round for classes 8.", row(list, 0, android.R.id.text2));
    }

    @Test
    public void noCompetitionsSaysSo() throws Exception {
        asStudent();
        // Switching the stored AcademicId to 2020 is what leaves this list empty.
        MyFunctions.setSharedPrefs(context(), "AcademicId", "2020");
        Competititons competitions = open(openSecondActivity(), new Competititons());
        TextView empty = (TextView) competitions.getView().findViewById(R.id.tvEmpty);
        waitFor(() -> visible(empty));
        assertEquals("Competitions not available", empty.getText().toString());
    }

    @Test
    public void inboxRowsShowTheirCategoryIconAndOpenTheCategorysMessages() throws Exception {
        asStudent();
        FragmentActivity activity = openSecondActivity();
        activity.findViewById(R.id.btInbox).performClick();
        idle();
        Inbox inbox = (Inbox) shown(activity);
        ListView list = (ListView) inbox.getView().findViewById(R.id.lvItems);
        // Rows 0 and 3 share the greetings icon, so icons follow each row's category rather than
        // its position.
        waitFor(() -> list.getCount() == 6);
        int[] icons = {R.drawable.greetings, R.drawable.others, R.drawable.chat, R.drawable.greetings,
                R.drawable.discipline, R.drawable.achievement};
        for (int i = 0; i < icons.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            ImageView icon = (ImageView) row.findViewById(R.id.ivImage);
            // getCreatedFromResId tells which drawable resource the icon was made from; the
            // drawables themselves are not compared.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals("Season's greetings from the school.", FeesTest.text(list.getAdapter().getView(0, null, list), R.id.tvMessage));

        // Row 0 is a greetings row. A null view is enough for the list's click handler to open
        // that category's messages.
        list.performItemClick(null, 0, 0);
        idle();
        RecyclerView messages = (RecyclerView) shown(activity).getView().findViewById(R.id.recyclerView);
        waitFor(() -> messages.getAdapter() != null);
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals("Happy birthday, Asha!", row(messages, 1, R.id.tvMessage));
        assertEquals("05 Dec 2026", row(messages, 1, R.id.tvMessagedAt));
        // The request must name the tapped row's category.
        assertTrue(requests().contains("category=Greetings"));
    }
}
