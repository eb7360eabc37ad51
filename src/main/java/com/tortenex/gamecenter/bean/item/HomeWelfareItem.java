/*
 * Describes one row of a multi-type welfare list through MultiItemEntity. A row is a LABEL header,
 * a row built from a game list, an ITEM_COUPON row holding one game, or an ITEM_GIFT row holding
 * one gift list bean. Every constructor sets the span to NORMAL_SPAN_SIZE and fills only its own
 * fields. Setters let showMore, showSpace, the account list, the game and the gift bean be
 * replaced later.
 */
package com.tortenex.gamecenter.bean.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GiftListBean;

import java.util.List;

public class HomeWelfareItem implements MultiItemEntity {
    public static final int NORMAL_SPAN_SIZE = 20;

    public static final int LABEL_TAG_ACCOUNT = 1;
    public static final int LABEL_TAG_COUPON = 2;
    public static final int LABEL_TAG_GIFT = 3;

    /**
     * Item types 1 to 4 are distinct; the LABEL_TAG_* codes above are a separate set that reuses 1
     * to 3.
     */
    public static final int LABEL = 1;
    public static final int ITEM_ACCOUNT = 2;
    public static final int ITEM_COUPON = 3;
    public static final int ITEM_GIFT = 4;

    /**
     * Set only by the label constructor or its setter, so other rows start false.
     */
    private boolean showSpace = false;
    private boolean isDiscount = false;

    private int itemType;
    private int spanSize;
    private boolean showMore;
    private String label;
    private GameBean gameBean;
    private int tag;
    private List<GameBean> accountGames;
    private GiftListBean giftListBean;
    private boolean showDivider;

    /**
     * Builds a full-width LABEL row with its text, a LABEL_TAG_* code and two display flags.
     */
    public HomeWelfareItem(String label, int tag, boolean showMore, boolean showSpace) {
        this.itemType = LABEL;
        this.label = label;
        this.showMore = showMore;
        this.showSpace = showSpace;
        this.spanSize = NORMAL_SPAN_SIZE;
        this.tag = tag;
    }

    /*
    * GameBean
    * */

    public HomeWelfareItem(GameBean gameBean, boolean showDivider) {
        // Every single-game row is typed ITEM_COUPON; no constructor gives a game row any other
        // type.
        this.itemType = ITEM_COUPON;
        this.gameBean = gameBean;
        this.spanSize = NORMAL_SPAN_SIZE;
        this.showDivider = showDivider;
    }

    /*
    * 礼包
    * */

    public HomeWelfareItem(GiftListBean giftListBean, boolean showDivider) {
        // Gift rows are always ITEM_GIFT, with the bean stored as given.
        this.itemType = ITEM_GIFT;
        this.giftListBean = giftListBean;
        this.spanSize = NORMAL_SPAN_SIZE;
        this.showDivider = showDivider;
    }

    /**
     * 账号数据
     */

    public HomeWelfareItem(List<GameBean> accountGames, int itemType) {
        this.itemType = itemType;
        this.spanSize = NORMAL_SPAN_SIZE;

        // The list is kept only for ITEM_ACCOUNT. With any other type the row is still built, but
        // getAccountGames returns null until setAccountGames is called.
        if (itemType == ITEM_ACCOUNT) {
            this.accountGames = accountGames;
        }
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public int getTag() {
        return tag;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public boolean isShowSpace() {
        return showSpace;
    }

    public void setShowSpace(boolean showSpace) {
        this.showSpace = showSpace;
    }

    public String getLabel() {
        return label;
    }

    public List<GameBean> getAccountGames() {
        return accountGames;
    }

    public void setAccountGames(List<GameBean> accountGames) {
        this.accountGames = accountGames;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public GameBean getGameBean() {
        return gameBean;
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
    }

    public GiftListBean getGiftListBean() {
        return giftListBean;
    }

    public void setGiftListBean(GiftListBean giftListBean) {
        this.giftListBean = giftListBean;
    }
}
