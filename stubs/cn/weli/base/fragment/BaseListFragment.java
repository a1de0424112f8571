// Replacement for the cn.weli base library's BaseListFragment: a paged, refreshable list. It finds
// refresh_layout and recycler_view in its view (layoutId(), or the subclass's own view when that
// is 0), pulls page 1 on refresh and the next page on load-more, and hands rows to getAdapter().
package cn.weli.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.weli.base.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public abstract class BaseListFragment extends Fragment implements OnItemClickListener {
    public Context mContext;
    public BaseQuickAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public int page = 1;

    public int layoutId() {
        return R.layout.fragment_base_list;
    }

    public abstract BaseQuickAdapter getAdapter();

    public abstract void loadData(boolean reset, int page, boolean showProgress);

    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public RecyclerView.OnScrollListener getOnScrollListener() {
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = getAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) recyclerView.addItemDecoration(decoration);
        RecyclerView.OnScrollListener scrollListener = getOnScrollListener();
        if (scrollListener != null) recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> loadData(true, 1, false));
        refreshLayout.setOnLoadMoreListener(layout -> loadData(false, page + 1, false));
    }

    /** Loads page 1 again, replacing the rows. */
    public void startLoadData() {
        loadData(true, 1, true);
    }

    /** Shows a loaded page: replaces the rows when reset, else appends them. */
    public void onDataSuccess(List list, boolean reset, boolean hasNext) {
        if (adapter == null) return;
        if (reset) {
            page = 1;
            adapter.setList(list);
        } else {
            page++;
            if (list != null) adapter.addData(list);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(hasNext);
    }

    public List getData() {
        return adapter == null ? null : adapter.getData();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPageInVisible();
    }

    public void onPageVisible() {
    }

    public void onPageInVisible() {
    }
}
