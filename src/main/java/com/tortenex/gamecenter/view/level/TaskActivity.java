/*
 * Shows the user's task page: a header with avatar, nickname, growth value and K-fan balance, a
 * progress bar of today's K-fans earned against the daily cap, and a two-tab pager of one-time and
 * daily task lists. loadTasks fetches the task data each time the activity resumes and whenever a
 * LevelUpdateEvent is posted on the default EventBus. Each fetch rebuilds the pager adapter but
 * reuses the two fragment instances. The loading flag keeps only one fetch in flight, and the
 * EventBus registration made in initDialogs is undone in onDestroy.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.tablayout.SlidingTabLayout;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.NewTaskBean;
import com.tortenex.gamecenter.bean.event.LevelUpdateEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.k_store.KStoreActivity;
import com.tortenex.gamecenter.view.level.adapter.TaskPagerAdapter;
import com.tortenex.gamecenter.view.level.dialog.RewardDialog;
import com.tortenex.gamecenter.view.level.fragment.DailyTaskFragment;
import com.tortenex.gamecenter.view.level.fragment.SingleTaskFragment;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskActivity extends CommonToolbarActivity {
    /**
     * Replaced with a new TaskPagerAdapter on every successful load.
     */
    public TaskPagerAdapter pagerAdapter;
    @Bind(R.id.user_icon)
    RoundedImageView mUserIcon;
    @Bind(R.id.user_nick)
    TextView mUserNick;
    @Bind(R.id.user_exp)
    TextView mUserExp;
    @Bind(R.id.user_int)
    TextView mUserInt;
    @Bind(R.id.k_int_exchange)
    TextView mKIntExchange;
    @Bind(R.id.k_int_day)
    TextView mKIntDay;
    @Bind(R.id.k_int_pb)
    ProgressBar mKIntPb;
    @Bind(R.id.task_vp)
    ViewPager mTaskVp;
    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    private SingleTaskFragment singleTaskFragment;
    private DailyTaskFragment dailyTaskFragment;

    private boolean loading = false;
    /**
     * Today's earned and maximum K-fan counts, parsed as integers from the last successful
     * response.
     */
    private int gotKfen = 0;
    private int totalKfen = 0;
    private LoadPageController stateHelper;
    private RewardDialog rewardDialog;
    /**
     * Makes the full loading state appear only on the first resume; later resumes refresh without
     * covering the pager.
     */
    private boolean firstLoad = true;
    /**
     * Tab to select, read from the "index" extra. It defaults to 0, the one-time task tab, because
     * buildFragments adds that tab first.
     */
    private int initialIndex = 0;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        return intent;
    }

    public static Intent createIntentWithIndex(Context context, int index) {
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra("index", index);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task;
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
        EventBus.getDefault().register(this);
        // createIntentWithIndex sets this extra; createIntent leaves it out, which gives tab 0.
        initialIndex = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        rewardDialog = new RewardDialog(this, false);
        // stateHelper is built on the pager, the area that loadTasks switches between loading,
        // error and content.
        stateHelper = new LoadPageController(mTaskVp);
        mKIntExchange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(KStoreActivity.newIntent(TaskActivity.this));
            }
        });
    }

    /**
     * Builds the reward line from the nonzero parts only and shows it in rewardDialog with a
     * confirm button. For example, exp "10" with kFans "0" gives "+10成长", and "5" for both gives
     * "+5成长+5K粉". Empty or "0" values are skipped, so two zeros give an empty line.
     */
    public void showReward(String taskName, String exp, String kFans) {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(exp) && !TextUtils.equals("0", exp)) {
            sb.append(String.format("+%1$s成长", exp));
        }
        if (!TextUtils.isEmpty(kFans) && !TextUtils.equals("0", kFans)) {
            sb.append(String.format("+%1$sK粉", kFans));
        }
        rewardDialog.showReward(taskName, sb.toString(), "确认");
    }

    private List<Fragment> buildFragments(NewTaskBean newTaskBean) {
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragments are created once and kept in fields. Later loads only push fresh task lists
        // into the same instances, so each new adapter receives the existing fragments rather than
        // new copies.
        if (singleTaskFragment == null) {
            singleTaskFragment = SingleTaskFragment.newInstance("首次任务");
            singleTaskFragment.setTitle("首次任务");
        }
        singleTaskFragment.setTasks(newTaskBean.getSingle_tasks());
        if (dailyTaskFragment == null) {
            dailyTaskFragment = DailyTaskFragment.newInstance("每日任务");
            dailyTaskFragment.setTitle("每日任务");
        }
        dailyTaskFragment.setTasks(newTaskBean.getDaily_tasks());
        // The order of these adds sets the tab order: index 0 is one-time tasks and index 1 is
        // daily tasks.
        fragmentList.add(singleTaskFragment);
        fragmentList.add(dailyTaskFragment);
        return fragmentList;
    }

    /**
     * Subscriber on the default EventBus; any posted LevelUpdateEvent triggers a reload, which is
     * skipped if a fetch is already running.
     */
    @Subscribe
    public void updateLevel(LevelUpdateEvent levelUpdateEvent) {
        loadTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            stateHelper.showLoading();
            firstLoad = false;
        }
        // Runs on every resume, so returning from another screen such as the K-store shows current
        // task and K-fan data.
        loadTasks();


    }

    private void loadTasks() {
        // Guards against overlapping fetches started from onResume, the event and the retry
        // button.
        if (!loading) {
            loading = true;
            NetService.getInstance(this).getTask(App.getUserInfo().getUid(), new ResponseCallBack<NewTaskBean>() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int status, NewTaskBean data) {
                    loading = false;
                    stateHelper.hide();
                    // The counts arrive as strings and Integer.valueOf parses them; for example
                    // "3" and "20" fill the progress bar to 3 of a maximum of 20.
                    gotKfen = Integer.valueOf(data.getGot_kfen());
                    totalKfen = Integer.valueOf(data.getTotal_kfen());
                    mKIntDay.setText(String.format("今日已经获得K粉：%1$s/%2$s", data.getGot_kfen(), data.getTotal_kfen()));
                    mKIntPb.setMax(Integer.valueOf(data.getTotal_kfen()));
                    mKIntPb.setProgress(Integer.valueOf(data.getGot_kfen()));
                    pagerAdapter = new TaskPagerAdapter(getSupportFragmentManager(), buildFragments(data));
                    // A limit of 4 exceeds the two pages, so both fragments stay alive when
                    // switching tabs.
                    mTaskVp.setOffscreenPageLimit(4);
                    mTaskVp.setAdapter(pagerAdapter);
                    mTabLayout.setViewPager(mTaskVp);
                    // Each successful load re-selects initialIndex, the tab named by the launching
                    // intent.
                    mTaskVp.setCurrentItem(initialIndex);
                    // The avatar loads only while active, with memory and disk caching skipped so
                    // a changed avatar shows on the next load. The header text below comes from
                    // App's user and level info, not from this response.
                    if (active)
                        Glide.with(TaskActivity.this)
                                .load(App.getUserInfo().getAvatar())
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(mUserIcon);
                    mUserNick.setText(App.getUserInfo().getUsernick());
                    mUserExp.setText("当前成长：" + App.getLevelInfo().getGrowth_value());
                    mUserInt.setText("当前K粉：" + App.getLevelInfo().getK_fans());
                }

                @Override
                public void onError(int code, String msg, Throwable tr) {
                    loading = false;
                    ToastHelper.showToast(TaskActivity.this, msg);
                    // Code 1 shows the retry view over the pager; any other error code only hides
                    // the overlay, leaving whatever was shown before.
                    if (1 == code) {
                        stateHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stateHelper.showLoading();
                                loadTasks();
                            }
                        });
                    } else {
                        stateHelper.hide();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a showing reward dialog before the activity is torn down.
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }
        super.onDestroy();
        // Removes the subscription made in initDialogs, so events stop reaching this instance.
        EventBus.getDefault().unregister(this);
    }
}
