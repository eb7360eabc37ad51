/*
 * Callback interface for receiving an updated GameBean and integer status changes.
 */
package com.tortenex.gamecenter.download;

import com.tortenex.gamecenter.bean.GameBean;

public interface DownloadListener2 {
    void onGameUpdated(GameBean gameBean);

    void onStatusChanged(int status);
}
