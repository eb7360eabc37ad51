/*
 * Lists a user's issues in a ListView. Each row shows the title, the time and a coloured state
 * label, and tapping it starts IssueDetailActivity with the issue's qid. Rows are recycled: the
 * ViewHolder is bound once through ButterKnife and then kept in the view tag.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.IssueListBean;
import com.tortenex.gamecenter.view.service.IssueDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class IssueListAdapter extends BaseAdapter {
    /**
     * setItems replaces this with the caller's list itself rather than a copy, so later changes to
     * that list show up after the next notify.
     */
    private List<IssueListBean.QuestionArrBean> items = new ArrayList<>();
    private final Context context;

    public IssueListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<IssueListBean.QuestionArrBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent skips the parent's layout params for the row.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.issue_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        final IssueListBean.QuestionArrBean item = items.get(i);
        holder.tvTitle.setText(item.getQ_title());
        holder.tvTime.setText(item.getQ_time());
        // Rebinding the listener on every call keeps a recycled row pointing at its current qid.
        holder.issueItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(IssueDetailActivity.createIntent(context, item.getQid()));
            }
        });
        // States 0 and 1 use string resources, in red and green. State 2 uses an inline text in
        // the same green as state 1. Any other value leaves tvState as a previous bind of this
        // recycled row left it.
        switch (item.getQ_state()) {
            case 0:
                holder.tvState.setText(R.string.text_question_state_unsol);
                holder.tvState.setTextColor(Color.parseColor("#FF5757"));
                break;
            case 1:
                holder.tvState.setText(R.string.text_question_state_sol);
                holder.tvState.setTextColor(Color.parseColor("#009206"));
                break;
            case 2:
                holder.tvState.setText("已解决");
                holder.tvState.setTextColor(Color.parseColor("#009206"));
                break;
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.issue_item)
        View issueItem;

        ViewHolder(View view) {
            // Binding through the generated ViewBinder fills the four annotated fields.
            ButterKnife.bind(this, view);
        }
    }
}
