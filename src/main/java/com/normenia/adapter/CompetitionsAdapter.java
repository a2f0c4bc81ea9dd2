/*
 * Binds competitions to two-line RecyclerView rows: the name goes on the first line, and the
 * formatted date, venue and description go on the second. Rows use the platform's
 * simple_list_item_2 layout, whose text1 and text2 views each ViewHolder looks up once when its
 * row is created.
 */
package com.normenia.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normenia.data.CompetitionsResponse;
import com.normenia.global.MyFunctions;

import java.util.List;

/**
 * RecyclerView rows for competitions: the name, then its date, venue and description.
 */
public class CompetitionsAdapter extends RecyclerView.Adapter<CompetitionsAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, so the row count and contents follow this list; a change to
     * it shows only after the adapter is notified.
     */
    List<CompetitionsResponse.Parameter> competitionsArray;
    FragmentActivity activity;

    public CompetitionsAdapter(FragmentActivity activity, List<CompetitionsResponse.Parameter> array) {
        this.activity = activity;
        this.competitionsArray = array;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CompetitionsResponse.Parameter params = competitionsArray.get(position);
        holder.tvName.setText(params.getCompetitionName());
        // myDateFormatter turns a yyyy-MM-dd date into "dd MMM yyyy" and leaves text it can't
        // parse as it is; a null venue or description shows as the word "null" through string
        // concatenation.
        holder.tvDetails.setText(MyFunctions.myDateFormatter(params.getCompetitionDate()) + ", " + params.getVenue()
                + "\n" + params.getDescription());
    }

    @Override
    public int getItemCount() {
        return competitionsArray.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(android.R.id.text1);
            tvDetails = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
