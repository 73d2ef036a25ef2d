/*
 * Shows withdraw amounts as a single-choice list: one selected index decides which cell gets the
 * selected colours and state, and a tap moves it, redraws every row and reports the new index to
 * the listener.
 */
package com.evritro.xlz.qxz.withdraw;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.xlz.R;
import com.evritro.xlz.callback.OnItemClickListener;

import java.util.List;

/**
 * The withdraw amounts in yuan; the picked cell is shown selected, the first at the start.
 */
public class WithdrawNumAdapter extends RecyclerView.Adapter<WithdrawNumAdapter.Holder> {
    private Context mContext;
    private List<String> mDatas;
    /**
     * An index into mDatas, not an amount; it starts at 0, and with an empty list it matches no
     * row.
     */
    private int mSelected = 0;
    private OnItemClickListener mListener;

    public WithdrawNumAdapter(Context context, List<String> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_num, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        boolean selected = position == mSelected;
        // The entry is shown as given with a currency suffix appended; it is never parsed.
        holder.mtvNum.setText(mDatas.get(position) + "元");
        holder.mtvNum.setSelected(selected);
        holder.mtvNum.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        holder.mtvNum.setBackgroundColor(Color.parseColor(selected ? "#347ebc" : "#eeeeee"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the click happens, not captured at
                // bind time, because the row may have moved since it was bound.
                mSelected = holder.getAdapterPosition();
                // A full refresh is needed so the previously selected row is also redrawn as
                // unselected.
                notifyDataSetChanged();
                // Only the index is reported, so the caller looks the amount up in its own list.
                if (mListener != null) mListener.onItemClick(mSelected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView mtvNum;

        Holder(View itemView) {
            super(itemView);
            mtvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
