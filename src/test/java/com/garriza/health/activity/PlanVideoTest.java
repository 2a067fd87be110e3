package com.garriza.health.activity;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import com.garriza.health.R;
import com.garriza.health.TestApp;
import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.login.LoginManager;
import com.garriza.healthSDK.network.model.GetPlanDetailAck;
import com.garriza.healthSDK.network.model.GetPlanDetailArg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthServer;
import stubs.server.PlanApi;

/** The plan's exercise videos: the list and the detail of the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class PlanVideoTest {

    @Test
    public void videoListOpensTheChosenVideo() throws Exception {
        HealthServer server = TestApp.server();
        PlanApi.Plan plan = server.plans.addPlan("Core", 30, "squat", "plank", "bridge");
        server.addUser("13900000061", TestApp.hash("pw"));
        AtomicInteger login = new AtomicInteger();
        LoginManager.getInstance().login("13900000061", TestApp.hash("pw"), login::set);
        TestApp.idleUntil(() -> login.get() != 0);
        GetPlanDetailArg arg = new GetPlanDetailArg();
        arg.setPlanId(plan.id);
        GetPlanDetailAck detail = TestApp.await(cb -> BaseApp.getService().getApi().getPlanDetail(arg, cb));

        PlanVideoListActivity.start(RuntimeEnvironment.getApplication(), plan.id, detail.getData().getPlanVideoList());
        PlanVideoListActivity list = (PlanVideoListActivity) TestApp.nextScreen();
        GridView grid = list.findViewById(R.id.gridview);
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);

        PlanVideoDetailActivity video = (PlanVideoDetailActivity) TestApp.nextScreen();
        assertEquals("plank", ((TextView) video.findViewById(R.id.title)).getText().toString());
        assertEquals("2", ((TextView) video.findViewById(R.id.cur)).getText().toString());
        assertEquals("plank description", ((TextView) video.findViewById(R.id.detail)).getText().toString());
    }
}
