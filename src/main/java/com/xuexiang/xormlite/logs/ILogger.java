package com.xuexiang.xormlite.logs;

/**
 * 日志接口
 *
 */
public interface ILogger {
    /**
     * @param level 日志等级
     * @param tag   日志标签
     * @param msg   打印信息
     * @param tr    异常
     */
    void log(int level, String tag, String msg, Throwable tr);
}
