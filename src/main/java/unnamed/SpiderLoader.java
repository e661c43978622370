package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.github.catvod.crawler.Spider;
import com.github.catvod.utils.Path;
import com.github.catvod.utils.Util;
import com.valraria.android.tv.App;
import com.valraria.android.tv.api.Decoder;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SpiderLoader {

    public final ConcurrentHashMap<String, DexClassLoader> loaders = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Method> proxies = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Spider> spiders = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Long> failedUntil = new ConcurrentHashMap<>();
    public String currentKey;

    public static File downloadJar(String uri, boolean force) {
        File cache = ensureJarExtension(Path.jar(uri));
        if (cache.exists() && cache.length() > 0) return cache;
        try {
            boolean[] finished = new boolean[1];
            File[] result = new File[1];
            Exception[] error = new Exception[1];
            TaskExecutor.executor.execute(new JarDownloadTask(uri, 0, cache, new ResultHolder(result, finished, error)));
            int total = force ? 20 : 10;
            for (int i = 0; i < total && !finished[0]; i++) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            if (result[0] != null && result[0].exists() && result[0].length() > 0) {
                return ensureJarExtension(result[0]);
            } else if (cache.exists() && cache.length() == 0) {
                cache.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cache.exists() && cache.length() == 0) cache.delete();
        }
        return cache.exists() && cache.length() > 0 ? cache : null;
    }

    public static long getTimeoutMillis(boolean force) {
        try {
            if (Build.SUPPORTED_ABIS != null) {
                boolean sixtyFour = false, thirtyTwo = false;
                for (String abi : Build.SUPPORTED_ABIS) {
                    if (abi == null) continue;
                    String cpu = abi.toLowerCase(Locale.US);
                    if (cpu.contains("arm64")) sixtyFour = true;
                    if (cpu.contains("armeabi-v7") || cpu.equals("armeabi")) thirtyTwo = true;
                }
                if (thirtyTwo && !sixtyFour) return force ? 10000L : 8000L;
            }
        } catch (Throwable ignored) {
        }
        return force ? 5000L : 3000L;
    }

    public static File ensureJarExtension(File file) {
        if (file == null) return null;
        try {
            String name = file.getName();
            if (name.endsWith(".jar")) return file;
            File renamed = new File(file.getParentFile(), name + ".jar");
            if (file.exists() && file.renameTo(renamed)) return renamed;
            return renamed.exists() ? renamed : file;
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        }
    }

    public final void releaseAll() {
        for (Spider spider : spiders.values()) {
            if (spider == null) continue;
            try {
                spider.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loaders.clear();
        proxies.clear();
        spiders.clear();
        failedUntil.clear();
    }

    public final void loadSpider(File jar, String key) {
        try {
            jar = ensureJarExtension(jar);
            if (!jar.exists() || jar.length() == 0) {
                markFailed(key);
                return;
            }
            loaders.put(key, new DexClassLoader(jar.getAbsolutePath(), Path.jar().getAbsolutePath(), null, App.get().getClassLoader()));
            failedUntil.remove(key);
        } catch (Exception e) {
            e.printStackTrace();
            markFailed(key);
            return;
        }
        try {
            Class<?> init = loaders.get(key).loadClass("com.github.catvod.spider.Init");
            init.getMethod("init", Context.class).invoke(init, App.get());
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } catch (Exception x) {
                try {
                    x.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    markFailed(key);
                    return;
                }
            }
        }
        try {
            Class<?> proxy = loaders.get(key).loadClass("com.github.catvod.spider.Proxy");
            proxies.put(key, proxy.getMethod("proxy", Map.class));
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } catch (Exception x) {
                try {
                    x.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    markFailed(key);
                }
            }
        }
    }

    public final void markFailed(String key) {
        failedUntil.put(key, System.currentTimeMillis() + 5 * 60 * 1000L);
    }

    public final void initSpider(String key, String api, boolean force) {
        if (api == null || api.isEmpty()) return;
        if (loaders.containsKey(key)) return;
        Long until = failedUntil.get(key);
        if (until != null && until > System.currentTimeMillis()) return;

        String[] split = api.split(";md5;");
        String md5 = split.length > 1 ? split[1].trim() : "";
        String jar = split[0];
        try {
            File spider = ensureJarExtension(Path.jar(jar));
            boolean valid = spider.exists() && spider.length() > 0;
            if (valid && md5.length() > 0) valid = Util.md5(spider).equalsIgnoreCase(md5);
            if (spider.exists() && spider.length() > 0 && valid) {
                loadSpider(spider, key);
            } else if (jar.startsWith("img+")) {
                File target = Path.jar(jar);
                try {
                    String image = Decoder.fetchImage(jar.substring(4));
                    String value = Decoder.extractData(image);
                    if (!value.isEmpty()) target = Path.write(target, Base64.decode(value, Base64.DEFAULT));
                } catch (Exception e) {
                    target = Path.jar(jar);
                }
                loadSpider(target, key);
            } else if (jar.startsWith("http")) {
                File remote = downloadJar(jar, force);
                if (remote != null && remote.exists() && remote.length() > 0) {
                    loadSpider(remote, key);
                } else {
                    markFailed(key);
                }
            } else if (jar.startsWith("file")) {
                loadSpider(ensureJarExtension(Path.local(jar)), key);
            } else if (jar.startsWith("assets")) {
                initSpider(key, UriUtils.convert(jar), force);
            } else if (!jar.isEmpty()) {
                initSpider(key, UriUtils.convert(jar), force);
            }
        } catch (Exception e) {
            e.printStackTrace();
            markFailed(key);
        }
    }
}
