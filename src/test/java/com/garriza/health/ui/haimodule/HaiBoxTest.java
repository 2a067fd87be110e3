/*
 * Robolectric test that logs a new user into the HealthServer, seeds the user with two subscribed
 * modules and opens the module screen. It then adds a catalogue module by clicking its switch,
 * drags that module to the first place in edit mode with synthetic touch events, and checks the
 * server's order after two back presses. logIn and serverModules wrap asynchronous SDK calls with
 * TestApp.idleUntil. findCell locates a catalogue cell by its title. touch delivers one motion
 * event at a cell's centre and drains the main looper, so the grid has handled each event before
 * the next one is sent.
 */
package com.garriza.health.ui.haimodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.health.widget.DragGridView;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetListUserModelAck;
import com.garriza.healthSDK.network.model.GetListUserModelArg;
import com.garriza.healthSDK.network.model.GetSubscriptionModelAck;
import com.garriza.healthSDK.network.model.GetSubscriptionModelArg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.HealthServer;

/** The Hai box (HaiModule_MainActivity) subscribes a module and reorders the user's modules. */
@RunWith(RobolectricTestRunner.class)
public class HaiBoxTest {

    /**
     * Registers a new phone with the hashed password "pw" and logs in through LoginManager. The
     * result starts at 0, so the wait ends on any non-zero callback value, and 1 is then required
     * as the success code.
     */
    static void logIn(HealthServer server) throws Exception {
        String phone = TestApp.newPhone();
        server.addUser(phone, TestApp.hash("pw"));
        AtomicInteger result = new AtomicInteger();
        LoginManager.getInstance().login(phone, TestApp.hash("pw"), result::set);
        TestApp.idleUntil(() -> result.get() != 0);
        assertEquals(1, result.get());
    }

    /** The user's module ids on the server, in their order. */
    static List<Integer> serverModules() throws InterruptedException {
        AtomicReference<GetListUserModelAck> reply = new AtomicReference<>();
        // The reply arrives on the atomic reference; the loop keeps only each model id, in the
        // order the server returns them.
        BaseApp.getProxy().getMainProxy().getListUserModel(new GetListUserModelArg(), reply::set);
        TestApp.idleUntil(() -> reply.get() != null);
        List<Integer> ids = new ArrayList<>();
        for (GetListUserModelAck.ListUserModelData m : reply.get().getData()) {
            ids.add(m.getModelId());
        }
        return ids;
    }

    /**
     * Depth-first search over the view tree. It returns the first child that directly holds a
     * title text equal to title and that also contains a switch image. The text.getParent() ==
     * child test rejects an ancestor that only holds such a cell deeper down, so the search
     * recurses into it instead. It returns null when root is not a ViewGroup or when nothing
     * matches.
     */
    static View findCell(View root, String title) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                TextView text = (TextView) child.findViewById(R.id.childgriditem_title_txt);
                if (text != null && title.contentEquals(text.getText()) && child.findViewById(R.id.switch_childgride_img) != null
                        && text.getParent() == child) {
                    return child;
                }
                View found = findCell(child, title);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void touch(DragGridView grid, int action, View cell) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. getLeft and getTop are relative to the parent,
        // and for grid children that parent is the grid, so the point is the cell's centre in the
        // grid's own coordinates.
        MotionEvent ev = MotionEvent.obtain(now, now, action, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f, 0);
        grid.dispatchTouchEvent(ev);
        ev.recycle();
        // Running posted work here lets the grid finish reacting to this event before the caller
        // sends the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void subscribingAModuleAndDraggingItFirstIsSavedOnLeaving() throws Exception {
        HealthServer server = TestApp.server();
        logIn(server);
        GetSubscriptionModelArg start = new GetSubscriptionModelArg();
        // These two subscribed modules become the grid's first two cells. The final assertion
        // expects ids 1 and 2 to follow the new module.
        start.setSubscriptionModelList("1-1,2-2");
        TestApp.<GetSubscriptionModelAck>await(cb -> BaseApp.getService().getApi().getSubscriptionModel(start, cb));

        // A plain activity is built only so it can start the module screen with an Intent;
        // TestApp.nextScreen returns the activity that was started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        from.startActivity(new Intent(from, HaiModule_MainActivity.class));
        HaiModule_MainActivity hai = (HaiModule_MainActivity) TestApp.nextScreen();
        DragGridView mine = hai.add_module_gridview;
        // Waits both for the user's two cells and for the catalogue cell titled "Calorie counter",
        // because the next step clicks that cell's switch.
        TestApp.idleUntil(() -> mine.getChildCount() == 2 && findCell(hai.getWindow().getDecorView(), "Calorie counter") != null);
        assertEquals(2, mine.getChildCount());

        // Module 5 of the catalogue is added to the user's grid.
        findCell(hai.getWindow().getDecorView(), "Calorie counter").findViewById(R.id.switch_childgride_img).performClick();
        // The added module is appended at index 2, after the two seeded ones, as the title check
        // on the third child shows.
        TestApp.idleUntil(() -> mine.getChildCount() == 3);
        assertEquals("Calorie counter", ((TextView) mine.getChildAt(2).findViewById(R.id.item_text)).getText().toString());

        // In edit mode the new module is dragged to the first place.
        assertTrue(hai.findViewById(R.id.HaiModule_MainActivity_edit).performClick());
        TestApp.idleUntil(() -> mine.getChildCount() == 3);
        // Pressing on the third cell and then advancing the clock 100 ms past the long-press
        // timeout starts the drag. Moving over the second cell and then the first, and releasing
        // on the first, drops the new module at index 0.
        touch(mine, MotionEvent.ACTION_DOWN, mine.getChildAt(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(mine, MotionEvent.ACTION_MOVE, mine.getChildAt(1));
        touch(mine, MotionEvent.ACTION_MOVE, mine.getChildAt(0));
        touch(mine, MotionEvent.ACTION_UP, mine.getChildAt(0));

        // The first back leaves edit mode, the second saves and closes.
        hai.onBackPressed();
        hai.onBackPressed();
        assertTrue(hai.isFinishing());
        // The save can only be seen after the screen has closed, so the test waits for the
        // "com.garriza.health.modelChange" broadcast. It then expects [5, 1, 2]: the new module
        // first and the seeded two in their old order.
        TestApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.garriza.health.modelChange".equals(i.getAction())));
        assertEquals(Arrays.asList(5, 1, 2), serverModules());
    }
}
