/*
 * Shows the user's games as icons and launches the tapped game's package. The adapter itself is
 * the click listener for every icon. Each MineGameHolder stores itself as the tag of its
 * layout_mine_game container, and onClick walks from the icon to that parent to find the holder
 * and its current position. The games list is kept by reference, so item count and lookups follow
 * the caller's list.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class MineGameOpenAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private BaseDownloadActivity activity;
    private List<GameBean> games;
    private Context context;

    class MineGameHolder extends RecyclerView.ViewHolder {

        private ImageView icon;                 // 游戏图标
        private ViewGroup layout;

        public MineGameHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            layout = (ViewGroup) itemView.findViewById(R.id.layout_mine_game);
            // onClick finds this tag through the icon's direct parent, so iv_icon must stay a
            // direct child of layout_mine_game.
            layout.setTag(this);
        }
    }


    public MineGameOpenAdapter(BaseDownloadActivity activity, List<GameBean> games) {
        this.activity = activity;
        this.games = games;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for RoundedCornerTransformation in onBindViewHolder. A holder is always created
        // before it is bound, so this is set by then.
        context = parent.getContext();
        return new MineGameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_game_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MineGameHolder h = (MineGameHolder) holder;

        GameBean game = games.get(position);
        h.icon.setClickable(true);
        h.icon.setOnClickListener(this);

        if (activity.active) {
            Glide.with(activity)
                    .load(game.getIcon())
                    .asBitmap()
                    .transform(new BitmapTransformation[]{
                            new RoundedCornerTransformation(context)})
                    .placeholder(R.drawable.default_icon)
                    .into(h.icon);
        }
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_icon:
                if(((ViewGroup) v.getParent()).getTag() instanceof MineGameHolder){
                    MineGameHolder holder = (MineGameHolder) (((ViewGroup) v.getParent()).getTag());
                    // NO_POSITION means the row is being removed or the data changed without a
                    // layout pass. Indexing games with -1 would throw, so the tap is ignored.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    String pkg = games.get(holder.getAdapterPosition()).getGame_pkg();
                    DownloadManager.getInstance(activity).launchApp(pkg);
                }
                break;
        }
    }
}
