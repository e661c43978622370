/*
 * Logs whether the device's local IPv4 address lies in a private, loopback or link-local range and
 * then calls NetworkAddressHelper.handleAddress() whatever the result, catching every exception so
 * the check never propagates a failure.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class NetworkGuard {
    /**
     * 检查本地IP地址是否为私有地址，公网地址只记录日志
     */
    public static void checkAddressProtection(Context context) {
        try {
            String localIpAddress = NetworkAddressHelper.getLocalIpAddress();

            // Null or empty address logs an error and returns before handleAddress() runs.
            if (localIpAddress == null || localIpAddress.isEmpty()) {
                Log.e("AddressGuard", "无法获取本地IP地址");
                return;
            }

            boolean isPrivateAddress = false;

            try {
                String[] ipParts = localIpAddress.split("\\.");
                // Only four-part dotted strings are classified; any other form, such as IPv6,
                // keeps the flag false and is warned about as public.
                if (ipParts.length == 4) {
                    int firstOctet = Integer.parseInt(ipParts[0]);
                    int secondOctet = Integer.parseInt(ipParts[1]);

                    if (firstOctet == 10) {
                        isPrivateAddress = true;
                    } else if (firstOctet == 172 && secondOctet >= 16 && secondOctet <= 31) {
                        isPrivateAddress = true;
                    } else if (firstOctet == 192 && secondOctet == 168) {
                        isPrivateAddress = true;
                    } else if (firstOctet == 127) {
                        isPrivateAddress = true;
                    } else if (firstOctet == 169 && secondOctet == 254) {
                        isPrivateAddress = true;
                    }
                }
            } catch (Exception ipParseException) {
                LogHelper.logError(ipParseException, new StringBuilder("IP地址解析失败: "), "AddressGuard");
            }

            if (!isPrivateAddress) {
                Log.w("AddressGuard", "检测到公网地址: " + localIpAddress);
            }

            NetworkAddressHelper.handleAddress();
        } catch (Exception e) {
            LogHelper.logError(e, new StringBuilder("地址保护检查失败: "), "AddressGuard");
        }
    }
}
