/*
 * Drives the task screens through Robolectric against a stub ApiServer. Before each test a user
 * with uid 10001 is set on App, and after each test the user is cleared and the server is stopped.
 * Tests reach the task list in one of two ways: through the Mine tab's reward dialog and
 * daily-task entry, or by launching TaskActivity directly. They find a row's button with button(),
 * click it through tap(), and check texts, toasts, the next started activity and how many times
 * count() saw a request path. Per-test server.put or server.remove calls replace or drop one stub
 * reply to reach the refusal and failure paths.
 */
package com.tortenex.gamecenter.view.level;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.Screens;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.LoginEvent;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.user.UserActivity;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily and first-time tasks, their rewards (RewardDialog) and the games of a download task. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    /**
     * A fresh stub server for each test; its requests() list is what count() reads.
     */
    private ApiServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        UserEntity user = new UserEntity();
        user.setUid("10001");
        user.setUsernick("小明");
        // setInitialized(true) plus updateUser gives the app a current user, and logOut reverses
        // both so no user carries into the next test.
        App.setInitialized(true);
        App.updateUser(user);
    }

    @After
    public void logOut() {
        App.setInitialized(false);
        App.updateUser(null);
        server.stop();
    }

    /** The task button of the row showing {@code name}, in whichever task list holds it. */
    private static TextView button(Activity activity, String name) {
        // Gathers every RecyclerView under the task pager, because a task row can sit in any of
        // its pages.
        List<RecyclerView> lists = new ArrayList<>();
        collect(activity.findViewById(R.id.task_vp), lists);
        for (RecyclerView rv : lists) {
            // Each list is measured and laid out at 1080 by 3000 px before its children are read,
            // so the adapter has created rows to search; only rows that fit in that height are
            // found.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 3000);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                // A prefix match, so callers may pass just the start of a row's task name.
                if (((TextView) row.findViewById(R.id.task_name)).getText().toString().startsWith(name)) {
                    return (TextView) row.findViewById(R.id.active_btn);
                }
            }
        }
        // Reached only when no laid-out row in any list starts with the name.
        throw new AssertionError("no task " + name);
    }

    /**
     * Depth-first walk that stops at a RecyclerView, so lists nested inside one are not collected
     * separately.
     */
    private static void collect(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView) out.add((RecyclerView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void tap(View view) throws Exception {
        // Runs the click listener, and the 800 ms settle below lets the click's request and UI
        // update land before the caller asserts.
        view.performClick();
        Screens.settle(800);
    }

    private int count(String path) {
        int n = 0;
        // Exact path match over all recorded requests, so an expected 1 means the click sent
        // exactly one such request.
        for (ApiServer.Request r : server.requests()) if (r.path.equals(path)) n++;
        return n;
    }

    @Test
    public void mineDailyTaskRewardsAndListsTheTaskGames() throws Exception {
        Main2Activity main = LevelTest.mine();
        // the daily-login reward (posted by a login that earned one) leads to the tasks too
        EventBus.getDefault().post(new LoginEvent("5", "2", true));
        // Lets the dialog raised by the posted login event show before the search below.
        Screens.settle(300);
        android.app.Dialog dialog = null;
        // Keeps the last dialog still showing whose base context is main, skipping dialogs left
        // from other screens; with no match dialog stays null and the next lines fail.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (((android.content.ContextWrapper) d.getContext()).getBaseContext() == main && d.isShowing()) dialog = d;
        StringBuilder out = new StringBuilder();
        Screens.texts(dialog.getWindow().getDecorView(), out);
        String reward = out.toString();
        // The reward text is the failure message, so a mismatch prints what the dialog showed.
        assertTrue(reward, reward.contains("每天登录达成") && reward.contains("+5成长+2K粉") && reward.contains("查看今日任务"));
        tap(dialog.findViewById(R.id.tv_button));
        // The dialog's button must start TaskActivity from main.
        assertEquals(TaskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Opens the task screen a second way, from the daily-task entry, and follows the started
        // intent.
        Screens.tap(main, R.id.daily_task);
        TaskActivity tasks = Screens.follow(main);
        assertTrue(Screens.texts(tasks).contains("今日已经获得K粉：30/100"));
        assertEquals("做任务", button(tasks, "下载一款游戏").getText().toString());

        // The claim button is read before the tap and checked again afterwards through the same
        // view reference.
        TextView claim = button(tasks, "每日登录");
        assertEquals("领取", claim.getText().toString());
        tap(claim);
        // One getTaskPrize request per claim, after which the button shows its claimed label.
        assertEquals(1, count("user_level_system/getTaskPrize"));
        assertEquals("已领取", claim.getText().toString());

        // An unfinished download task's button leads to the list of games for that task.
        tap(button(tasks, "下载一款游戏"));
        TaskGameListActivity games = Screens.follow(tasks);
        String texts = Screens.texts(games);
        assertTrue(texts, texts.contains("星海远征") && texts.contains("云中仙途"));
    }

    @Test
    public void firstTimeAndLimitedTasksClaimOrLeadToTheProfile() throws Exception {
        // A prize reply with error 0 and a message is a refusal: the message is toasted and the
        // button keeps its claim label.
        server.put("user_level_system/getTaskPrize.json", "{\"error\":0,\"msg\":\"奖励已领取过\"}");
        TaskActivity tasks = Screens.launch(TaskActivity.class);
        tap(button(tasks, "绑定手机"));
        assertEquals("奖励已领取过", LevelTest.toast());
        // button() is called again to read the row as it stands after the tap.
        assertEquals("领取", button(tasks, "绑定手机").getText().toString());

        tap(button(tasks, "限时充值"));
        // The limited top-up task uses doLoginAndPayTask instead of getTaskPrize, and reports
        // success by toast.
        assertEquals(1, count("user_level_system/doLoginAndPayTask"));
        assertEquals("领取成功", LevelTest.toast());

        tap(button(tasks, "上传头像"));
        // The avatar task has no reward to claim; it opens the profile screen.
        assertEquals(UserActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingTasksShowTheRetryState() throws Exception {
        // Without the task-info stub the load fails, and the screen shows its refresh button
        // instead of the lists.
        server.remove("user_level_system/v223_getUserTaskInfo.json");
        TaskActivity tasks = Screens.launch(TaskActivity.class);
        assertTrue(tasks.findViewById(R.id.refresh_btn).isShown());
    }
}
