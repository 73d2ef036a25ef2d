/*
 * An activity that shows a list of DescInfoItemBeen records with total and valid counts. onCreate
 * inflates the layout, binds the views, then init wires the adapter to mDatas and asks a
 * DescInfoPresent for the data. The presenter calls showDescInfo on the main thread with the
 * parsed result, which refills mDatas in place and updates the two count labels.
 */
package com.evritro.xlz.qxz.desc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.evritro.xlz.R;
import com.evritro.xlz.base.BaseActivity;
import com.evritro.xlz.entity.been.DescInfoItemBeen;
import com.evritro.xlz.entity.request.BaseRequest;
import com.evritro.xlz.entity.result.DescInfoResult;
import com.evritro.xlz.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class DescInfoActivity extends BaseActivity implements IDescInfoView {

    TextView mtvTitle;
    TextView mtvTotalDescCount;
    TextView mtvValidDescCount;
    RecyclerView mRecy;


    /**
     * The same list instance is handed to mAdapter. It must be changed in place and never
     * replaced, or the adapter would keep showing the old list.
     */
    List<DescInfoItemBeen> mDatas;
    DescInfoRecordAdapter mAdapter;
    DescInfoPresent mPresent;

    public static void start(Context context) {
        Intent starter = new Intent(context, DescInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc_info);
        // Must run before init, which uses mtvTitle and mRecy.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mtvTitle.setText("徒弟详情");
        mDatas = new ArrayList<>();
        mAdapter = new DescInfoRecordAdapter(this, mDatas);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdapter);
        mPresent = new DescInfoPresent();
        // attachView has to come first: getDescInfo immediately calls getView().showLoadingView().
        mPresent.attachView(this);
        // The request body is a new BaseRequest serialized to JSON. The presenter parses it back
        // into a map of string fields.
        mPresent.getDescInfo(JSON.toJSONString(new BaseRequest()));
    }

    /**
     * Wired by the view binding to the iv_back click.
     */
    void back() {
        finish();
    }

    @Override
    public void showDescInfo(DescInfoResult result) {
        // When checkCode fails, nothing changes and the list and counts keep their previous
        // contents.
        if (ResultUtil.checkCode(this, result)) {
            mDatas.clear();
            List<DescInfoItemBeen> items = result.getData().getItems();
            // Null items leaves the list empty after the clear, while the counts below are still
            // updated.
            if (items != null)
                mDatas.addAll(items);
            mAdapter.notifyDataSetChanged();
            // Concatenating with "" gives setText a String. Passing an int directly would be read
            // as a string resource id.
            mtvTotalDescCount.setText("" + result.getData().getTotalDesc());
            mtvValidDescCount.setText("" + result.getData().getValidDesc());
        }
    }
}
