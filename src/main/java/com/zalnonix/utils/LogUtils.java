package com.zalnonix.utils;

/**
 * Description: 日志输出, the same as {@link LogUtils2}.
 */
public class LogUtils extends LogUtils2 {
}
