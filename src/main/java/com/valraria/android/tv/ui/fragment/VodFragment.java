package com.valraria.android.tv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.SinglePresenterSelector;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.App;
import com.google.gson.reflect.TypeToken;
import com.valraria.android.tv.bean.Filter;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Value;
import com.valraria.android.tv.bean.Vod;
import com.valraria.android.tv.databinding.FragmentVodBinding;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.valraria.android.tv.ui.custom.CustomRowPresenter;
import com.valraria.android.tv.ui.presenter.FilterPresenter;
import com.valraria.android.tv.ui.presenter.VodPresenter;

import java.util.HashMap;
import java.util.List;

import unnamed.DispatchAdapter;
import unnamed.SiteViewModel;
import unnamed.UiTaskRunnable;

/**
 * 一个分类的影片列表：每行 5 个，选到最后一行时加载下一页；筛选项改变时从第 1 页重新加载。
 */
public class VodFragment extends Fragment implements VodPresenter.OnClickListener {

    private static final int COLUMNS = 5;

    private FragmentVodBinding mBinding;
    private SiteViewModel mViewModel;
    private ArrayObjectAdapter mAdapter;
    private HashMap<String, String> mExtend;
    private int mFilterRows;
    private boolean mLoading;
    private boolean mMore;
    private int mPage;

    public static VodFragment newInstance(String key, String typeId, List<Filter> filters) {
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("typeId", typeId);
        args.putString("filters", App.gson().toJson(filters));
        VodFragment fragment = new VodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getKey() {
        return requireArguments().getString("key");
    }

    public String getTypeId() {
        return requireArguments().getString("typeId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentVodBinding.inflate(inflater, container, false);
        mExtend = new HashMap<>();
        mFilterRows = 0;
        mAdapter = new ArrayObjectAdapter(new CustomRowPresenter(16));
        mBinding.recycler.setVerticalSpacing(24);
        mBinding.recycler.setAdapter(new ItemBridgeAdapter(mAdapter));
        mBinding.recycler.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                if (mMore && !mLoading && position >= mAdapter.size() - 1) getVideo(mPage + 1);
            }
        });
        List<Filter> filters = App.gson().fromJson(requireArguments().getString("filters", "[]"), TypeToken.getParameterized(List.class, Filter.class).getType());
        for (Filter filter : filters) addFilter(filter.getKey(), filter.getValue());
        mViewModel = new ViewModelProvider(this).get(SiteViewModel.class);
        mViewModel.loadingState.observe(getViewLifecycleOwner(), result -> onResult(this, result));
        App.post(new UiTaskRunnable(this, 3));
        return mBinding.getRoot();
    }

    /**
     * 加入一行筛选项（一个筛选键的全部取值），放在影片行之前。
     */
    public void addFilter(String key, List<Value> values) {
        ArrayObjectAdapter adapter = new ArrayObjectAdapter();
        adapter.setPresenterSelector(new SinglePresenterSelector(new FilterPresenter(key, new DispatchAdapter(this, adapter, 0))));
        adapter.addAll(0, values);
        mAdapter.add(mFilterRows++, new ListRow(adapter));
    }

    public void refresh() {
        getVideo(1);
    }

    private void getVideo(int page) {
        if (mBinding == null) return;
        mLoading = true;
        mPage = page;
        if (page == 1) mBinding.progress.getRoot().setVisibility(View.VISIBLE);
        mViewModel.requestAsync(getKey(), getTypeId(), String.valueOf(page), mExtend);
    }

    public static void runTask(VodFragment fragment) {
        fragment.getVideo(1);
    }

    public static void onResult(VodFragment fragment, Result result) {
        if (fragment.mBinding == null) return;
        fragment.mLoading = false;
        fragment.mBinding.progress.getRoot().setVisibility(View.GONE);
        List<Vod> list = result == null ? null : result.getList();
        if (fragment.mPage == 1) fragment.mAdapter.removeItems(fragment.mFilterRows, fragment.mAdapter.size() - fragment.mFilterRows);
        fragment.mMore = list != null && !list.isEmpty();
        if (!fragment.mMore) return;
        for (int i = 0; i < list.size(); i += COLUMNS) {
            ArrayObjectAdapter row = new ArrayObjectAdapter(new VodPresenter(fragment));
            row.addAll(0, list.subList(i, Math.min(i + COLUMNS, list.size())));
            fragment.mAdapter.add(new ListRow(row));
        }
    }

    public static void onFilterItemClick(VodFragment fragment, ArrayObjectAdapter adapter, String key, Value value) {
        String current = fragment.mExtend.get(key);
        if (value.getV().equals(current)) fragment.mExtend.remove(key);
        else fragment.mExtend.put(key, value.getV());
        ((FilterPresenter) adapter.getPresenter(value)).setSelected(fragment.mExtend.get(key));
        adapter.notifyArrayItemRangeChanged(0, adapter.size());
        fragment.getVideo(1);
    }

    @Override
    public void onItemClick(Vod item) {
        VideoActivity.start(requireActivity(), item.getSiteKey() == null ? getKey() : item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic());
    }

    @Override
    public boolean onLongClick(Vod item) {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
