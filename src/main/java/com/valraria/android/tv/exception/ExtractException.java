package com.valraria.android.tv.exception;

/**
 * 地址解析失败（如磁力/电驴任务出错），消息为失败原因。
 */
public class ExtractException extends Exception {

    public ExtractException(String message) {
        super(message);
    }
}
