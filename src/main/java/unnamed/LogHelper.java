package unnamed;

// 错误日志工具
public class LogHelper {

    public static void logError(Throwable e, StringBuilder message, String tag) {
        ErrorLogger.logError(e, message, tag);
    }
}
