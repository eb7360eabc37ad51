/*
 * Read-only task description with a list of ArrBean games; each ArrBean is a GameBean plus its own
 * share title, content and url strings.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class ShareTaskBean {

    private String taskDescription;
    private List<ArrBean> arr;

    public String getTaskDescription() {
        return taskDescription;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public static class ArrBean extends GameBean {

        private String shareTitle;
        private String shareContent;
        private String shareUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
