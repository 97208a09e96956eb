package com.lorvadex.cybermall.baseRequest;

/**
 * 基础请求工具类
 */
public class BaseRequestUtils {
    /**
     * 私有化构造函数，使其不能new。
     */
    private BaseRequestUtils() {}
}
