/*
 * Tests the me screen that MainActivity shows on launch, against the stub server. It covers the
 * user, count and config texts, where each tap leads, and a red bag that raises the balance only
 * once. It also covers a red-bag failure arriving after the screen is left, and a config that
 * hides the floating icon. Most checks read the intents Robolectric records as started rather than
 * opening the screens. awaitPosted peeks at the main looper's pending messages by reflection, so
 * one test can wait for a callback to be posted before any code runs it.
 */
package com.evritro.xlz.qxz.me;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evritro.xlz.AppTestBase;
import com.evritro.xlz.MainActivity;
import com.evritro.xlz.R;
import com.evritro.xlz.application.MyApplication;
import com.evritro.xlz.qxz.desc.DescDetailFragment;
import com.evritro.xlz.qxz.desc.DescInfoActivity;
import com.evritro.xlz.qxz.withdraw.WithDrawActivity;
import com.evritro.xlz.web.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends AppTestBase {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStubsUserNoticesAndRedBag() {
        MainActivity main = launch();
        assertEquals("赵小乐", text(main, R.id.tv_nick));
        // The stub's balance is 5000 in cents, shown as 50.00.
        assertEquals("50.00", text(main, R.id.tv_balance));
        assertEquals("3", text(main, R.id.tv_total_desc_count));
        assertEquals("2", text(main, R.id.tv_valid_desc_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_bind_phone).getVisibility());
        // The line joins the config's qq.tips text and qq.number value.
        assertEquals("官方QQ群：61234567", text(main, R.id.tv_add_qq));
        // The red-bag title and the floating icon appear only after later answers, so both are
        // awaited instead of asserted at once.
        await(() -> text(main, R.id.tv_activity_sign_title).equals("每日签到红包")
                && main.findViewById(R.id.view_share_activity).getVisibility() == View.VISIBLE);
        // One flipper child per notice; the stub serves two.
        assertEquals(2, ((ViewFlipper) main.findViewById(R.id.view_flipper)).getChildCount());
    }

    @Test
    public void eachHandlerReachesItsScreen() {
        MainActivity main = launch();
        click(main.findViewById(R.id.tv_withdraw));
        Intent withdraw = shadowOf(main).getNextStartedActivity();
        assertEquals(WithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The balance reaches the withdraw screen in cents, as the money extra.
        assertEquals(5000, withdraw.getIntExtra("money", 0));
        click(main.findViewById(R.id.lay_desc_info));
        assertEquals(DescInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The two arrays run in parallel: each view must open WebActivity on the stub page of the
        // same index, for example tv_level on page/level.
        int[] pages = {R.id.tv_level, R.id.lay_input_code, R.id.iv_qxz_me_ad, R.id.lay_teach, R.id.lay_desc_contri,
                R.id.lay_setting, R.id.tv_card_more, R.id.iv_staff_service};
        String[] names = {"level", "invite_code", "banner", "teach", "desc_contri", "setting", "today_earn", "staff"};
        for (int i = 0; i < pages.length; i++) {
            click(main.findViewById(pages[i]));
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(stub.url() + "page/" + names[i], page.getStringExtra("url"));
        }
        click(main.findViewById(R.id.lay_share));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(stub.url() + "page/invite"));
        click(main.findViewById(R.id.lay_add_qq));
        // The QQ entry's intent data ends with the config's qq.key.android value.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("k8Xq2Lr0"));
        // The icon's visibility depends on the float-icon answer, so the test waits before tapping
        // it.
        await(() -> main.findViewById(R.id.view_share_activity).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.iv_share_activity));
        assertEquals(stub.url() + "page/invite", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        click(main.findViewById(R.id.iv_share_activity_close));
        // Closing hides the icon as GONE, taking it out of the layout.
        assertEquals(View.GONE, main.findViewById(R.id.view_share_activity).getVisibility());
        click(main.findViewById(R.id.lay_apprentice));
        // This entry swaps the content fragment instead of starting an activity.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.lay_content) instanceof DescDetailFragment);
    }

    @Test
    public void redBagRaisesTheBalanceOnce() {
        MainActivity main = launch();
        // A non-empty title shows the red-bag list has loaded, so the tap has an entry to receive.
        await(() -> text(main, R.id.tv_activity_sign_title).length() > 0);
        click(main.findViewById(R.id.lay_sign_activity));
        // The stub adds the bag's amount of 88 to 5000, giving 5088, shown as 50.88.
        await(() -> "50.88".equals(text(main, R.id.tv_balance)));
        assertEquals(5088, stub.balance);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.lay_sign_activity));
        // The second tap is refused because the stub marked the bag received. The balance stays
        // 5088 both on the stub and in the user the application holds.
        await(() -> "今天的红包已经领过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5088, stub.balance);
        assertEquals(5088, MyApplication.getInstance().getUserBeen().getBalance());
    }

    /** Waits, without running it, until the main thread's queue holds a task that owner posted. */
    private static void awaitPosted(Class<?> owner) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, so it gives up after about five seconds.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        for (int i = 0; i < 500; i++) {
            synchronized (queue) {
                // Walks the queue's private message list by reflection while holding the queue's
                // own lock, which MessageQueue also takes when enqueuing, so the list cannot
                // change mid-walk.
                for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                    // Inner and lambda classes of owner have names that start with owner's name
                    // and a dollar sign, which is how a task posted from owner is recognised.
                    if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith(owner.getName() + "$")) return;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void redBagFailingAfterLeavingTheScreenIsDropped() throws Exception {
        MainActivity main = launch();
        await(() -> text(main, R.id.tv_activity_sign_title).length() > 0);
        // With the stub stopped, the red-bag request can only fail.
        stub.stop();
        // No idle between the tap and leaving, so the failure can only come back afterwards.
        assertTrue(main.findViewById(R.id.lay_sign_activity).performClick());
        leave(main);
        // Once MePresent has posted its failure callback, idle runs it with the screen already
        // gone; the test passes as long as that does not throw.
        awaitPosted(MePresent.class);
        idle();
    }

    @Test
    public void configWithoutFloatIconLeavesItHidden() {
        stub.config.put("show.float.icon", "false");
        MainActivity main = launch();
        await(() -> text(main, R.id.tv_activity_sign_title).length() > 0);
        // Waiting on the red-bag title first lets the launch answers arrive, so GONE here is not
        // merely the state before loading.
        assertEquals(View.GONE, main.findViewById(R.id.view_share_activity).getVisibility());
        click(main.findViewById(R.id.iv_share_activity));
        // A tap on the hidden icon starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
