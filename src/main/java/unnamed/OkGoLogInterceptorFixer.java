/*
 * Uses reflection to silence HTTP logging in OkGo's OkHttpClient without a compile-time dependency
 * on either library. It tries three steps in order, and a later step runs only if no earlier one
 * reported success. First it sets level NONE on a matching interceptor in the client's list. Next
 * it does the same on OkGo's loggingInterceptor field. Last, it replaces OkGo's okHttpClient field
 * with a rebuilt client that lacks such interceptors. The static initialized flag makes later
 * calls return at once after a run gets past the outer lookups.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.Field;

public class OkGoLogInterceptorFixer {
    private static final String TAG = "OkGoLogInterceptor";
    /**
     * Set only when the outer sequence finishes without an exception, so a failed lookup leaves it
     * false and a later init call tries again.
     */
    public static boolean initialized = false;

    public static void init() {
        init(false);
    }

    public static void init(boolean debug) {
        if (initialized) return;
        
        try {
            // 使用反射获取OkGo实例
            Class<?> okGoClass = Class.forName("com.lzy.okgo.OkGo");
            // getInstance is static, so it is invoked with a null receiver.
            Object okGoInstance = okGoClass.getMethod("getInstance").invoke(null);
            
            // 获取OkHttpClient
            Object okHttpClient = okGoClass.getMethod("getOkHttpClient").invoke(okGoInstance);
            
            // 获取现有的拦截器
            Class<?> okHttpClientClass = Class.forName("okhttp3.OkHttpClient");
            // OkHttp's interceptors() holds the application interceptors only; network
            // interceptors are not searched here.
            Object interceptors = okHttpClientClass.getMethod("interceptors").invoke(okHttpClient);
            
            // 查找HttpLoggingInterceptor并关闭日志
            boolean foundLogInterceptor = false;
            int size = (int) Class.forName("java.util.List").getMethod("size").invoke(interceptors);
            
            for (int i = 0; i < size; i++) {
                Object interceptor = Class.forName("java.util.List").getMethod("get", int.class).invoke(interceptors, i);
                String interceptorClassName = interceptor.getClass().getName();
                
                // Matching is by substring of the class name, so any logging interceptor matches;
                // one without a setLevel taking OkGo's Level type throws, is logged, and the loop
                // moves on to the next.
                if (interceptorClassName.contains("HttpLoggingInterceptor")) {
                    // 如果是logging拦截器，设置为不记录日志
                    try {
                        Object noneLevel = Class.forName("com.lzy.okgo.interceptor.HttpLoggingInterceptor$Level")
                                .getField("NONE").get(null);
                        interceptor.getClass().getMethod("setLevel", 
                                Class.forName("com.lzy.okgo.interceptor.HttpLoggingInterceptor$Level"))
                                .invoke(interceptor, noneLevel);
                        foundLogInterceptor = true;
                        // Stops at the first interceptor silenced; later matches are left as they
                        // are.
                        break;
                    } catch (Exception e) {
                        Log.e(TAG, "设置日志级别失败: " + e.getMessage());
                    }
                }
            }
            
            // 如果没有找到拦截器，尝试通过反射获取OkGo内部的loggingInterceptor字段
            if (!foundLogInterceptor) {
                try {
                    // getDeclaredField sees only fields declared on OkGo itself, and setAccessible
                    // lets a private field be read.
                    Field loggingInterceptorField = okGoClass.getDeclaredField("loggingInterceptor");
                    loggingInterceptorField.setAccessible(true);
                    Object loggingInterceptor = loggingInterceptorField.get(okGoInstance);
                    
                    // A null field leaves foundLogInterceptor false, so the rebuild step runs.
                    if (loggingInterceptor != null) {
                        Object noneLevel = Class.forName("com.lzy.okgo.interceptor.HttpLoggingInterceptor$Level")
                                .getField("NONE").get(null);
                        loggingInterceptor.getClass().getMethod("setLevel", 
                                Class.forName("com.lzy.okgo.interceptor.HttpLoggingInterceptor$Level"))
                                .invoke(loggingInterceptor, noneLevel);
                        foundLogInterceptor = true;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "通过反射设置日志级别失败: " + e.getMessage());
                }
            }
            
            // 如果仍然没有关闭日志，尝试重建OkHttpClient
            if (!foundLogInterceptor) {
                // Last resort: overwrites OkGo's okHttpClient field with a client rebuilt from the
                // current one through newBuilder, without its logging interceptors.
                try {
                    // 创建新的OkHttpClient
                    Object newBuilder = okHttpClientClass.getMethod("newBuilder").invoke(okHttpClient);
                    // OkHttp's Builder.interceptors() returns a modifiable list, so removing
                    // through its iterator drops those interceptors from the client that build()
                    // produces.
                    java.util.List<?> builderInterceptors = (java.util.List<?>) Class.forName("okhttp3.OkHttpClient$Builder")
                            .getMethod("interceptors").invoke(newBuilder);
                    for (java.util.Iterator<?> it = builderInterceptors.iterator(); it.hasNext(); ) {
                        if (it.next().getClass().getName().contains("HttpLoggingInterceptor")) it.remove();
                    }
                    // newBuilder leaves the original client unchanged; only OkGo's reference is
                    // swapped, so code already holding the old client keeps its interceptors.
                    Object newClient = Class.forName("okhttp3.OkHttpClient$Builder").getMethod("build").invoke(newBuilder);
                    
                    // 替换OkGo中的OkHttpClient
                    Field okHttpClientField = okGoClass.getDeclaredField("okHttpClient");
                    okHttpClientField.setAccessible(true);
                    okHttpClientField.set(okGoInstance, newClient);
                } catch (Exception e) {
                    Log.e(TAG, "替换OkHttpClient失败: " + e.getMessage());
                }
            }
            
            // Reached even when step three failed, because its exceptions are caught inside.
            initialized = true;
            
        } catch (Exception e) {
            // Any failure outside the inner try blocks, such as OkGo or OkHttp missing from the
            // classpath, ends here with initialized still false.
            ErrorLogger.log(e, new StringBuilder("初始化OkGo日志拦截器失败: "), TAG);
        }
    }
}
