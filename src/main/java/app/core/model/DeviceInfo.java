package app.core.model;

/**
 * 设备信息接口
 * 定义设备相关信息的获取方法
 */
public interface DeviceInfo {

    /**
     * 获取设备唯一标识符
     *
     * @return 设备ID
     */
    String getDeviceId();

    /**
     * 获取OAID (Open Anonymous Device Identifier)
     *
     * @return OAID字符串，可能为空
     */
    String getOaid();

    /**
     * 获取版本
     *
     * @return 版本
     */
    String getVersion();

    /**
     * 获取应用Key
     *
     * @return 应用Key
     */
    String getAppKey();

    /**
     * 获取渠道
     *
     * @return 渠道
     */
    String getChannel();

    /**
     * 获取设备品牌
     *
     * @return 品牌名称
     */
    String getBrand();

    /**
     * 获取设备型号
     *
     * @return 型号名称
     */
    String getModel();

    /**
     * 获取包名
     *
     * @return 包名
     */
    String getPackageName();

    /**
     * 获取制造商
     *
     * @return 制造商名称
     */
    String getManufacturer();

    /**
     * 获取操作系统版本
     *
     * @return 操作系统版本
     */
    String getOsVersion();

    /**
     * 获取网络类型
     *
     * @return 网络类型
     */
    String getNetworkType();
    
    /**
     * 获取IP地址
     *
     * @return IP地址
     */
    String getIpAddress();
    
    /**
     * 获取屏幕尺寸
     *
     * @return 屏幕尺寸
     */
    String getScreenSize();

    /**
     * 获取SDK版本
     *
     * @return SDK版本
     */
    String getSdkVersion();

    /**
     * 获取语言
     *
     * @return 语言
     */
    String getLanguage();

    /**
     * 获取时区
     *
     * @return 时区
     */
    String getTimezone();

    /**
     * 获取国家
     *
     * @return 国家
     */
    String getCountry();

}
