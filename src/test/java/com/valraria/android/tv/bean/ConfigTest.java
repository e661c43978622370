package com.valraria.android.tv.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    /** The config history keeps its order: the live config used last is the one taken, and using an older one again moves it first. */
    @Test
    public void liveConfigIsTheOneUsedLast() {
        Config first = Config.find("http://a/live.txt", 1);
        first.setTime(1000);
        first.save();
        Config second = Config.find("http://b/live.txt", 1);
        second.setTime(2000);
        second.save();
        assertEquals("http://b/live.txt", Config.live().getUrl());

        Config again = Config.find("http://a/live.txt", 1);
        assertEquals(first.getId(), again.getId());
        again.setTime(3000);
        again.save();
        assertEquals("http://a/live.txt", Config.live().getUrl());
    }
}
