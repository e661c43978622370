package com.valraria.android.tv.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Vod;
import com.valraria.android.tv.databinding.FragmentHomeBinding;
import com.valraria.android.tv.ui.activity.HistoryActivity;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.UserActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.valraria.android.tv.ui.custom.CustomRowPresenter;
import com.valraria.android.tv.ui.custom.CustomSelector;
import com.valraria.android.tv.ui.custom.MiniWeatherManager;
import com.valraria.android.tv.ui.presenter.HeaderPresenter;
import com.valraria.android.tv.ui.presenter.HistoryPresenter;
import com.valraria.android.tv.ui.presenter.ProgressPresenter;
import com.valraria.android.tv.ui.presenter.VodPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickDispatcher;
import unnamed.DialogClickListener;
import unnamed.SiteViewModel;

/**
 * 首页内容的基类。onCreateView 用 getBinding 建视图，onViewCreated 调 initView；
 * 默认的 initView 建列表（setRecyclerView、setAdapter、initEvent），首页数据到达时 addVideo 填充推荐。
 * HomeFragment3/4/5 换成各自的布局并覆盖这些步骤。
 */
public class HomeFragment extends Fragment implements VodPresenter.OnClickListener {

    private static final int ROW_SIZE = 6;

    public FragmentHomeBinding mBinding;
    public ArrayObjectAdapter mAdapter;
    public HistoryPresenter mPresenter;
    public MiniWeatherManager mMiniWeatherManager;
    public boolean init;

    public ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return mBinding = FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getBinding(inflater, container).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void initView() {
        if (mBinding == null) return;
        mBinding.progressLayout.showProgress();
        setRecyclerView();
        setAdapter();
        initEvent();
        init = true;
        // 活动已有首页数据时直接显示，否则请求一次
        HomeActivity activity = getActivity() instanceof HomeActivity ? (HomeActivity) getActivity() : null;
        if (activity == null) return;
        if (activity.mResult != null) addVideo(activity.mResult);
        else activity.homeContent();
    }

    public void setRecyclerView() {
        if (mBinding == null) return;
        CustomSelector selector = new CustomSelector();
        selector.addPresenter(Integer.class, new HeaderPresenter());
        selector.addPresenter(String.class, new ProgressPresenter());
        selector.addPresenter(ListRow.class, new CustomRowPresenter(16), VodPresenter.class);
        selector.addPresenter(ListRow.class, new CustomRowPresenter(16), HistoryPresenter.class);
        mAdapter = new ArrayObjectAdapter(selector);
        mBinding.recycler.setAdapter(new ItemBridgeAdapter(mAdapter));
        mBinding.recycler.setVerticalSpacing(16);
    }

    public void setAdapter() {
        mAdapter.add(R.string.home_recommend);
    }

