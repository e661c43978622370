package com.valraria.android.tv.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w1920dp-h1080dp-land")
public class BindingInflateTest {

    /** Every binding class of the app inflates its layout and finds all of its views. */
    @Test
    public void everyBindingInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        String[] names = new File("src/main/java/com/valraria/android/tv/databinding").list();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : names) {
            if (!file.endsWith("Binding.java")) continue;
            String name = file.substring(0, file.length() - 5);
            Class<?> type = Class.forName("com.valraria.android.tv.databinding." + name);
            FrameLayout parent = new FrameLayout(context);
            try {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                if (binding.getRoot() == null) failures.add(name + ": no root");
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
            count++;
        }
        assertTrue(count >= 82);
        assertEquals("", String.join("\n", failures));
    }
}
