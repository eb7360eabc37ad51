/*
 * Read-only result carrying a coin string and a ReturnGameArrBean, which in turn holds a list of
 * GameArrBean games and one ShareArrBean of icon, title, content and url. Only GameArrBean is
 * Parcelable, so it is the one part that can be put into an Intent or Bundle by itself.
 */
package com.tortenex.gamecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RecycleResultBean {

    private String coin;
    private ReturnGameArrBean returnGameArr;

    public String getCoin() {
        return coin;
    }

    public ReturnGameArrBean getReturnGameArr() {
        return returnGameArr;
    }

    public static class ReturnGameArrBean {

        /**
         * An ArrayList of Parcelable elements is the type Bundle.putParcelableArrayList accepts.
         */
        private ArrayList<GameArrBean> gameArr;
        private ShareArrBean shareArr;

        public ArrayList<GameArrBean> getGameArr() {
            return gameArr;
        }

        public ShareArrBean getShareArr() {
            return shareArr;
        }
    }

    public static class ShareArrBean {

        private String icon;
        private String title;
        private String content;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class GameArrBean implements Parcelable {

        private String icon;
        private String game_name;
        private String game_id;
        private int webgame;

        public String getIcon() {
            return icon;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_id() {
            return game_id;
        }

        public int getWebgame() {
            return webgame;
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(game_name);
            dest.writeString(game_id);
            dest.writeInt(webgame);
        }

        public GameArrBean() {
        }

        protected GameArrBean(Parcel in) {
            icon = in.readString();
            game_name = in.readString();
            game_id = in.readString();
            webgame = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field to rebuild objects, and arrays of them, from
         * a Parcel.
         */
        public static final Creator<GameArrBean> CREATOR = new Creator<GameArrBean>() {
            @Override
            public GameArrBean createFromParcel(Parcel source) {
                return new GameArrBean(source);
            }

            @Override
            public GameArrBean[] newArray(int size) {
                return new GameArrBean[size];
            }
        };
    }
}
