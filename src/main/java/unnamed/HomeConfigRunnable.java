/*
 * Defers a banner update on HomeFragment5 for one HomeConfigBean so it can be posted and run
 * later. Type 0 calls showBannerImage and any other value showBannerTitle, each receiving the
 * fragment and bean held since construction.
 */
package unnamed;

import com.valraria.android.tv.lvdou.bean.Adm;
import com.valraria.android.tv.ui.fragment.HomeFragment5;

public final class HomeConfigRunnable implements Runnable {
    public final int type;
    public final Adm.DataBean.HomeConfigBean bean;
    public final HomeFragment5 fragment;

    public HomeConfigRunnable(HomeFragment5 homeFragment5, Adm.DataBean.HomeConfigBean homeConfigBean, int i) {
        this.type = i;
        this.fragment = homeFragment5;
        this.bean = homeConfigBean;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                HomeFragment5.showBannerImage(this.fragment, this.bean);
                return;
            default:
                HomeFragment5.showBannerTitle(this.fragment, this.bean);
                return;
        }
    }
}
