package unnamed;

// 错误日志工具（含时间换算）
public class ErrorLogHelper {

    public static void logError(Throwable e, StringBuilder message, String tag) {
        ErrorLogger.logError(e, message, tag);
    }

    /** value * factor + first + second, e.g. seconds * 1000 + minutes in ms + ms. */
    public static long multiplyAdd(long value, long factor, long first, long second) {
        return value * factor + first + second;
    }
}
