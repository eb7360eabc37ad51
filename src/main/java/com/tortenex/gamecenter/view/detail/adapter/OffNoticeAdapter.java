/*
 * Lists games in an off notice dialog, showing each one's rounded icon, its name and either its
 * discount or its bt ratio. The game list and click listener come in through the constructor, and
 * the list reference is stored as given, with no adapter method to replace it. Each row's content
 * layout carries its position as a tag, so the shared click listener can find which game was
 * tapped.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class OffNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GameBean> games = new ArrayList<>();
    private Context context;
    private View.OnClickListener itemClickListener;

    public OffNoticeAdapter(Context context, List<GameBean> games, View.OnClickListener itemClickListener) {
        this.context = context;
        this.games = games;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_off_notice_dialog_game_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        GameBean game = games.get(position);
        // The context must be a BaseDownloadActivity, otherwise the cast throws. The icon loads
        // only while its active flag is set; when the flag is off, the view keeps its previous
        // image.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context).load(game.getIcon()).asBitmap().transform(new BitmapTransformation[]{new RoundedCornerTransformation(context,
                    4)}).into(itemHolder.ivIcon);
        }
        itemHolder.tvGameName.setText(game.getGame_name());

        // A discount such as 5 shows as 5折. With no discount the bt ratio is shown as it is, and
        // with neither the label becomes invisible but keeps its space in the layout.
        if (!TextUtils.isEmpty(game.getDiscount())) {
            itemHolder.tvDiscount.setText(game.getDiscount() + "折");
            itemHolder.tvDiscount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(game.getBt_ratio())) {
            itemHolder.tvDiscount.setText(game.getBt_ratio());
            itemHolder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvDiscount.setVisibility(View.INVISIBLE);
        }

        // The tag is the adapter position at bind time, which itemClickListener reads back.
        itemHolder.layoutContent.setTag(position);
        itemHolder.layoutContent.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
