/*
 * Shows one game as a row in a download list: init inflates the row layout and caches its child
 * views, and setGameBean then fills them from a GameBean. bindData sets the name, intro, rounded
 * icon, tag chips, corner label and discount text. It also chooses between the download button and
 * the H5 play button. Clicks on the card open the game's detail screen, and clicks on the H5
 * button launch the web game. Both click paths read the bean that setGameBean stored.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.flyco.labelview.LabelView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.download.DownloadListener2;
import com.tortenex.gamecenter.h5game.H5GameLauncher;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

/**
 * Serves as its own click listener for the card and the H5 button, and as the download listener
 * that init hands to the download button.
 */
public class DownloadItemView extends RelativeLayout implements View.OnClickListener, DownloadListener2 {
    private ImageView icon;
    private TextView gameNameView;
    private TextView categoryView;
    private TextView sizeView;
    private LinearLayout marksLayout;
    private MultiDownloadButton downloadButton;
    private LabelView labelView;
    private TextView discountView;
    private View cardView;
    private View h5Button;
    private Context context;
    private GameBean gameBean;
    private int position;

    private View buttonLayout;

    public DownloadItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this view as the root makes the layout's children direct children of this
        // view, which the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_download_item, this);
        cardView = findViewById(R.id.card_view);
        cardView.setOnClickListener(this);
        icon = (ImageView) findViewById(R.id.iv_icon);
        gameNameView = (TextView) findViewById(R.id.tv_game_name);
        categoryView = (TextView) findViewById(R.id.tv_category);
        sizeView = (TextView) findViewById(R.id.tv_game_size);
        downloadButton = (MultiDownloadButton) findViewById(R.id.btn_download);
        downloadButton.setDownloadListener(this);
        buttonLayout = findViewById(R.id.layout_btn);
        labelView=(LabelView)findViewById(R.id.label_view);
        marksLayout=(LinearLayout)findViewById(R.id.ll_marks);
        h5Button=findViewById(R.id.btn_h5);
        discountView = (TextView) findViewById(R.id.tv_discount);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onGameUpdated(GameBean gameBean) {

    }

    @Override
    public void onClick(View v) {
        // gameBean is read here, so setGameBean must have run before the first click reaches this
        // view.
        if (v == cardView) {
            getContext().startActivity(GameDetailActivity.createIntent(getContext(), gameBean.getGame_id()));
        } else if(v==h5Button){
            H5GameLauncher.launchGame(getContext(),gameBean.getApp_id(),gameBean.getGame_id(),gameBean.getGame_name());
        }
    }

    private void setDiscountVisible(boolean visible) {
        if (visible) {
            discountView.setVisibility(VISIBLE);
        } else {
            discountView.setVisibility(GONE);
        }
    }

    public void setGameBean(GameBean gb) {
        // The bean goes to the download button before bindData, so the button and the row text
        // describe the same game.
        this.gameBean = gb;
        downloadButton.setGameBean(gameBean);
        bindData();
    }

    private void bindData(){
        gameNameView.setText(gameBean.getGame_name());
        categoryView.setText(gameBean.getGame_intro());
        // The cast requires the hosting context to be a BaseDownloadActivity, or it throws
        // ClassCastException. The icon is only requested while that activity's active flag is set;
        // otherwise the ImageView keeps whatever it showed before.
        if(((BaseDownloadActivity)getContext()).active){
            Glide.with(getContext())
                    .load(gameBean.getIcon())
                    .asBitmap()
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation(context)})
                    .placeholder(R.drawable.default_icon)
                    .into(icon);
        }

        List<GameBean.TagsBean> tagsBeanList=gameBean.getTags();
        // Chips are rebuilt on every bind, so a reused row does not keep the previous game's tags.
        marksLayout.removeAllViews();
        // The layout was just cleared, so the child count is 0 and this test means the tag list is
        // non-empty.
        if(tagsBeanList!=null&& tagsBeanList.size()>marksLayout.getChildCount()){
            for (GameBean.TagsBean t : tagsBeanList) {
                // Inflating with a null parent means layout_* attributes on the chip layout's root
                // are not applied when it is added to marksLayout.
                View markView=LayoutInflater.from(getContext()).inflate(R.layout.mark_layout,null);
                RoundTextView markText=(RoundTextView)markView.findViewById(R.id.tv_mark);
                markText.setColor(t.getColor());
                markText.setText(t.getStr());
                marksLayout.addView(markView);
            }
        }

        categoryView.setTextColor(Color.parseColor("#B8B8B8"));
        labelView.setText(gameBean.getDiscount());
        // Only discount_info 2 shows the corner label; 0 and every other value hide it.
        switch (gameBean.getDiscount_info()){
            case 2:
                labelView.setVisibility(VISIBLE);
                break;
            case 0:
            default:
                labelView.setVisibility(GONE);
                break;
        }
        // Web games (webgame 1) swap the download button for the H5 button. Other games switch
        // back only when a download URL is present; with an empty URL both views keep the
        // visibility from the previous bind.
        if(1==gameBean.getWebgame()){
            downloadButton.setVisibility(GONE);
            h5Button.setVisibility(VISIBLE);
            h5Button.setOnClickListener(this);
        }else{
            if (!TextUtils.isEmpty(gameBean.getDownload_url())) {
                downloadButton.setVisibility(VISIBLE);
                h5Button.setVisibility(GONE);
                h5Button.setOnClickListener(null);
            }
        }
        // This runs after the choice above, so it hides the download button in every case; the H5
        // button is not touched.
        if (!App.isUpdateChecking()) {
            downloadButton.setVisibility(GONE);
        }
        // The discount wins over bt_ratio. For example, a discount of "8.5" shows "8.5折", and
        // bt_ratio is used only when the discount is empty.
        if(!TextUtils.isEmpty(gameBean.getDiscount())){
            discountView.setText(gameBean.getDiscount() + "折");
            setDiscountVisible(true);
        } else if(!TextUtils.isEmpty(gameBean.getBt_ratio())) {
            discountView.setText(gameBean.getBt_ratio());
            setDiscountVisible(true);
        } else {
            setDiscountVisible(false);
        }
    }

}
