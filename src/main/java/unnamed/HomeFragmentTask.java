/*
 * Runnable that hands a HomeFragment3 and three captured strings to one of two static methods. The
 * strings keep the order given to the constructor.
 */
package unnamed;

import com.valraria.android.tv.ui.fragment.HomeFragment3;

public final class HomeFragmentTask implements Runnable {
    public final int kind;
    public final HomeFragment3 fragment;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    public HomeFragmentTask(HomeFragment3 fragment, String firstArg, String secondArg, String thirdArg, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // Kind 0 calls updateTexts and any other value calls refreshTexts. The strings are passed
        // as captured, including null.
        switch (kind) {
            case 0:
                HomeFragment3.updateTexts(fragment, firstArg, secondArg, thirdArg);
                return;
            default:
                HomeFragment3.refreshTexts(fragment, firstArg, secondArg, thirdArg);
                return;
        }
    }
}
