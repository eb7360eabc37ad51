/*
 * Holds counts of obtained and not-obtained achievements and a list of entries, each with an
 * obtained flag, an image and a description.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class AchievementBean {
    /**
     * The two counts are stored separately, and nothing here checks them against the size of the
     * list.
     */
    private int getnum;
    private int notgetnum;
    private List<AchievementsBean> achievements;

    public int getGetnum() {
        return getnum;
    }

    public int getNotgetnum() {
        return notgetnum;
    }

    public List<AchievementsBean> getAchievements() {
        return achievements;
    }

    public static class AchievementsBean {
        private boolean isget;
        private String img;
        private String desc;

        public boolean getIsget() {
            return isget;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }
    }
}
