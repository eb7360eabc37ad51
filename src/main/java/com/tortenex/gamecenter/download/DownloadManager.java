/*
 * Singleton wrapper over DownloadSdk that keeps one shared list of download items, maps each
 * game's download and install state to a button status code, and launches or installs apps.
 * getInstance must run first, because the private constructor fills the static SDK, context and
 * item list that every other method reads. addItem, removeItem and removeItems keep that list in
 * step with the SDK. setUpdateItem tracks a separate item that only getItem("UPDATE") returns.
 * Install checks and app launches go through the application context's PackageManager.
 */
package com.tortenex.gamecenter.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.LoginInfo;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.LoginRepository;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.kddownloadsdk.DownloadSdk;
import com.tortenex.kddownloadsdk.beans.DownloadItem;
import com.tortenex.utils.ParamEncoder;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class DownloadManager {
    public static final String GAME_SUB_DIR = "download/games";//下载的游戏文件存放目录
    public static final String UPDATEAPK_SUB_DIR = "download/update";//下载的apk文件存放目录

    /**
     * The constructor assigns these statics, so they stay null until the first getInstance call.
     */
    private static DownloadManager instance;
    private static DownloadSdk downloadSdk;
    private static Context appContext;
    private static List<DownloadItem> downloadItems;
    private static DownloadItem updatingItem;

    //游戏下载目录
    public String gameDir;
    //更新包存放目录
    public String updateDir;

    /**
     * If either external directory is missing, the app shows a toast and System.exit ends the
     * process. The trailing "/" on gameDir and updateDir lets a file name be joined by plain
     * concatenation, the same way item paths are joined below.
     */
    private DownloadManager(Context context) {

        File gameDirectory = context.getExternalFilesDir(GAME_SUB_DIR);
        File updateDownDirectory = context.getExternalFilesDir(UPDATEAPK_SUB_DIR);

        if (gameDirectory == null || updateDownDirectory == null) {
            ToastHelper.showToast(context, "下载目录初始化失败");
            System.exit(0);
        } else {
            gameDir = gameDirectory.getAbsolutePath() + "/";
            updateDir = updateDownDirectory.getAbsolutePath() + "/";

            downloadSdk = DownloadSdk.getInstance();
            appContext = context.getApplicationContext();

            downloadItems = getItems();
            // SDK debug output is switched on only when the application info has FLAG_DEBUGGABLE
            // set.
            if ((appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                downloadSdk.enableDebug();
        }
    }

    /**
     * Double-checked lock: only the first caller's context is used, and contexts passed later are
     * ignored.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }

        return instance;
    }

    @Override
    protected void finalize() throws Throwable {
        // 回收时取消状态为 61443 的下载项
        if (downloadItems != null) {
            Iterator<DownloadItem> downloadItemIterator = downloadItems.iterator();
            DownloadItem item;
            while (downloadItemIterator.hasNext()) {
                item = downloadItemIterator.next();
                if (item.getDownloadState().intValue() == 61443) {
                    cancel(item);
                }
            }
        }

        super.finalize();
    }

    /**
     * Subscribers are handed straight to the SDK; this class keeps no list of them.
     */
    public void register(Object subscriber) {
        DownloadManager.downloadSdk.register(subscriber);
    }

    public void unregister(Object subscriber) {
        DownloadManager.downloadSdk.unregister(subscriber);
    }


    /**
     * 根据下载记录和安装情况返回游戏按钮的状态
     *
     * @param gameId  游戏id
     * @param pkgName 包名
     */
    public int getDownloadStatus(String gameId, String pkgName) {
        // The result starts at 3845 and stays there only for SDK states 61442 and 61444. A null
        // gameId returns 3840 at once and skips the installed check.
        int result = 3845;
        if (gameId == null) return 3840;
        DownloadItem item = null;
        // Takes the first item with a matching game id; any later items with the same id are
        // ignored.
        for (DownloadItem i : downloadItems) {
            if (gameId.equals(i.getGameid())) {
                item = i;
                break;
            }
        }

        if (item == null) {
            result = 3840;
        } else {
            // 将下载状态映射为按钮状态
            switch (item.getDownloadState()) {
                case 61440:
                    result = 3840;
                    break;
                case 61441:
                    result = 3842;
                    break;
                case 61442:
                case 61444:
                    break;
                case 61443:
                    result = 3843;
                    break;
                case 61445:
                    result = 3846;
                    break;
                case 61446:
                    result = 3848;
                    break;
                case 61449:
                    result = 3847;
                    break;
                case 61450:
                    result = 3849;
                    break;
                case 61451:
                    result = 3850;
                    break;
                default:
                    result = 3840;
                    break;
            }
        }
        // A 3842 result is kept only if the file still exists and the percentage is exactly 1000.
        // For example, an item at 61441 whose file was deleted, or whose percentage is 999, falls
        // back to 3840.
        if (result == 3842) {
            File dwFile = new File(item.getFilePath() + item.getFileName());
            if (!dwFile.exists() || item.getPercentage() != 1000) result = 3840;
        }
        // An installed package overrides every result except 3843, unless App reports that the
        // game needs an update. For example, an installed game whose item is at 61445 returns
        // 3841, not 3846.
        if (pkgName != null
                && result != 3841
                && result != 3843
                && !App.hasNeedUpdateGame(gameId) && isInstalled(pkgName)) {
            return 3841;
        }
        return result;
    }


    public void deleteFilesByPkg(String pkgName) {

        if (pkgName == null) return;

        getItems(); // 确保下载列表已初始化

        // Only the files are deleted; matching items stay in the shared list and in the SDK.
        for (DownloadItem item : downloadItems) {
            if (pkgName.equals(item.getPkgname())) {
                new File(item.getFilePath() + item.getFileName()).delete();
            }
        }
    }


    /**
     * Does nothing when the package has no launch intent.
     */
    public void launchApp(String pkgName) {
        Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent != null) {
            // When a user is logged in, the first recent login's credentials and the user token
            // are put into an ArrayMap. ParamEncoder turns that map into the values attached as
            // the reqdata and reqkey extras.
            if (App.isInitialized()) {
                List<LoginInfo> mLoginInfoList = LoginRepository.INSTANCE.getRecentLogins();
                String account = mLoginInfoList.get(0).getPhone();
                String account2 = mLoginInfoList.get(0).getAccount();
                String password = mLoginInfoList.get(0).getPwd();
                String sms = mLoginInfoList.get(0).getSms();
                // sta is "1" whenever an SMS value is present, and then the phone number is sent
                // as account; otherwise the account name is sent.
                String sta = sms == null ? "0" : "1";
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("account", TextUtils.equals("0", sta) ? account2 : account);
                map.put("pwd", password);
                map.put("sms", sms);
                map.put("sta", sta);
                map.put("token", App.getUserInfo().getToken());
                Map<String, String> reqMap = ParamEncoder.encode(map);
                intent.putExtra("reqdata", reqMap.get("reqdata"));
                intent.putExtra("reqkey", reqMap.get("reqkey"));
            }
            appContext.startActivity(intent);
        }
    }

    /**
     * Matches by game id only, so a different item object with the same id still counts as
     * present.
     */
    private boolean containsGameId(String gameId) {
        if (downloadItems == null || gameId == null) return false;
        Iterator<DownloadItem> downloadItemIterator = downloadItems.iterator();
        while (downloadItemIterator.hasNext()) {
            if (gameId.equals(downloadItemIterator.next().getGameid())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Never returns null. A missing list, a null id or an unknown id yields a new empty
     * DownloadItem. "UPDATE" yields the item from setUpdateItem, or an empty one before any has
     * been set.
     */
    public DownloadItem getItem(String gameId) {
        DownloadItem item = new DownloadItem();
        if (downloadItems == null || gameId == null) return item;
        if (!"UPDATE".equals(gameId)) {
            Iterator<DownloadItem> downloadItemIterator = downloadItems.iterator();
            while (downloadItemIterator.hasNext()) {
                DownloadItem found = downloadItemIterator.next();
                if (gameId.equals(found.getGameid())) {
                    return found;
                }
            }
        } else {
            if (updatingItem != null) item = updatingItem;
        }

        return item;
    }

    public void addItem(DownloadItem item) {
        addItemInternal(item);
    }

    /**
     * A new game id is appended and started. For an id already in the list, the item is started
     * again only if its own state is 61441 or 61450. Any other state returns without starting,
     * reporting or tracking.
     */
    private void addItemInternal(DownloadItem item) {
        if (!containsGameId(item.getGameid())) {
            downloadItems.add(item);
        } else {
            if (item.getDownloadState().intValue() != 61441
                    && item.getDownloadState().intValue() != 61450)
                return;
        }
        downloadSdk.start(item);
        // The updateBuzz result is ignored: both callbacks are empty and isActive always returns
        // true.
        NetService.getInstance(appContext).updateBuzz(item.getGameid(), new ResponseCallBack() {
            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public void onSuccess(int status, Object obj) {

            }

            @Override
            public void onError(int errType, String exception, Throwable e) {
            }
        });
        // Page position is reported one-based; for example, position 0 is sent as "1".
        Analytics.trackGameDownload(appContext, item.getGamename(), item.getGameid(), item.getPageName(), item.getPageAreaName(), "" + (item.getPagePosition() + 1));
    }

    public void pause(DownloadItem item) {
        downloadSdk.pause(item);
    }

    public void cancel(DownloadItem item) {
        downloadSdk.cancel(item);
    }

    /**
     * The SDK removal runs even when the item is not in the shared list. The list removal then
     * uses Vector's equals-based remove.
     */
    public void removeItem(DownloadItem item) {
        downloadSdk.remove(item, true);
        if (containsGameId(item.getGameid())) downloadItems.remove(item);
    }

    /**
     * Removes each item from the SDK, then drops all of them from the shared list with a single
     * removeAll.
     */
    public void removeItems(List<DownloadItem> items) {

        for (DownloadItem item : items) {
            downloadSdk.remove(item, true);
        }
        downloadItems.removeAll(items);

    }

    /**
     * The first call builds a Vector from the SDK's items. Later calls return that same list and
     * do not read the SDK again.
     */
    public List<DownloadItem> getItems() {
        if (downloadItems == null) {
            downloadItems = new Vector<>();
            downloadItems.addAll(downloadSdk.getItems());
        }
        return downloadItems;
    }

    /**
     * Counts items whose state is 61441; returns 0 before the list exists.
     */
    public int countDownloading() {
        int count = 0;
        if (downloadItems != null) {
            for (int i = 0; i < downloadItems.size(); i++) {
                if (61441 == downloadItems.get(i).getDownloadState().intValue()) count++;
            }
        }

        return count;
    }

    /**
     * An unknown package raises NameNotFoundException, which is reported as not installed.
     */
    public boolean isInstalled(String packageName) {
        boolean result;
        PackageManager packageManager = appContext.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            if (applicationInfo == null) {
                result = false;
            } else {
                result = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            result = false;
        }
        return result;
    }

    public void installApk(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
        appContext.startActivity(intent);
    }

    /**
     * Any file already at the item's path is deleted before the SDK starts the download. The item
     * is not added to the shared list, so getDownloadStatus, countDownloading and getItems do not
     * see it.
     */
    public void setUpdateItem(DownloadItem updateItem) {
        if (updateItem == null) return;
        deleteFile(updateItem);
        updatingItem = updateItem;
        downloadSdk.start(updateItem);
    }

    private void deleteFile(DownloadItem item) {
        File file = new File(item.getFilePath() + item.getFileName());
        if (file.exists()) file.delete();
    }
}
