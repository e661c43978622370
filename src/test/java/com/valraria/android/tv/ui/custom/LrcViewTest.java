package com.valraria.android.tv.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LrcViewTest {

    /** Records the texts that the view draws. */
    private static class TextCanvas extends Canvas {
        final Set<String> texts = new LinkedHashSet<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    private static Set<String> shown(LrcView view) {
        TextCanvas canvas = new TextCanvas();
        view.draw(canvas);
        return canvas.texts;
    }

    private static LrcView laidOut() {
        LrcView view = new LrcView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1920, 400);
        return view;
    }

    @Test
    public void timedLinesShowInPairsAndUntaggedLinesAreDropped() {
        LrcView view = laidOut();
        view.setLrcText("[ti:歌名]\n[00:05.00]第二句\n[00:01.50]第一句\n没有时间的一行\n[00:09.120]第三句\n[01:00.00]第四句");
        assertTrue(view.hasLrc());

        view.updateTime(2000);
        assertEquals(Set.of("第一句", "第二句"), shown(view));

        view.updateTime(9500);
        assertEquals(Set.of("第三句", "第四句"), shown(view));
        assertFalse(shown(view).contains("没有时间的一行"));
    }

    @Test
    public void textWithoutTagsHasNoLyricsAndIgnoresTime() {
        LrcView view = laidOut();
        view.setLrcText("只有文字\n[ar:歌手]");
        assertFalse(view.hasLrc());
        view.updateTime(1000);
        assertTrue(shown(view).isEmpty());

        view.setLrcText("[00:01.00]一句");
        assertTrue(view.hasLrc());
        view.setLrcText("");
        assertFalse(view.hasLrc());
    }
}
