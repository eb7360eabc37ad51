/*
 * Holds an H5 game page: a lunBoTu list of image entries with share settings, a MyH5Bean section
 * with a show flag and its own list, and two H5GameBean lists. Unlike most beans here, its
 * top-level field names are camelCase, so any tool that maps data by field name must match the
 * spellings lunBoTu, myH5, allH5 and allPlayH5.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class NewH5GameBean {

    private List<LunBoTuBean> lunBoTu;
    private MyH5Bean myH5;
    private List<H5GameBean> allH5;
    private List<H5GameBean> allPlayH5;

    public List<LunBoTuBean> getLunBoTu() {
        return lunBoTu;
    }

    public MyH5Bean getMyH5() {
        return myH5;
    }

    public List<H5GameBean> getAllH5() {
        return allH5;
    }

    public List<H5GameBean> getAllPlayH5() {
        return allPlayH5;
    }

    public static class LunBoTuBean {

        private String img;
        private String src;
        private String share_icon;
        private String share_title;
        private String share_message;
        private boolean is_share_enable;

        public String getImg() {
            return img;
        }

        public String getSrc() {
            return src;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_message() {
            return share_message;
        }

        public boolean isIs_share_enable() {
            return is_share_enable;
        }
    }

    public static class MyH5Bean {

        /**
         * isShow defaults to false. Its getter is isIsShow because the field name already starts
         * with is.
         */
        private boolean isShow;
        private List<H5GameBean> arr;

        public boolean isIsShow() {
            return isShow;
        }

        public List<H5GameBean> getArr() {
            return arr;
        }
    }
}
