package unnamed;

import com.valraria.android.tv.App;

public abstract class ResUtil {

    public static String getString(int resId) {
        return App.get().getString(resId);
    }
}
