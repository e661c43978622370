package unnamed;

import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Finds the device's local IPv4 address and notes when it changes.
 */
public abstract class NetworkAddressHelper {
    private static String lastAddress;

    /**
     * First non-loopback IPv4 address of an active interface, or null when there is none.
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) continue;
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            LogHelper.logError(e, new StringBuilder("获取本地IP地址失败: "), "AddressGuard");
        }
        return null;
    }

    /**
     * Remembers the current address and logs when it differs from the one seen last time.
     */
    public static synchronized void handleAddress() {
        String address = getLocalIpAddress();
        if (address != null && !address.equals(lastAddress)) {
            if (lastAddress != null) Log.i("AddressGuard", "本地IP地址已变化: " + lastAddress + " -> " + address);
            lastAddress = address;
        }
    }
}
