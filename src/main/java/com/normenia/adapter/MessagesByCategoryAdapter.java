/*
 * RecyclerView adapter that lists the messages of one category, each with its text and a date
 * formatted by MyFunctions.myDateFormatter. Each holder looks up its two views once in its
 * constructor. onBindViewHolder then fills them from messagesArray, whose size is the item count.
 */
package com.normenia.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normenia.data.MessagesByCategoryResponse;
import com.normenia.global.MyFunctions;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;
import java.util.List;

public class MessagesByCategoryAdapter  extends RecyclerView.Adapter<MessagesByCategoryAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list itself. The list's size at each
     * getItemCount call therefore decides how many rows exist.
     */
    List<MessagesByCategoryResponse.Parameter> messagesArray = new ArrayList<>();
    FragmentActivity activity;
    public MessagesByCategoryAdapter(FragmentActivity activity, List<MessagesByCategoryResponse.Parameter> array) {
        this.activity = activity;
        this.messagesArray = array;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adap_category_messages, parent, false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry is skipped, so the holder keeps whatever text it showed last.
        if(messagesArray.get(position)!=null)
        {
            MessagesByCategoryResponse.Parameter params = messagesArray.get(position);
            holder.tvMessage.setText(params.getMessage());
            holder.tvMessagedAt.setText(MyFunctions.myDateFormatter(params.getDate()));
        }
    }

    @Override
    public int getItemCount() {
        return messagesArray.size();
    }

    /**
     * Looks up the two text views once per inflated view; binding only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMessage,tvMessagedAt;
        public ViewHolder(View itemView) {
            super(itemView);
            tvMessage=(TextView)itemView.findViewById(R.id.tvMessage);
            tvMessagedAt=(TextView)itemView.findViewById(R.id.tvMessagedAt);
        }
    }

}
