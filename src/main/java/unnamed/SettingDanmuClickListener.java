package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.SettingDanmuActivity;

public final class SettingDanmuClickListener implements View.OnClickListener {

   public final int selector ;
   public final SettingDanmuActivity activity;

    public SettingDanmuClickListener(SettingDanmuActivity danmuActivity, int selector){
        this.selector = selector;
        activity = danmuActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector){
            case 0 :
                SettingDanmuActivity.onLoadClick(activity, view);
                break;
            case 1 :
                SettingDanmuActivity.onSizeClick(activity, view);
                break;
            case 2 :
                SettingDanmuActivity.onLineClick(activity, view);
                break;
            case 3 :
                SettingDanmuActivity.onSpeedClick(activity, view);
                break;
            default:
                SettingDanmuActivity.onAlphaClick(activity, view);
                break;
        }
    }
}
