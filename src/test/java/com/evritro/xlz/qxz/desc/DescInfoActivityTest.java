/*
 * Opens DescInfoActivity against the stub server in three states: its default three apprentices,
 * an emptied list, and a base url under which every api request gets a 404. The tests read the
 * activity's count fields and RecyclerView directly. They wait on the total count text before
 * asserting.
 */
package com.evritro.xlz.qxz.desc;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evritro.xlz.AppTestBase;
import com.evritro.xlz.MainActivity;
import com.evritro.xlz.R;
import com.evritro.xlz.base.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class DescInfoActivityTest extends AppTestBase {

    @Test
    public void showsTheStubsApprentices() {
        MainActivity main = launch();
        click(main.findViewById(R.id.lay_desc_info));
        final DescInfoActivity activity = follow(main, DescInfoActivity.class);
        // Of the stub's three apprentices, two are marked valid, hence totals of 3 and 2.
        await(() -> activity.mtvTotalDescCount.getText().toString().equals("3"));
        assertEquals("2", activity.mtvValidDescCount.getText().toString());
        RecyclerView list = activity.mRecy;
        assertEquals(3, list.getAdapter().getItemCount());
        // Row views are read only after idling. The first row is the stub's first apprentice and
        // the third is its one invalid apprentice.
        idle();
        assertEquals("阿明", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("未生效", ((TextView) list.getChildAt(2).findViewById(R.id.tv_valid)).getText().toString());
    }

    @Test
    public void withoutApprenticesTheCountsAreZero() {
        stub.apprentices.clear();
        final DescInfoActivity activity = open(DescInfoActivity.class, null);
        await(() -> activity.mtvTotalDescCount.getText().toString().equals("0"));
        assertEquals("0", activity.mtvValidDescCount.getText().toString());
        assertEquals(0, activity.mRecy.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRequestShowsTheErrorAndKeepsTheCounts() {
        // The stub's answer switch matches whole paths only, so this extra prefix makes it return
        // 404 for every api request.
        Constant.Base_Url = stub.url() + "missing/";
        final DescInfoActivity activity = open(DescInfoActivity.class, null);
        await(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The total stays empty rather than showing 0, so a failed load leaves the counts as they
        // were.
        assertEquals("", activity.mtvTotalDescCount.getText().toString());
    }
}
