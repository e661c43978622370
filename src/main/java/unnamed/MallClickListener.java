package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.MallActivity;

public final class MallClickListener implements View.OnClickListener {

   public final int selector ;
   public final MallActivity activity;

   public MallClickListener(MallActivity mallActivity, int selector){
       this.selector = selector;
       activity = mallActivity;
   }

    @Override
    public final void onClick(View view) {
        switch (selector){
            case 0 :
                MallActivity.onBackClick(activity,view);
                break;
            case 1 :
                MallActivity.onCardActivateClick(activity, view);
                break;
            case 2 :
                MallActivity.onWechatClick(activity,view);
                break;
            case 3 :
                MallActivity.onAlipayClick(activity,view);
                break;
            default:
                MallActivity.onBalancePayClick(activity,view);
                break;
        }
    }
}
