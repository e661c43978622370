package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.StateHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class HomeConfigErrorTest {

    @BeforeClass
    public static void pointAtNoServer() {
        System.setProperty("valraria.api", "http://127.0.0.1:1");
    }

    /** Without the backend there is no config address: the home gets an empty result and stays up. */
    @Test
    public void unreachableBackendLeavesTheHomeEmpty() throws Exception {
        HomeActivity home = HomeConfigTest.launch();
        HomeConfigTest.idleUntil(() -> home.mResult != null);
        assertTrue(StateHolder.state.getHome().isEmpty());
        assertTrue(home.mResult.getList().isEmpty());
        assertTrue(!home.isFinishing());
    }
}
