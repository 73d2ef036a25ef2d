/*
 * Binds each string of the given list to one row of the platform's single-line list layout.
 */
package com.evritro.xlz.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A list of plain texts, such as the notices and the share texts.
 */
public class TextItemAdapter extends RecyclerView.Adapter<TextItemAdapter.Holder> {
    /**
     * This is the caller's list itself, not a copy; it must be non-null, and later changes appear
     * only after a notify call.
     */
    private List<String> mDatas;

    public TextItemAdapter(List<String> datas) {
        mDatas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, which onBindViewHolder relies on when it
        // casts itemView.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
