/*
 * Shows a level leaderboard. initData binds the views, builds one reusable profile dialog,
 * configures a pull-to-refresh list, shows the user's own rank and avatar, and requests page 0
 * behind a loading overlay. loadRank's callback treats the returned code as the next page to
 * request, with -1 meaning no more pages, and either replaces or appends rankList before handing
 * it to the adapter. Clicking a list row or one of three top buttons fetches that member's other
 * games, and ViewHolder.bindDialog fills and shows the dialog. Two boolean flags drop any new
 * request while one of the same kind is still in flight.
 */
package com.tortenex.gamecenter.view.level;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.LevelRankBean;
import com.tortenex.gamecenter.bean.OtherGamesBean;
import com.tortenex.gamecenter.util.IndexedLookup;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.level.adapter.LevelRankAdapter;
import com.tortenex.gamecenter.view.level.adapter.LevelRankDialogAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class LevelRankActivity extends CommonToolbarActivity implements View.OnClickListener, XRecyclerView.LoadingListener {


    /*-----------------------------对外方法-----------------------------*/
    public static Intent newIntent(Context context){
        return new Intent(context, LevelRankActivity.class);
    }


    /*-----------------------------view-----------------------------*/
    @Bind(R.id.xrv_level_rank)
    XRecyclerView xrvLevelRank;
    @Bind(R.id.layout_content)
    RelativeLayout layoutContent;
    @Bind(R.id.user_icon_image_view)
    RoundedImageView userIconImageView;
    @Bind(R.id.tv_my_rank)
    TextView tvMyRank;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.layout_mine)
    LinearLayout layoutMine;

    /**
     * Overlays the loading and error states on layoutContent; hidden after the first successful
     * response.
     */
    private LoadPageController stateLayout;
    private LevelRankAdapter rankAdapter;
    /**
     * Created once in initDialog and reused for every member; onDestroy calls isShowing on it, so
     * it relies on initData having run.
     */
    private Dialog rankDialog;

    private ViewHolder dialogHolder;


    /*-----------------------------初始化-----------------------------*/

    @Override
    protected void initDialogs() {
        showElevation = false;
    }

    @Override
    protected void initData() {

        // Binding must come first, because every @Bind field and the layout_mine click are used in
        // the lines below.
        ButterKnife.bind(this);

        /*初始化dialog*/
        initDialog();

        // The activity is passed as both arguments; onClick below handles ids such as tv_button_1
        // that are not bound in this activity's layout.
        rankAdapter = new LevelRankAdapter(this, this);
        xrvLevelRank.setPullRefreshEnabled(true);
        // Load-more stays off until a successful response returns a page code other than -1.
        xrvLevelRank.setLoadingMoreEnabled(false);
        xrvLevelRank.setLoadingListener(this);
        xrvLevelRank.setLayoutManager(new LinearLayoutManager(this));
        xrvLevelRank.setAdapter(rankAdapter);

        // A sort_id of 0 shows the no-rank message instead of a rank such as "排行：0"; any other
        // value is shown after the rank label.
        if(App.getLevelInfo().getSort_id() == 0){
            tvMyRank.setText("小学生没有排名");
        }else {
            tvMyRank.setText("排行："+App.getLevelInfo().getSort_id());
        }


        // Glide is only called while the activity is active; memory and disk caching are skipped,
        // so the avatar is fetched fresh on each load.
        if (active) {
            Glide.with(this)
                    .load(App.getUserInfo().getAvatar())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(userIconImageView);
        }

        // The overlay stays up until loadRank's first callback, which either hides it or switches
        // it to the error state.
        stateLayout = new LoadPageController(layoutContent);
        stateLayout.showLoading();
        loadRank(0,0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_rank;
    }

    /*-----------------------------生命周期方法-----------------------------*/

    @Override
    protected void onDestroy() {
        if (rankDialog.isShowing()) {
            rankDialog.dismiss();
        }
        super.onDestroy();
    }


    /*-----------------------------其他方法-----------------------------*/

    private int currentPage = 0;
    /**
     * Each flag is set before its request and cleared in both callbacks, so calls arriving in
     * between are dropped silently.
     */
    private boolean loadingRank = false;
    private boolean loadingOtherGames = false;
    /**
     * One list instance is kept for the whole screen; refresh clears it and load-more appends to
     * it.
     */
    private List<LevelRankBean.ListBean> rankList = new ArrayList<>();
    /**
     * 加载等级排行
     *
     * @param page     index
     * @param loadType 0表示刷新,1表示加载更多
     */
    private void loadRank(int page, final int loadType) {
        // A call made while a rank request is in flight is ignored, including a pull-to-refresh
        // during load-more.
        if (!loadingRank) {
            loadingRank = true;
            NetService.getInstance(this).getLevelRank(page, new ResponseCallBack<LevelRankBean>() {
                @Override
                public void onSuccess(int code, LevelRankBean bean) {
                    loadingRank = false;

                    stateLayout.hide();

                    // The response code is reused as the next page index. For example, code 2
                    // makes the next onLoadMore request page 2, while -1 turns load-more off.
                    currentPage = code;
                    if (-1 == currentPage) {
                        xrvLevelRank.setLoadingMoreEnabled(false);
                    } else {
                        xrvLevelRank.setLoadingMoreEnabled(true);
                    }

                    // Type 0 replaces the list and type 1 appends. For example, a refresh that
                    // returns 20 entries leaves exactly 20, and a following load-more with 20 more
                    // leaves 40.
                    if (loadType == 0) {
                        rankList.clear();
                    }
                    rankList.addAll(bean.getList());
                    rankAdapter.setItems(rankList);

                    // Ends whichever indicator matches the request type, so the list's refresh or
                    // load-more spinner stops.
                    if (loadType == 0) {
                        xrvLevelRank.refreshComplete();
                    } else {
                        xrvLevelRank.loadMoreComplete();
                    }
                }

                @Override
                public void onError(int code, String msg, Throwable e) {
                    loadingRank = false;

                    ToastHelper.showToast(LevelRankActivity.this, msg);

                    // The retry ignores the failed load type and always reloads page 0 as a
                    // refresh behind the loading overlay.
                    stateLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stateLayout.showLoading();
                            loadRank(0, 0);
                        }
                    });

                    // The indicator is still ended on failure; otherwise the list would keep its
                    // spinner after the error.
                    if (loadType == 0) {
                        xrvLevelRank.refreshComplete();
                    } else {
                        xrvLevelRank.loadMoreComplete();
                    }
                }

                @Override
                public boolean isActive() {
                    return active;
                }
            });
        }
    }


    @OnClick(R.id.layout_mine)
    public void onViewClicked() {
        // Toggles the header between the rank text and the arrow icon, so exactly one of the two
        // is visible after each tap.
        if(tvMyRank.getVisibility() == View.VISIBLE){
            tvMyRank.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
        }else {
            tvMyRank.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
        }
    }

    /*下拉刷新*/
    @Override
    public void onRefresh() {
        // Disabled here so no load-more can start against the old page; onSuccess turns it back on
        // only when the returned code is not -1.
        xrvLevelRank.setLoadingMoreEnabled(false);
        loadRank(0,0);
    }

    /*加载更多*/
    @Override
    public void onLoadMore() {
        // Uses the page code stored by the last successful response.
        loadRank(currentPage,1);
    }

    private void loadOtherGames(final LevelRankBean.ListBean rankBean){
        // A click made while a profile fetch is running is ignored; on error the flag is cleared
        // and no dialog is shown.
        if(!loadingOtherGames){
            loadingOtherGames = true;
            NetService.getInstance(this).getOtherGames(rankBean.getMember_id(), new ResponseCallBack<OtherGamesBean>() {
                @Override
                public void onSuccess(int code, OtherGamesBean otherGames) {

                    loadingOtherGames = false;

                    // The dialog only opens on success, filled from the clicked entry and the
                    // fetched games.
                    dialogHolder.bindDialog(rankBean,otherGames);

                }

                @Override
                public void onError(int code, String msg, Throwable e) {
                    loadingOtherGames = false;
                }

                @Override
                public boolean isActive() {
                    return active;
                }
            });
        }
    }


    /*-----------------------------按钮回调-----------------------------*/
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_content:
                // A row's tag t selects rankList entry t+2; for example, tag 1 opens entry 3. The
                // three buttons below map to entries 0, 1 and 2.
                int index = (Integer) v.getTag();
                loadOtherGames(rankList.get(index+2));
                break;
            case R.id.tv_button_1:
                loadOtherGames(rankList.get(0));
                break;
            case R.id.tv_button_2:
                loadOtherGames(rankList.get(1));
                break;
            case R.id.tv_button_3:
                loadOtherGames(rankList.get(2));
                break;
            default:
                break;
        }
    }

    /*-----------------------------内部类-----------------------------*/

    private void initDialog(){
        // The window background is set to transparent, so only the inflated layout is drawn.
        rankDialog = new Dialog(this, R.style.GiftDialogStyle);
        rankDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));

        // Inflated with no parent and attachToRoot false, because setContentView below attaches it
        // to the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_level_rank_dialog, null, false);
        dialogHolder = new ViewHolder(view);
        dialogHolder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rankDialog.dismiss();
            }
        });


        rankDialog.setContentView(view);
    }
    /**
     * Holds the dialog's views and its horizontal games list; it is built once in initDialog and
     * refilled by bindDialog for each member.
     */
    class ViewHolder {
        @Bind(R.id.riv_icon)
        RoundedImageView rivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_level)
        ImageView ivLevel;
        @Bind(R.id.tv_level)
        TextView tvLevel;
        @Bind(R.id.tv_sort)
        TextView tvSort;
        @Bind(R.id.tv_qiguoid)
        TextView tvQiguoid;
        @Bind(R.id.tv_bottom)
        TextView tvBottom;
        @Bind(R.id.rv_level_rank_dialog)
        RecyclerView rvLevelRankDialog;
        @Bind(R.id.iv_close)
        ImageView ivClose;

        private LevelRankDialogAdapter dialogAdapter;

        /**
         * Views must be bound before the recycler is configured; the adapter is kept so bindDialog
         * can swap its items.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            rvLevelRankDialog.setLayoutManager(new LinearLayoutManager(LevelRankActivity.this,LinearLayoutManager.HORIZONTAL,false));
            dialogAdapter = new LevelRankDialogAdapter(LevelRankActivity.this);
            rvLevelRankDialog.setAdapter(dialogAdapter);
        }

        void bindDialog(LevelRankBean.ListBean list, OtherGamesBean bean){
            // Images are only requested while the activity is active, but the text fields and the
            // dialog are updated either way.
            if(active){
                Glide.with(LevelRankActivity.this)
                        .load(list.getAvatar())
                        .asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(rivIcon);

                Glide.with(LevelRankActivity.this)
                        .load(IndexedLookup.getId(list.getLevel_id()))
                        .asBitmap()
                        .into(ivLevel);
            }

            tvName.setText(list.getUsernick());
            tvLevel.setText(IndexedLookup.getName(list.getLevel_id()));
            // The entry's id string is shown as the rank; "0" gives the no-rank message, matching
            // the sort_id check in initData.
            if(TextUtils.equals("0",list.getId())){
                tvSort.setText("小学生没有排名");
            }else {
                tvSort.setText("排行："+list.getId());
            }
            tvQiguoid.setText("ID:"+list.getMember_id());

            // The previous member's games are replaced, because the same adapter serves every
            // dialog opening.
            dialogAdapter.setItems(bean.getGames());

            // Shown last, after every field is filled; the dialog is reused, so each call
            // overwrites the previous member's data.
            rankDialog.show();
        }
    }
}
