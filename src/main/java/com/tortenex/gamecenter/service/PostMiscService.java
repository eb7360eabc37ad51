/*
 * Reads the subscriber and device identifiers from the telephony service. It sends them through
 * NetService.uploadMisc together with the device manufacturer, the model and the app's version
 * name. Once the request reports either success or error, the service stops itself. If reading the
 * identifiers throws SecurityException, both are sent as empty strings, and String.valueOf turns a
 * null identifier into the text "null".
 */
package com.tortenex.gamecenter.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.AppVersionUtil;

/**
 * 取得电话权限后上报一次设备信息（IMSI、IMEI、厂商、型号、版本），完成后停止
 */
public class PostMiscService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String imsi = "", imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            imsi = String.valueOf(tm.getSubscriberId());
            imei = String.valueOf(tm.getDeviceId());
        } catch (SecurityException e) {
            // 新系统不再向普通应用提供设备标识
        }
        // Both callbacks call stopSelf(startId), which stops the service only if no newer start
        // has arrived, so a later start is not cut short by an earlier upload finishing.
        NetService.getInstance(this).uploadMisc(imsi, imei, Build.MANUFACTURER, Build.MODEL,
                AppVersionUtil.getVersionName(this), new ResponseCallBack<Object>() {
                    @Override
                    public boolean isActive() {
                        return true;
                    }

                    @Override
                    public void onSuccess(int code, Object result) {
                        stopSelf(startId);
                    }

                    @Override
                    public void onError(int code, String msg, Throwable throwable) {
                        stopSelf(startId);
                    }
                });
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
        // retry the upload.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
