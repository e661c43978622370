package com.valraria.android.tv.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DanmuTest {

    @Test
    public void jsonDanmukuSkipsMalformedItems() {
        Danmu danmu = Danmu.fromXml("{\"code\":23,\"danum\":3,\"danmuku\":["
                + "[\"12.5\",\"top\",\"#FF0000\",\"x\",\"你好\"],"
                + "\"坏的一条\","
                + "[\"3\",\"right\",\"#00FF00\",\"滚动\"],"
                + "[\"4\",\"bottom\"]]}");
        List<Danmu.Data> data = danmu.getData();
        assertEquals(2, data.size());
        assertEquals("12.5,5,25,FF0000", data.get(0).getParam());
        assertEquals("你好", data.get(0).getText());
        assertEquals("3,1,25,00FF00", data.get(1).getParam());
        assertEquals("滚动", data.get(1).getText());
    }

    @Test
    public void jsonCodeDataFallsBackToDefaults() {
        List<Danmu.Data> data = Danmu.fromJson("{\"code\":0,\"data\":[{\"time\":\"3\",\"color\":\"#00FF00\",\"text\":\"绿\"},7]}").getData();
        assertEquals(1, data.size());
        assertEquals("3,1,25,00FF00", data.get(0).getParam());
        assertTrue(Danmu.fromJson("<html>出错了</html>").getData().isEmpty());
    }

    @Test
    public void xmlDanmuIsRead() {
        Danmu danmu = Danmu.fromXml("<i><d p=\"1.5,1,25,16777215\">第一条</d><d p=\"2,5,25,255\">第二条</d></i>");
        assertEquals(2, danmu.getData().size());
        assertEquals("2,5,25,255", danmu.getData().get(1).getParam());
        assertEquals("第一条", danmu.getData().get(0).getText());
        assertTrue(Danmu.fromXml("<i><d p=\"1\">未闭合</i>").getData().isEmpty());
    }

    @Test
    public void parseReadsXmlAndJsonArrays() {
        List<Danmu.Data> xml = Danmu.parse("<i><d p=\"2.5,4,65280\">底部</d></i>");
        assertEquals(1, xml.size());
        assertEquals("2.5,4,25,65280", xml.get(0).getParam());
        assertEquals("底部", xml.get(0).getText());
        // The standard p attribute puts the size before the colour; "error" in a text is no error reply.
        List<Danmu.Data> full = Danmu.parse("<i><d p=\"1,1,25,255,0,0,0,0\">error 404</d></i>");
        assertEquals("1.0,1,25,255", full.get(0).getParam());
        assertEquals("error 404", full.get(0).getText());

        List<Danmu.Data> json = Danmu.parse("[{\"time\":1.5,\"text\":\"滚动\",\"color\":255},{\"text\":\"默认\"}]");
        assertEquals(2, json.size());
        assertEquals("1.5,1,25,255", json.get(0).getParam());
        assertEquals("0.0,1,25,-1", json.get(1).getParam());
        assertTrue(Danmu.parse("{\"error\":\"x\"}").isEmpty());
    }
}
