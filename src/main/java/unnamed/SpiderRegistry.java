package unnamed;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.valraria.android.tv.bean.Site;

import java.io.File;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SpiderRegistry {
   public final Object lock;
   /**
    * Typed Serializable so it can hold either the map or a File[]. The map casts in getSpider only
    * hold after the no-argument constructor.
    */
   public final Serializable spiderMap;
   public Serializable pendingSecondaryKey;

   public Spider getSpider(Map params) {
      // containsKey is true even when the key maps to null, in which case findSite receives null.
      if (params.containsKey("siteKey")) {
         Site site = ApiConfig.instance.findSite((String) params.get("siteKey"));
         // A site whose isEmpty() is true gets a SpiderNull placeholder instead of a lookup.
         return site.isEmpty() ? new SpiderNull() : ApiConfig.instance.getSpider(site);
      }
      // Without a site key, the spider cached under the current key is used
      return (Spider) ((ConcurrentHashMap) spiderMap).get((String) pendingSecondaryKey);
   }

   public SpiderRegistry() {
      this.lock = new SpiderLoader();
      this.spiderMap = new ConcurrentHashMap<>();
   }

   // Holds result arrays in the same fields when used as a plain container
   public SpiderRegistry(File[] files, boolean[] flags, Exception[] errors) {
      this.spiderMap = files;
      this.lock = flags;
      this.pendingSecondaryKey = errors;
   }
}
