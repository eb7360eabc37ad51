/*
 * Shows a list of classify entries, fetched from the network, in a vertical RecyclerView. initData
 * binds the view, wires up the adapter and divider decoration, shows a loading state over the list
 * and starts the request. The response callback hides the loader and hands the data to the adapter
 * on success. On error it shows a retry screen for code 1 or just hides the loader for any other
 * code, and it toasts the message in both cases.
 */
package com.tortenex.gamecenter.view.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.ClassifyAdapter;
import com.tortenex.gamecenter.adapter.ItemDecoration.DividerItemDecoration;
import com.tortenex.gamecenter.bean.ClassifyBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import java.util.List;

public class ClassifyActivity extends CommonToolbarActivity {

    @Bind(R.id.classify_list)
    RecyclerView classifyList;
    private ClassifyAdapter classifyAdapter;
    private LoadPageController loadingHelper;

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        // Binding must run first, since classifyList stays null until ButterKnife fills it and the
        // following lines dereference it.
        ButterKnife.bind(this);
        classifyAdapter = new ClassifyAdapter();
        classifyList.setLayoutManager(new LinearLayoutManager(this));
        classifyList.addItemDecoration(new DividerItemDecoration(
                this, 1, 8, R.color.transparent, true, true));
        classifyList.setAdapter(classifyAdapter);

        loadingHelper = new LoadPageController(classifyList);
        loadingHelper.showLoading();
        loadClassifyList();
    }

    private void loadClassifyList() {
        NetService.getInstance(this).getClassify(new ResponseCallBack<List<ClassifyBean>>() {
            @Override
            public boolean isActive() {
                // Returns the inherited active flag, so the callback reports whether this screen
                // is still active.
                return active;
            }

            @Override
            public void onSuccess(int code, List<ClassifyBean> data) {
                loadingHelper.hide();
                classifyAdapter.setClassifyBeans(data);
            }

            @Override
            public void onError(int code, String message, Throwable throwable) {
                if(1 == code)
                    loadingHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry shows the loader again before sending the same request, so the
                            // cycle repeats until a success or an error code other than 1.
                            loadingHelper.showLoading();
                            loadClassifyList();
                        }
                    });
                else
                    loadingHelper.hide();
                ToastHelper.showToast(ClassifyActivity.this, message);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }
}
