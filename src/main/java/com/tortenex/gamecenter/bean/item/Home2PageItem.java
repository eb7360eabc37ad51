/*
 * Describes one row of a multi-type home list. getItemType, required by the MultiItemEntity
 * interface, returns the type code a multi-item adapter reads to choose a layout, and getSpanSize
 * gives how many grid columns the row takes. Each constructor fixes the type and fills only the
 * fields that kind of row needs, leaving the rest null, zero or false. After construction only
 * showMore and firstChargeGames can be reassigned.
 */
package com.tortenex.gamecenter.bean.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.Home2Bean;

import java.util.List;

public class Home2PageItem implements MultiItemEntity {
    /**
     * Span widths. Every constructor picks NORMAL_SPAN_SIZE (20), except that the three-argument
     * single-game constructor picks GRID_SPAN_SIZE_3 (4) for ITEM_H5_GAME, a width five times
     * narrower.
     */
    public static final int NORMAL_SPAN_SIZE = 20;
    public static final int GRID_SPAN_SIZE = 5;
    public static final int GRID_SPAN_SIZE_2 = 10;
    public static final int GRID_SPAN_SIZE_3 = 4;

    /**
     * Tag codes stored with label and image rows. They form a number space separate from the item
     * types below, so LABEL_TAG_DISCOUNT and LABEL can both be 1 without clashing.
     */
    public static final int LABEL_TAG_DISCOUNT = 1;
    public static final int LABEL_TAG_BT = 2;

    public static final int LABEL_TAG_HOT = 4;
    public static final int LABEL_TAG_WELFARE = 5;
    public static final int LABEL_TAG_H5 = 3;
    public static final int LABEL_TAG_FIRST_CHARGE = 6;

    /**
     * Item-type codes run from 1 to 18 and are all distinct, so getItemType tells every row kind
     * apart.
     */
    public static final int LABEL = 1;
    public static final int ITEM = 2;
    public static final int ITEM_4_NEW = 4;
    public static final int ITEM_GRID = 3;
    public static final int ITEM_GRID_2 = 6;
    public static final int ITEM_TITLE_SXYG = 5;
    public static final int ITEM_FOOTER = 7;
    public static final int ITEM_H5AD = 8;
    public static final int ITEM_H5LIST = 9;
    public static final int ITEM_NEW_GAME = 10;
    public static final int ITEM_HOT_GAME = 11;
    public static final int ITEM_DISCOUNT_GAME = 12;
    public static final int ITEM_BT_GAME = 13;
    public static final int ITEM_WELFARE_GAME = 14;
    public static final int ITEM_H5_GAME = 15;
    public static final int ITEM_IMG = 16;
    public static final int ITEM_RANKING_GAME = 17;
    public static final int ITEM_FIRST_CHARGE = 18;
    private int itemType;
    private int spanSize;
    private boolean showMore;
    private String label;
    private GameBean gameBean;
    private List<Home2Bean.NewGameBean> newGames;
    private List<GameBean> welfareGames;
    private String img;
    private List<GameBean> rankingDownloadGames;
    private List<GameBean> rankingRechargeGames;
    /**
     * Set only by the label and image constructors. Other rows keep 0, which matches no tag code.
     */
    private int tag;
    private boolean isDiscount = false;//只区分item为折扣游戏的样式
    /**
     * Set only by the two single-game constructors; all other rows leave it false.
     */
    private boolean showDivider;
    private List<GameBean> firstChargeGames;

    /**
     * Builds a full-width LABEL row carrying its text, a LABEL_TAG_* code and the showMore flag.
     */
    public Home2PageItem(String label, int tag, boolean showMore) {
        this.itemType = LABEL;
        this.label = label;
        this.showMore = showMore;
        this.spanSize = NORMAL_SPAN_SIZE;
        this.tag = tag;
    }

    public Home2PageItem(GameBean gameBean, int itemType, boolean showDivider) {
        this.itemType = itemType;
        this.gameBean = gameBean;
        this.showDivider = showDivider;
        // Only ITEM_DISCOUNT_GAME turns on isDiscount. For example, type ITEM_H5_GAME gives
        // isDiscount false and span 4, while ITEM_HOT_GAME gives false and span 20.
        if (itemType == ITEM_DISCOUNT_GAME) {
            isDiscount = true;
        }
        if (itemType == ITEM_H5_GAME) {
            spanSize = GRID_SPAN_SIZE_3;
        } else {
            spanSize = NORMAL_SPAN_SIZE;
        }
    }

    /**
     * Works like the three-argument form with type ITEM: span 20 and isDiscount false.
     */
    public Home2PageItem(GameBean gameBean, boolean showDivider) {
        this.itemType = ITEM;
        this.gameBean = gameBean;
        this.spanSize = NORMAL_SPAN_SIZE;
        this.showDivider = showDivider;
    }

    /**
     * Builds a full-width ITEM_IMG row holding one image string and a tag.
     */
    public Home2PageItem(String img, int tag) {
        this.itemType = ITEM_IMG;
        this.img = img;
        this.tag = tag;
        this.spanSize = NORMAL_SPAN_SIZE;
    }

    public Home2PageItem(List<Home2Bean.NewGameBean> newGames) {
        this.itemType = ITEM_NEW_GAME;
        this.spanSize = NORMAL_SPAN_SIZE;
        this.newGames = newGames;
    }

    /**
     * The list goes to welfareGames for ITEM_WELFARE_GAME or to firstChargeGames for
     * ITEM_FIRST_CHARGE. Any other type keeps neither list, so both getters return null.
     */
    public Home2PageItem(List<GameBean> welfareGames, int itemType) {
        this.itemType = itemType;
        this.spanSize = NORMAL_SPAN_SIZE;
        if (itemType == ITEM_WELFARE_GAME) {
            this.welfareGames = welfareGames;
        } else if (itemType == ITEM_FIRST_CHARGE) {
            this.firstChargeGames = welfareGames;
        }

    }

    /**
     * Stores both ranking lists as given, under whatever type the caller passes, at full width.
     */
    public Home2PageItem(List<GameBean> rankingDownloadGames, List<GameBean> rankingRechargeGames, int itemType) {
        this.itemType = itemType;
        this.spanSize = NORMAL_SPAN_SIZE;
        this.rankingDownloadGames = rankingDownloadGames;
        this.rankingRechargeGames = rankingRechargeGames;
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

    public String getLabel() {
        return label;
    }

    public GameBean getGameBean() {
        return gameBean;
    }

    public List<Home2Bean.NewGameBean> getNewGames() {
        return newGames;
    }

    public List<GameBean> getWelfareGames() {
        return welfareGames;
    }

    public List<GameBean> getRankingDownloadGames() {
        return rankingDownloadGames;
    }

    public List<GameBean> getRankingRechargeGames() {
        return rankingRechargeGames;
    }

    public List<GameBean> getFirstChargeGames() {
        return firstChargeGames;
    }

    public void setFirstChargeGames(List<GameBean> firstChargeGames) {
        this.firstChargeGames = firstChargeGames;
    }

    public String getImg() {
        return img;
    }

    public boolean isDiscount() {
        return isDiscount;
    }
}
