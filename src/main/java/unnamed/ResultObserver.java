/*
 * LiveData observer that passes each emitted Result and the captured screen to that screen's
 * static onResult. Kind chooses among CollectActivity, CollectFragment, HomeActivity and
 * VodFragment.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.ui.activity.CollectActivity;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.fragment.CollectFragment;
import com.valraria.android.tv.ui.fragment.VodFragment;

public final class ResultObserver implements Observer {
    public final int kind;
    /**
     * Must be an instance of the class that kind selects; the cast fails only when a value
     * arrives.
     */
    public final Object target;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                CollectActivity.onResult((CollectActivity)target, (Result)object);
                break;
            }
            case 1: {
                CollectFragment.onResult((CollectFragment)target, (Result)object);
                break;
            }
            case 2: {
                HomeActivity.onResult((HomeActivity)target, (Result)object);
                break;
            }
            // Every kind other than 0, 1 and 2 goes to VodFragment.
            default: {
                VodFragment.onResult((VodFragment)target, (Result)object);
            }
        }
    }
}
