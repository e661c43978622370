package com.valraria.android.tv.lvdou;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valraria.android.tv.R;
import com.valraria.android.tv.databinding.FragmentHomeBinding;
import com.valraria.android.tv.lvdou.bean.Adm;
import com.valraria.android.tv.ui.activity.CollectActivity;
import com.valraria.android.tv.ui.activity.HistoryActivity;
import com.valraria.android.tv.ui.activity.LiveActivity;
import com.valraria.android.tv.ui.activity.ServiceActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.valraria.android.tv.ui.activity.WebActivity;

import java.util.List;

import unnamed.HomeClickListener;
import unnamed.HomeUtilsClickListener;
import unnamed.ToastUtil;

/**
 * The eleven home tiles of fragment_home, filled from the vendor's home config (HawkAdm). A tile's
 * parameter "key===id" opens the video, "live===…" live TV, "web===url" a web page; anything else
 * searches the title.
 */
public class HomeUtils {

    private static final String TAG = "HomeUtils";

    public static void updateBinding(FragmentHomeBinding binding) {
        Activity activity = activity(binding.getRoot().getContext());
        if (activity == null) return;
        List<Adm.DataBean.HomeConfigBean> items = HawkAdm.getHomeConfig();
        View[] tiles = {binding.rlVodOne, binding.rlVodOne1, binding.rlVodTwo, binding.rlVodThree, binding.rlVodThree5, binding.rlVodThree6, binding.rlVodThree7, binding.rlVodThree8, binding.rlVodThree9, binding.rlVodThree10, binding.rlVodFour};
        ImageView[] images = {binding.vodOne, binding.vodOne1, binding.vodTwo, binding.vodThree, binding.vodThree5, binding.vodThree6, binding.vodThree7, binding.vodThree8, binding.vodThree9, binding.vodThree10, binding.vodFour};
        TextView[] tips = {binding.vodOneTip, binding.vodOneTip1, binding.vodTwoTip, binding.vodThreeTip, binding.vodThreeTip5, binding.vodThreeTip6, binding.vodThreeTip7, binding.vodThreeTip8, binding.vodThreeTip9, binding.vodThreeTip10, binding.vodFourTip};
        for (int i = 0; i < tiles.length; i++) {
            if (items == null || i >= items.size()) {
                tiles[i].setVisibility(View.GONE);
                continue;
            }
            Adm.DataBean.HomeConfigBean item = items.get(i);
            tiles[i].setVisibility(View.VISIBLE);
            tips[i].setText(item.getTitle());
            Glide.with(activity).load(Utils.getAdminUrl(item.getCoverimage())).placeholder(R.drawable.ic_img_loading).error(R.drawable.ic_img_error).into(images[i]);
            tiles[i].setOnClickListener(new HomeClickListener(activity, items, i, i));
        }
        binding.history.setOnClickListener(new HomeUtilsClickListener(activity, 0));
        binding.service.setOnClickListener(new HomeUtilsClickListener(activity, 1));
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void onHomeClick0(Activity activity, View view) {
        HistoryActivity.start(activity);
    }

    public static void onHomeClick1(Activity activity, View view) {
        ServiceActivity.start(activity);
    }

    private static void open(Activity activity, List items, int position) {
        Adm.DataBean.HomeConfigBean item = (Adm.DataBean.HomeConfigBean) items.get(position);
        String title = item.getTitle();
        String parameter = item.getParameter();
        try {
            if (parameter == null || !parameter.contains("===")) {
                CollectActivity.start(activity, title);
                return;
            }
            String[] parts = parameter.split("===");
            if (parameter.startsWith("live")) LiveActivity.start(activity);
            else if (parameter.startsWith("web")) WebActivity.start(activity, parts[1]);
            else VideoActivity.start(activity, parts[0], parts[1], title, Utils.getAdminUrl(item.getCoverimage()));
        } catch (Exception e) {
            Log.e(TAG, "处理点击事件失败: " + e.getMessage(), e);
            ToastUtil.showToast("操作失败");
        }
    }

    public static void onFirstEntryClick(Activity activity, List items, int position, View view) { open(activity, items, position); }

    public static void onSecondEntryClick(Activity activity, List items, int position, View view) { open(activity, items, position); }

    public static void onThirdEntryClick(Activity activity, List items, int position, View view) { open(activity, items, position); }

    public static void onFourthEntryClick(Activity activity, List items, int position, View view) { open(activity, items, position); }

    public static void onFifthEntryClick(Activity activity, List items, int position, View view) { open(activity, items, position); }

    public static void onSixthEntryClick(Activity activity, List items, int position, View view) { open(activity, items, position); }

    public static void onSeventhEntryClick(Activity activity, List items, int position, View view) { open(activity, items, position); }

    public static void onEighthEntryClick(Activity activity, List items, int position, View view) { open(activity, items, position); }

    public static void onNinthEntryClick(Activity activity, List items, int position, View view) { open(activity, items, position); }

    public static void onTenthEntryClick(Activity activity, List items, int position, View view) { open(activity, items, position); }

    public static void onEleventhEntryClick(Activity activity, List items, int position, View view) { open(activity, items, position); }
}
