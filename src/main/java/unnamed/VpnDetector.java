/*
 * Detects VPN and proxy use on the device and can end the app's own process when either is found.
 * hasVpnConnection checks network interfaces first, then ConnectivityManager transports, then the
 * legacy network list. hasVpnInterface matches interface names and falls back to scanning
 * /proc/net/route. hasProxy reads the system proxy settings and the JVM proxy properties. The
 * check and terminate methods combine these tests with Process.killProcess or System.exit and log
 * their findings under TAG.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Enumeration;

//unnamed/VpnDetector.java
public class VpnDetector {
    private static final String TAG = "VpnDetector";
    
    /**
     * Returns true at the first source that reports a VPN. The order is interface names, then
     * NetworkCapabilities on API 23 and above or the active NetworkInfo below that, then every
     * NetworkInfo. An exception falls back to the interface scan.
     */
    public static boolean hasVpnConnection(Context context) {
        try {
            if (hasVpnInterface()) {
                Log.w(TAG, "通过网络接口检测到VPN");
                return true;
            }
            
            ConnectivityManager connectivityManager = 
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            
            // Without the service only the interface scan can answer, so it runs again.
            if (connectivityManager == null) {
                return hasVpnInterface();
            }
            
            // Android 6.0+ 使用 NetworkCapabilities
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network[] networks = connectivityManager.getAllNetworks();
                if (networks != null) {
                    // Networks without capabilities are skipped rather than treated as VPN.
                    for (Network network : networks) {
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            Log.w(TAG, "通过NetworkCapabilities检测到VPN");
                            return true;
                        }
                    }
                }
            } else {
                // Android 6.0 以下使用 NetworkInfo
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                    Log.w(TAG, "通过NetworkInfo检测到VPN");
                    return true;
                }
            }
            
            // 检查所有网络
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            // This pass runs on every API level and adds an isConnected requirement, which the
            // active-network check above does not have.
            if (allNetworkInfo != null) {
                for (NetworkInfo info : allNetworkInfo) {
                    if (info != null && 
                        info.getType() == ConnectivityManager.TYPE_VPN && info.isConnected()) {
                        Log.w(TAG, "通过所有网络检测到VPN连接");
                        return true;
                    }
                }
            }
            
            return false;
        } catch (Exception e) {
            Log.e(TAG, "VPN检测异常: " + e.getMessage());
            return hasVpnInterface();
        }
    }
    
    /**
     * Interface names that start with tun (except tunl0), ppp, wg or utun, or that contain vpn or
     * ipsec, count as VPN; for example, tun0 matches while tunl0 and wlan0 do not. When no name
     * matches, the routing table decides.
     */
    public static boolean hasVpnInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // A null enumeration means there are no interfaces, and in that case the route table
            // is not consulted.
            if (interfaces == null) {
                return false;
            }
            
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                String name = networkInterface.getName();
                
                if (name != null) {
                    // 检查常见VPN接口名称
                    if ((name.startsWith("tun") && !name.equals("tunl0")) || 
                        name.startsWith("ppp") || name.startsWith("wg") ||
                        name.startsWith("utun") || name.contains("vpn") ||
                        name.contains("ipsec")) {
                        Log.w(TAG, "检测到VPN接口: " + name);
                        return true;
                    }
                }
            }
            
            // 额外通过路由表检测
            return hasVpnInRouteTable();
            
        } catch (Exception e) {
            Log.e(TAG, "接口检测VPN异常: " + e.getMessage());
            return hasVpnInRouteTable();
        }
    }
    
    /**
     * Scans /proc/net/route line by line and returns true at the first line that contains tun, ppp
     * or wg anywhere, not only in the interface column. An unreadable file raises an IOException
     * and yields false without logging.
     */
    public static boolean hasVpnInRouteTable() {
        try {
            // 检查路由表是否包含VPN路由
            BufferedReader reader = new BufferedReader(
                new FileReader("/proc/net/route"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("tun") || line.contains("ppp") || line.contains("wg")) {
                    reader.close();
                    Log.w(TAG, "通过路由表检测到VPN");
                    return true;
                }
            }
            reader.close();
        } catch (IOException e) {
            // 忽略读取失败
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("路由表检测VPN异常: "), TAG);
        }
        return false;
    }
    
    // 检测代理连接
    public static boolean hasProxy(Context context) {
        try {
            // 检测系统代理设置
            String proxyHost = Proxy.getHost(context);
            int proxyPort = Proxy.getPort(context);
            
            // A host alone is not enough: the system proxy counts only when the host is non-empty
            // and the port is not -1.
            if (proxyHost != null && !proxyHost.isEmpty() && proxyPort != -1) {
                return true;
            }
            
            // 检测系统属性中的代理设置
            String httpProxyHost = System.getProperty("http.proxyHost");
            // The JVM-wide http.proxyHost and https.proxyHost properties count on their own, with
            // no port check.
            if (httpProxyHost != null && !httpProxyHost.isEmpty()) {
                return true;
            }
            
            // 检测HTTPS代理
            String httpsProxyHost = System.getProperty("https.proxyHost");
            if (httpsProxyHost != null && !httpsProxyHost.isEmpty()) {
                return true;
            }
            
            return false;
        } catch (Exception e) {
            // Any failure during detection is logged and reported as no proxy.
            ErrorLogger.logError(e, new StringBuilder("代理检测异常: "), TAG);
            return false;
        }
    }
    
    // 检测VPN连接，如果存在则终止应用
    public static void checkAndTerminateIfVpnActive(Context context) {
        // killProcess ends this app's own process at once, so nothing after a positive check runs.
        // A detection error is logged and the app keeps running.
        try {
            if (hasVpnConnection(context)) {
                Log.e(TAG, "VPN连接已检测到，应用即将终止运行");
                // 终止应用
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("VPN检测过程中发生异常: "), TAG);
        }
    }
    
    // 检测代理连接，如果存在则终止应用
    public static void checkAndTerminateIfProxyActive(Context context) {
        try {
            if (hasProxy(context)) {
                Log.e(TAG, "代理连接已检测到，应用即将终止运行");
                // 终止应用
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("代理检测过程中发生异常: "), TAG);
        }
    }
    
    // 检测VPN和代理
    public static void checkInActivity(Context context) {
        // The VPN check runs first, so if it ends the process the proxy check never runs.
        try {
            // 检测VPN连接
            checkAndTerminateIfVpnActive(context);
            
            // 检测代理连接
            checkAndTerminateIfProxyActive(context);
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("VPN和代理检测过程中发生异常: "), TAG);
        }
    }
    
    public static boolean isVpnConnected(Context context) {
        return hasVpnConnection(context);
    }
    
    public static void terminateIfVpnDetected(Context context) {
        // Unlike checkAndTerminateIfVpnActive, a detection failure here also exits, so this
        // variant treats an exception the same as a detected VPN.
        try {
            if (hasVpnConnection(context)) {
                Log.e(TAG, "检测到VPN连接，应用将立即退出");
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (Exception e) {
            Log.e(TAG, "VPN检测失败: " + e.getMessage());
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
    
    public static void terminateIfProxyDetected(Context context) {
        // A detected proxy exits the same way, but a failed check is only logged and the app
        // continues, unlike terminateIfVpnDetected.
        try {
            if (hasProxy(context)) {
                Log.e(TAG, "检测到代理设置，应用将立即退出");
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("代理检测失败: "), TAG);
        }
    }
}
