/*
 * Binds download rows: icon, name, progress, percentage and size text, and an action button whose
 * label and action follow the download state and install status. Row clicks, delete clicks and
 * checkbox changes go to listeners supplied by the host, which finds the row through the view's
 * tag set to the position. The context is cast to BaseDownloadActivity, so it must be one.
 * selectedItems drives the checkbox state, but this class only clears it, so filling it is left to
 * whoever holds the list from getSelectedItems.
 */
package com.tortenex.gamecenter.view.download.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.download.DownloadManager;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理列表：进度、暂停/继续/安装/打开按钮，编辑模式下勾选删除
 */
public class DowloadListAdapter extends RecyclerView.Adapter<DowloadListAdapter.ItemHolder> {
    private final Context context;
    /**
     * Held by reference, not copied, so the host's changes appear after refresh or refreshItem.
     */
    private final List<DownloadItem> items;
    private final View.OnClickListener clickListener;
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * contains decides each checkbox's state, so membership follows DownloadItem's equals.
     */
    private final List<DownloadItem> selectedItems = new ArrayList<>();
    private final DownloadManager downloadManager;
    /**
     * setEditMode does not notify the list; call refresh afterwards so the rows rebind.
     */
    private boolean editMode = false;

    public DowloadListAdapter(Context context, List<DownloadItem> items, View.OnClickListener clickListener,
                              CompoundButton.OnCheckedChangeListener checkedListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.checkedListener = checkedListener;
        downloadManager = DownloadManager.getInstance(context);
    }

    public List<DownloadItem> getSelectedItems() {
        return selectedItems;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void clearSelection() {
        selectedItems.clear();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        // Out-of-range positions, for example from a list that has since shrunk, are ignored.
        if (position >= 0 && position < items.size()) notifyItemChanged(position);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_download_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final DownloadItem item = items.get(position);
        // Stores the bind position on the item so the item carries its current row index.
        item.setPosition(position);
        // Glide rejects loads for a destroyed activity, so the icon is skipped while the host is
        // not active.
        if (((BaseDownloadActivity) context).active) {
            Glide.with(context).load(item.getPicurl()).placeholder(R.drawable.default_icon).into(holder.ivIcon);
        }
        holder.tvGameName.setText(item.getGamename());
        // A null percentage counts as 0. The label shows percentage / 10 with integer division, so
        // 455 reads "45%" followed by the file size.
        int percentage = item.getPercentage() == null ? 0 : item.getPercentage();
        holder.pbProgress.setProgress(percentage);
        holder.tvGameSize.setText(percentage / 10 + "%  " + (item.getFileSize() == null ? "" : item.getFileSize()));
        // A null state counts as DOWNLOAD_UNSTART, which falls into the last branch.
        final int state = item.getDownloadState() == null ? DownloadItem.DOWNLOAD_UNSTART : item.getDownloadState();
        // installed and state are captured at bind time, and the click listener uses them until
        // the row is bound again.
        final boolean installed = item.getPkgname() != null && downloadManager.isInstalled(item.getPkgname());
        if (state == DownloadItem.DOWNLOAD_SUCCESS) {
            holder.tvButton.setText(installed ? "打开" : "安装");
        } else if (state == DownloadItem.DOWNLOADING || state == DownloadItem.DOWNLOAD_WAIT) {
            holder.tvButton.setText("暂停");
        } else {
            holder.tvButton.setText("继续");
        }
        holder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == DownloadItem.DOWNLOAD_SUCCESS) {
                    if (installed) downloadManager.launchApp(item.getPkgname());
                    else downloadManager.installApk(item.getFilePath() + item.getFileName());
                } else if (state == DownloadItem.DOWNLOADING || state == DownloadItem.DOWNLOAD_WAIT) {
                    downloadManager.pause(item);
                } else {
                    ((BaseDownloadActivity) context).requestDownload(item);
                }
            }
        });
        holder.cardView.setTag(position);
        holder.cardView.setOnClickListener(clickListener);
        holder.deleteBtn.setTag(position);
        holder.deleteBtn.setOnClickListener(clickListener);
        // In edit mode the delete button is hidden and the checkbox is shown; otherwise the
        // reverse.
        holder.deleteBtn.setVisibility(editMode ? View.GONE : View.VISIBLE);
        // The listener is removed before setChecked so restoring the state on a recycled view does
        // not report a change to the host; it is reattached afterwards.
        holder.cbItem.setOnCheckedChangeListener(null);
        holder.cbItem.setTag(position);
        holder.cbItem.setChecked(selectedItems.contains(item));
        holder.cbItem.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.cbItem.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        View cardView, deleteBtn;
        CheckBox cbItem;
        ImageView ivIcon;
        TextView tvGameName, tvGameSize, tvButton;
        ProgressBar pbProgress;

        ItemHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            deleteBtn = view.findViewById(R.id.delete_btn);
            cbItem = (CheckBox) view.findViewById(R.id.cb_item);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvGameName = (TextView) view.findViewById(R.id.tv_game_name);
            tvGameSize = (TextView) view.findViewById(R.id.tv_game_size);
            tvButton = (TextView) view.findViewById(R.id.tv_button);
            pbProgress = (ProgressBar) view.findViewById(R.id.pb_progress);
        }
    }
}
