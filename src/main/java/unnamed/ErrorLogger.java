package unnamed;

import android.util.Log;

// 错误日志工具：把前缀、异常信息拼成一行写入日志
public class ErrorLogger {

    public static void logError(Throwable e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e.getMessage()).toString());
    }

    public static void logError(Throwable e, StringBuilder message, String tag, Throwable cause) {
        Log.e(tag, message.append(e.getMessage()).toString(), cause);
    }

    public static void logErrorWithThrowable(Throwable e, StringBuilder message, String tag, Throwable cause) {
        logError(e, message, tag, cause);
    }

    public static void logException(Throwable e, StringBuilder message, String tag) {
        logError(e, message, tag);
    }

    public static void log(Throwable e, StringBuilder message, String tag) {
        logError(e, message, tag);
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
