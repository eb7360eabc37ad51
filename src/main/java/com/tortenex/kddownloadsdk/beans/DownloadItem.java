/*
 * Holds one downloadable game file as a LitePal record. Fields without an ignore annotation become
 * table columns and are saved and loaded through the inherited DataSupport methods, while ignored
 * fields live only in memory. downloadState holds one of the DOWNLOAD_* codes, and progressCount,
 * currentProgress and percentage hold progress that outside code writes through setters. No method
 * here checks or derives a value: every setter stores its argument as given, and clone builds a
 * fresh instance field by field.
 */
package com.tortenex.kddownloadsdk.beans;

import android.os.Environment;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/**
 * Java serialization covers every field, including those LitePal ignores, because none of them
 * carries the transient keyword.
 */
public class DownloadItem extends DataSupport implements Serializable{
    /**
     * 未开始
     */
    public static final int DOWNLOAD_UNSTART = 0xF000;
    /**
     * 下载失败
     */
    public static final int DOWNLOAD_FAILURE = 0xF002;
    /**
     * 下载成功
     */
    public static final int DOWNLOAD_SUCCESS = 0xF001;
    /**
     * 下载中
     */
    public static final int DOWNLOADING = 0XF003;

    /**
     * 下载暂停
     */
    public static final int DOWNLOAD_PAUSE = 0XF004;

    /**
     * 下载等待
     */
    public static final int DOWNLOAD_WAIT = 0xF008;

    /**
     * 下载取消
     */
    public static final int DOWNLOAD_CANCEL = 0XF005;

    /**
     * 下载重新开始
     */
    public static final int DOWNLOAD_RESTART  = 0XF006;

    /**
     * 下载重新开始失败
     */
    public static final int DOWNLOAD_RESTART_ERROR  = 0XF007;

    /**
     * 下载开始
     */
    public static final int DOWNLOAD_START = 0XF009;

    /**
     * 下载等待连接
     */
    public static final int DOWNLOAD_LINK = 0XF00A;

    /**
     * 下载连接错误
     */
    public static final int DOWNLOAD_LINK_FAIL = 0XF00B;

    public static final String UPADATE_ID = "UPDATE";

    private String category;

    /**
     * Declared NOT NULL in the LitePal table, so a record needs downloadUrl and fileName set
     * before it is saved.
     */
    @Column(nullable = false)
    private String downloadUrl;

    @Column(nullable = false)
    private String fileName;

    private String fileSize;

    private String gameid;

    private String gamename;

    private String pkgname;

    private String gameintro;

    private String fileId;

    private String finishDate;

    private String picurl;

    /**
     * Fields marked ignore are left out of the table, so after a reload from the database they
     * hold their initializer values, such as false for isCancel and 0 for position.
     */
    @Column(ignore = true)
    private String xingxing;

    @Column(ignore = true)
    private boolean isCancel = false;

    @Column(ignore = true)
    private int position = 0;

    /**
     * Starts at -1 until setId assigns a value; clone copies it across, so a copy carries the same
     * id as its source.
     */
    private Long id = -1L;

    /**
     * New items start as DOWNLOAD_UNSTART. Because the field is a boxed Integer,
     * setDownloadState(null) is accepted, and a caller that then unboxes getDownloadState would
     * throw NullPointerException.
     */
    private Integer downloadState = DOWNLOAD_UNSTART;

    /**
     * Evaluated once per instance at construction. With an external storage root of
     * /storage/emulated/0, the default is /storage/emulated/0/GameCenter/download/, which ends in
     * a slash.
     */
    private String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GameCenter/download/";;

    /**
     * The progress counters are stored as given and nothing here links them, so percentage is not
     * recomputed when currentProgress or progressCount change.
     */
    private Long progressCount = 0L;

    private Long currentProgress = 0L;

    private Integer percentage = 0;

    /**
     * mLastTime, mLastCount and mSpeed are kept only in memory and are not copied by clone, so a
     * reloaded or cloned item starts them at 0.
     */
    @Column(ignore = true)
    private long mLastTime = 0;

    @Column(ignore = true)
    private long mLastCount = 0;

    @Column(ignore = true)
    private int mSpeed = 0;

    @Column(ignore = true)
    private String appid;

    /**
     * The page fields default to empty names and position 1; they are not persisted and not copied
     * by clone.
     */
    @Column(ignore = true)
    private String pageName = "";

    @Column(ignore = true)
    private String pageAreaName = "";

    @Column(ignore = true)
    private int pagePosition = 1;

    /**
     * Builds the copy through the constructor and setters instead of Object.clone, so the filePath
     * default is computed and then overwritten. xingxing, appid, the page fields and the speed
     * fields keep their defaults in the copy.
     */
    @Override
    public DownloadItem clone(){
        DownloadItem downloadItem = new DownloadItem();
        downloadItem.setId(id);
        downloadItem.setDownloadUrl(downloadUrl);
        downloadItem.setGameid(gameid);
        downloadItem.setGamename(gamename);
        downloadItem.setPicurl(picurl);
        downloadItem.setPkgname(pkgname);
        downloadItem.setFileName(fileName);
        downloadItem.setFilePath(filePath);
        downloadItem.setFileSize(fileSize);
        downloadItem.setFileId(fileId);
        downloadItem.setDownloadState(downloadState);
        downloadItem.setCategory(category);
        downloadItem.setGameintro(gameintro);
        downloadItem.setProgressCount(progressCount);
        downloadItem.setCurrentProgress(currentProgress);
        downloadItem.setPercentage(percentage);
        downloadItem.setFinishDate(finishDate);
        // isCancel and position are carried over even though LitePal does not store them.
        downloadItem.setIsCancel(isCancel);
        downloadItem.setPosition(position);
        return downloadItem;
    }

    public long getmLastTime() {
        return mLastTime;
    }

    public void setmLastTime(long mLastTime) {
        this.mLastTime = mLastTime;
    }

    public long getmLastCount() {
        return mLastCount;
    }

    public void setmLastCount(long mLastCount) {
        this.mLastCount = mLastCount;
    }

    public int getmSpeed() {
        return mSpeed;
    }

    public void setmSpeed(int mSpeed) {
        this.mSpeed = mSpeed;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public boolean isCancel() {
        return isCancel;
    }

    /**
     * The setter is named setIsCancel while the getter is isCancel, and clone calls it by this
     * name.
     */
    public void setIsCancel(boolean cancel) {
        isCancel = cancel;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getGameintro() {
        return gameintro;
    }

    public void setGameintro(String gameintro) {
        this.gameintro = gameintro;
    }

    public Integer getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(Integer downloadState) {
        this.downloadState = downloadState;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public Long getProgressCount() {
        return progressCount;
    }

    public void setProgressCount(Long progressCount) {
        this.progressCount = progressCount;
    }

    public Long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(Long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getXingxing() {
        return xingxing;
    }

    public void setXingxing(String xingxing) {
        this.xingxing = xingxing;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageAreaName() {
        return pageAreaName;
    }

    public void setPageAreaName(String pageAreaName) {
        this.pageAreaName = pageAreaName;
    }

    /**
     * Returns 1 for a new item, not 0, since pagePosition starts at 1.
     */
    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }
}