    public void initEvent() {
        if (mBinding == null) return;
        mBinding.recycler.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                HomeActivity activity = getActivity() instanceof HomeActivity ? (HomeActivity) getActivity() : null;
                if (activity != null) {
                    if (position < 2) activity.showToolBar();
                    else activity.hideToolBar();
                }
                if (mPresenter != null && mPresenter.isDelete()) setHistoryDelete(false);
            }
        });
        mBinding.history.setOnClickListener(new ClickDispatcher(this, 4));
        mBinding.service.setOnClickListener(new ClickDispatcher(this, 4));
        mBinding.recommend.setOnClickListener(new ClickDispatcher(this, 4));
        mBinding.history.setOnFocusChangeListener(HomeFragment::onViewFocusChange);
        mBinding.service.setOnFocusChangeListener(HomeFragment::onViewFocusChange);
        mBinding.recommend.setOnFocusChangeListener(HomeFragment::onViewFocusChange);
    }

    /**
     * 首页数据到达：清掉推荐标题之后的旧行，按每行 ROW_SIZE 个重新加入推荐影片。
     */
    public void addVideo(Result result) {
        if (mAdapter == null || mBinding == null) return;
        int index = getRecommendIndex();
        if (index == -1) {
            mAdapter.add(R.string.home_recommend);
            index = getRecommendIndex();
        }
        if (mAdapter.size() > index) mAdapter.removeItems(index, mAdapter.size() - index);
        List<Vod> list = result == null || result.getList() == null ? new ArrayList<>() : result.getList();
        if (list.isEmpty()) {
            mBinding.progressLayout.showEmpty();
            showReloadDialog();
            return;
        }
        addRows(list);
        mBinding.progressLayout.showContent();
    }

    private void addRows(List<Vod> list) {
        for (int i = 0; i < list.size(); i += ROW_SIZE) {
            ArrayObjectAdapter row = new ArrayObjectAdapter(new VodPresenter(this));
            row.setItems(list.subList(i, Math.min(i + ROW_SIZE, list.size())), null);
            mAdapter.add(new ListRow(row));
        }
    }

    /**
     * 推荐标题之后第一行的位置；没有推荐标题时为 -1。
     */
    public int getRecommendIndex() {
        if (mAdapter == null) return -1;
        for (int i = 0; i < mAdapter.size(); i++) {
            if (Integer.valueOf(R.string.home_recommend).equals(mAdapter.get(i))) return i + 1;
        }
        return -1;
    }

    public void setHistoryDelete(boolean delete) {
        if (mPresenter == null) return;
        mPresenter.setDelete(delete);
        if (mAdapter != null) mAdapter.notifyArrayItemRangeChanged(0, mAdapter.size());
    }

    private void showReloadDialog() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        DialogInterface.OnClickListener listener = new DialogClickListener(this, 3);
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("首页内容加载失败，是否重试？")
                .setPositiveButton("重试", listener)
                .setNegativeButton("取消", listener)
                .show();
    }

    @Override
    public void onItemClick(Vod item) {
        if (getActivity() == null) return;
        VideoActivity.start(getActivity(), item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic());
    }

    @Override
    public boolean onLongClick(Vod item) {
        return false;
    }

    /**
     * 列表请求的首页结果（SiteViewModel.homeResult 的观察者）。
     */
    public static void onHomeResult(HomeFragment fragment, SiteViewModel viewModel, Result result) {
        if (fragment.getActivity() instanceof HomeActivity) ((HomeActivity) fragment.getActivity()).mResult = result;
        fragment.addVideo(result);
    }

    /**
     * 把某个分类的影片作为一组加在推荐之后：先加分类名标题，再加影片行。
     */
    public static void onAddVideo(HomeFragment fragment, Result result, com.valraria.android.tv.bean.Class type) {
        if (fragment.mAdapter == null || result == null || result.getList() == null || result.getList().isEmpty()) return;
        if (type != null && type.getTypeName() != null) fragment.mAdapter.add(type.getTypeName());
        fragment.addRows(result.getList());
        if (fragment.mBinding != null) fragment.mBinding.progressLayout.showContent();
    }

    /**
     * 默认布局上的入口：历史记录、个人中心、推荐（重新加载）。
     */
    public static void handleClick(HomeFragment fragment, View view) {
        if (fragment.getActivity() == null || fragment.mBinding == null) return;
        if (view == fragment.mBinding.history) {
            HistoryActivity.start(fragment.getActivity());
        } else if (view == fragment.mBinding.service) {
            UserActivity.start(fragment.getActivity());
        } else if (fragment.getActivity() instanceof HomeActivity) {
            ((HomeActivity) fragment.getActivity()).refreshRecommend();
        }
    }

    /**
     * 获得焦点的入口略微放大。
     */
    public static void onViewFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.05f : 1.0f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
    }

    /**
     * 加载失败对话框：重试时重新请求首页。
     */
    public static void onDialogClick(HomeFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        if (fragment.mBinding != null) fragment.mBinding.progressLayout.showProgress();
        if (fragment.getActivity() instanceof HomeActivity) ((HomeActivity) fragment.getActivity()).refreshRecommend();
    }
}
