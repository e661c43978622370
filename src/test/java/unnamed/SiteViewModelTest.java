package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.collection.ArrayMap;

import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.App;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Vod;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SiteViewModelTest {

    private static HttpServer server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("valraria.api", base);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static Site site(String api) {
        return App.gson().fromJson("{\"key\":\"stub_vod\",\"type\":1,\"api\":\"" + api + "\"}", Site.class);
    }

    private static Result page(Site site, String tid, String pg) throws Exception {
        ArrayMap params = new ArrayMap();
        params.put("ac", site.getType() == 0 ? "videolist" : "detail");
        params.put("t", tid);
        params.put("pg", pg);
        return Result.fromType(site.getType(), SiteViewModel.fetchContent(site, params, true));
    }

    /** A type 1 site's home gives its categories and videos; a category page lists only that category, and the page after the last is empty. */
    @Test
    public void typeOneSiteListsCategoriesAndPages() throws Exception {
        Site site = site(base + "/api.php/provide/vod/");
        Result home = SiteViewModel.fetchHome(site);
        assertEquals("电影", home.getTypes().get(0).getTypeName());
        assertTrue(home.getList().size() > 0);
        String tid = home.getTypes().get(1).getTypeId();
        Result first = page(site, tid, "1");
        assertTrue(first.getList().size() > 0);
        for (Vod vod : first.getList()) assertEquals(home.getTypes().get(1).getTypeName(), vod.getTypeName());
        assertTrue(page(site, tid, "2").getList().isEmpty());
    }

    /** A type 0 site reads the API's XML form: its home gives categories and videos, a category page that category's videos with their lines. */
    @Test
    public void typeZeroSiteReadsXml() throws Exception {
        Site site = App.gson().fromJson("{\"key\":\"stub_xml\",\"type\":0,\"api\":\"" + base + "/api.php/provide/vod/at/xml/\"}", Site.class);
        Result home = SiteViewModel.fetchHome(site);
        assertEquals("电影", home.getTypes().get(0).getTypeName());
        assertTrue(home.getList().size() > 0);
        Result first = page(site, home.getTypes().get(0).getTypeId(), "1");
        assertEquals("电影", first.getList().get(0).getTypeName());
        assertEquals("stub", first.getList().get(0).getVodFlags().get(0).getFlag());
    }

    /** The second stand-in site serves only its own categories, so switching sites changes the home. */
    @Test
    public void secondSiteHasItsOwnHome() throws Exception {
        Result home = SiteViewModel.fetchHome(site(base + "/api.php/provide/vod/?cls=3,4"));
        assertEquals(2, home.getTypes().size());
        assertEquals("综艺", home.getTypes().get(0).getTypeName());
        assertTrue(home.getList().size() > 0);
        for (Vod vod : home.getList()) assertTrue(vod.getTypeName().equals("综艺") || vod.getTypeName().equals("动漫"));
    }
}
