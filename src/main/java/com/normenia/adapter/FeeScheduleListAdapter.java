/*
 * Lists payment schedule entries, each with a title, a payable date, an amount and a coloured
 * status. getView fills the adapter-wide holder field for the row it binds. For an overdue status
 * it then calls blinkText, which animates holder.tvStatus. blinkText therefore acts on whatever
 * row getView bound last, and it must run after holder is set for that row. Items are read from
 * feesList, the list passed to the constructor.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.normenia.data.PaymentScheduleResponse;
import com.garladex.futuristicschools.R;

import java.util.ArrayList;
import java.util.List;

public class FeeScheduleListAdapter extends ArrayAdapter<PaymentScheduleResponse.ParametersEntity> {

    Context activity;


    List<PaymentScheduleResponse.ParametersEntity> feesList = new ArrayList<>();
    /**
     * This is a field rather than a local, because it is set on each getView and read by
     * blinkText.
     */
    ViewHolder holder;


    public FeeScheduleListAdapter(Context activity, List<PaymentScheduleResponse.ParametersEntity> array) {
        super(activity, 0, array);
        this.activity = activity;
        this.feesList = array;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    R.layout.single_row_fee_schedule, parent, false);

           // The constructor ignores its view argument; the four text views are looked up just
           // below.
           holder = new ViewHolder(convertView);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvPayable = (TextView) convertView.findViewById(R.id.tvPayable);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tvAmount);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        final PaymentScheduleResponse.ParametersEntity params = feesList.get(position);
        // A null title skips setText and leaves the view's existing text in place.
        if (params.getPaymentScheduleTitle()!=null) {
            holder.tvTitle.setText(params.getPaymentScheduleTitle());
        }


        // Null or empty status keeps the previous colour. "Overdue" and "paid" match in any case;
        // "duedate" must appear exactly as written. Anything else is black. Only an overdue row
        // blinks, so a reused row's blinking stops first.
        holder.tvStatus.clearAnimation();
        if(params.getStatus()!=null && !params.getStatus().equals(""))
        {
            if(params.getStatus().equalsIgnoreCase("Overdue"))
            {
                holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.red));
                blinkText();

            }
            else if(params.getStatus().contains("duedate"))
            {
                holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.blue));
            }
            else if(params.getStatus().equalsIgnoreCase("paid"))
            {
                holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.green));
            }
            else {
                holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.black));
            }
        }
        // This runs for every status, including null or empty ones, after the colour step.
        holder.tvStatus.setText(params.getStatus());




        // The amount follows the currency string from resources and a space, so an amount of
        // "1500" becomes that string, a space, then "1500".
        holder.tvAmount.setText(activity.getResources().getString(R.string.Rs)+" "+params.getAmount());
        holder.tvPayable.setText(params.getDate());




        return convertView;

    }


    /**
     * Plain field holder; getView assigns all four views right after constructing it.
     */
    public class ViewHolder {
        TextView tvTitle, tvPayable, tvAmount, tvStatus;

        public ViewHolder(View itemView) {

        }
    }

    /**
     * Fades from fully transparent to fully opaque over 500 ms after a 30 ms start offset, then
     * reverses and repeats without end. The status therefore pulses until clearAnimation is called
     * on it in a later bind.
     */
    public void blinkText(){
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setStartOffset(30);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);

        holder.tvStatus.startAnimation(anim);
    }


}
