package com.evritro.xlz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evritro.xlz.base.Constant;
import com.evritro.xlz.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets its own stub server on a free port, and the app is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer stub;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startStub() throws Exception {
        stub = new StubServer(0).start();
        Constant.Base_Url = stub.url();
    }

    @After
    public void stopStub() {
        // Destroyed activities leave the shared EventBus, so the next test does not reach them.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        stub.stop();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The launcher, once the me screen shows the stub's user and the config is read. */
    protected MainActivity launch() {
        final MainActivity main = open(MainActivity.class, null);
        // The staff page is the last config key read, and it names this test's stub.
        await(() -> main.<TextView>findViewById(R.id.tv_nick).length() > 0
                && String.valueOf(Constant.STAFF_SERVICE_URL).startsWith(stub.url()));
        return main;
    }

    /** Opens the screen that the last tap on from started. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
        return open(type, intent);
    }

    /** Brings a screen back to the front, as closing the one above it does. */
    protected void returnTo(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) controller.pause().stop().restart().start().resume();
        }
    }

    /** Closes a screen, as the user leaving it does. */
    protected void leave(Activity activity) {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (opened.get(i).get() == activity) opened.remove(i).pause().stop().destroy();
        }
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the requests answer until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
