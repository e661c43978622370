package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valraria.android.tv.App;
import com.valraria.android.tv.bean.Class;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.databinding.ActivityVodBinding;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.fragment.VodFragment;
import com.valraria.android.tv.ui.presenter.TypePresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.SiteViewModel;
import unnamed.StateHolder;
import unnamed.ToastUtil;
import unnamed.UiTaskRunnable;

/**
 * 点播分类页：上方是站点的分类标签，下方每个分类一页影片（VodFragment）。
 */
public class VodActivity extends BaseActivity implements TypePresenter.OnClickListener {

    private ActivityVodBinding mBinding;
    private ArrayObjectAdapter mAdapter;
    private TypePresenter mPresenter;
    private final List<Class> mTypes = new ArrayList<>();
    private Result mResult;

    public static void start(Activity activity, String key) {
        Intent intent = new Intent(activity, VodActivity.class);
        intent.putExtra("key", key);
        activity.startActivity(intent);
    }

    private String getKey() {
        String key = getIntent().getStringExtra("key");
        return key == null ? StateHolder.state.getHome().getKey() : key;
    }

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivityVodBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mAdapter = new ArrayObjectAdapter(mPresenter = new TypePresenter(this));
        mBinding.recycler.setHorizontalSpacing(16);
        mBinding.recycler.setAdapter(new ItemBridgeAdapter(mAdapter));
        mBinding.pager.setAdapter(new PageAdapter());
        mBinding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setActivated(position);
            }
        });
        Site site = StateHolder.state.getSite(getKey());
        App.execute(() -> {
            try {
                Result result = SiteViewModel.fetchHome(site);
                App.post(() -> setTypes(result));
            } catch (Exception e) {
                App.post(() -> ToastUtil.showToast("分类加载失败：" + e.getMessage()));
            }
        });
    }

    private void setTypes(Result result) {
        List<Class> types = result.getTypes();
        if (isFinishing() || types.isEmpty()) return;
        mResult = result;
        mTypes.clear();
        mTypes.addAll(types);
        mAdapter.setItems(mTypes, null);
        mBinding.pager.getAdapter().notifyDataSetChanged();
        App.post(new UiTaskRunnable(this, 2));
    }

    private void setActivated(int position) {
        if (position < 0 || position >= mTypes.size()) return;
        mPresenter.setSelected(mTypes.get(position));
        mAdapter.notifyArrayItemRangeChanged(0, mAdapter.size());
        mBinding.recycler.setSelectedPosition(position);
    }

    public static void runTask(VodActivity activity) {
        activity.setActivated(activity.mBinding.pager.getCurrentItem());
        activity.mBinding.recycler.requestFocus();
    }

    @Override
    public void onItemClick(Class item) {
        int position = mTypes.indexOf(item);
        mBinding.pager.setCurrentItem(position);
        setActivated(position);
    }

    @Override
    public void onRefresh(Class item) {
        mBinding.pager.setCurrentItem(mTypes.indexOf(item));
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VodFragment && item.getTypeId().equals(((VodFragment) fragment).getTypeId())) ((VodFragment) fragment).refresh();
        }
    }

    class PageAdapter extends FragmentStatePagerAdapter {

        PageAdapter() {
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            String typeId = mTypes.get(position).getTypeId();
            return VodFragment.newInstance(getKey(), typeId, mResult.getFilters(typeId));
        }

        @Override
        public int getCount() {
            return mTypes.size();
        }
    }
}
