package com.melvanix.Interface;

/**
 * 搜索到设备：由应用实现
 */
public interface ISearchDevice {

    /**
     * 搜索到一台读写器，connParam 为 CreateTcpConn 的参数 "ip:port"
     */
    void DeviceFound(String connParam);
}
