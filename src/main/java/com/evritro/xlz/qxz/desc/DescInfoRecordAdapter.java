/*
 * Fills RecyclerView rows from a list of DescInfoItemBeen records, inflating item_desc_info for
 * each row and setting its nick, time and a fixed label chosen by the record's valid flag.
 */
package com.evritro.xlz.qxz.desc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.xlz.R;
import com.evritro.xlz.entity.been.DescInfoItemBeen;

import java.util.List;

/**
 * One row per apprentice: name, time, and whether it counts as valid.
 */
public class DescInfoRecordAdapter extends RecyclerView.Adapter<DescInfoRecordAdapter.Holder> {
    private Context mContext;
    /**
     * Held by reference; getItemCount reads its size on every call, so the caller must notify this
     * adapter after changing the list.
     */
    private List<DescInfoItemBeen> mDatas;

    public DescInfoRecordAdapter(Context context, List<DescInfoItemBeen> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_desc_info, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DescInfoItemBeen item = mDatas.get(position);
        holder.mtvNick.setText(item.getNick());
        holder.mtvTime.setText(item.getTime());
        // The label text is one of two fixed strings picked by isValid; nothing in the record
        // supplies it.
        holder.mtvValid.setText(item.isValid() ? "有效" : "未生效");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView mtvNick;
        TextView mtvTime;
        TextView mtvValid;

        Holder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder, so rebinding a recycled row only sets
            // text.
            mtvNick = itemView.findViewById(R.id.tv_nick);
            mtvTime = itemView.findViewById(R.id.tv_time);
            mtvValid = itemView.findViewById(R.id.tv_valid);
        }
    }
}
