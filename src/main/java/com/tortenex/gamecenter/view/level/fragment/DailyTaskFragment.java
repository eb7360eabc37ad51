/*
 * Shows one tab's list of daily tasks, titled by the name passed to newInstance. The name travels
 * in the arguments bundle under "name" and is read in onCreate to set the title; getTitle returns
 * it, or an empty string when it is null or empty. Tasks can arrive through setTasks before or
 * after the view exists. Before, they wait in the field and are handed to the adapter when
 * onCreateView builds it; after, the adapter gets them at once and is refreshed.
 */
package com.tortenex.gamecenter.view.level.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewTaskBean;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.level.TaskActivity;
import com.tortenex.gamecenter.view.level.adapter.DailyTaskAdapter;

import java.util.ArrayList;

public class DailyTaskFragment extends BaseTitleFragment {
    private boolean loaded = false;

    @Bind(R.id.single_task_rv)
    RecyclerView mSingleTaskRv;
    private DailyTaskAdapter adapter;
    private final int tabFirst = 0;
    private final int tabSecond = 1;
    private int selectedTab = 0;

    private String taskName;
    private ArrayList<NewTaskBean.DailyTasksBean> tasks = new ArrayList<>();

    public static DailyTaskFragment newInstance(String tabs) {
        DailyTaskFragment fragment = new DailyTaskFragment();
        Bundle args = new Bundle();
        args.putString("name", tabs);
        fragment.setArguments(args);
        return fragment;
    }

    public void setTasks(ArrayList<NewTaskBean.DailyTasksBean> tasks) {
        this.tasks = tasks;
        // A null adapter means onCreateView has not run yet; the stored list is picked up there
        // instead.
        if (adapter != null) {
            adapter.setTasks(this.tasks);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskName = getArguments().getString("name");
            setTitle(taskName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_task, container, false);
        ButterKnife.bind(this, view);
        // The host activity must be a TaskActivity, or this cast fails.
        adapter = new DailyTaskAdapter(((TaskActivity) mActivity), alive);
        mSingleTaskRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mSingleTaskRv.setAdapter(adapter);
        // Hands over whatever setTasks stored earlier, or the initial empty list.
        adapter.setTasks(tasks);
        return view;
    }

    @Override
    public String getTitle() {
        if (!TextUtils.isEmpty(taskName)) {
            return taskName;
        } else {
            return "";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound RecyclerView with the destroyed view; a new one is bound on the next
        // onCreateView.
        ButterKnife.unbind(this);
    }
}
