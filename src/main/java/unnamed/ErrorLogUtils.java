package unnamed;

// 错误日志与字符串拼接工具
public class ErrorLogUtils {

    public static void logError(Throwable e, StringBuilder message, String tag, Throwable cause) {
        ErrorLogger.logError(e, message, tag, cause);
    }

    public static void logException(Throwable e, StringBuilder message, String tag, Throwable cause) {
        ErrorLogger.logError(e, message, tag, cause);
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) sb.append(part);
        return sb.toString();
    }
}
