package com.dortevel.daojia.base;

import android.os.Build;

import com.dortevel.daojia.utils.CommonUtils;
import com.dortevel.daojia.utils.DeviceUtil;

import org.json.JSONObject;

/**
 * 设备信息
 */
public class DeviceInfoBean extends BaseBean {
  private String deviceId;                  // 设备ID

  private String model;                     // 设备型号

  private String osVersion;                 // 系统版本

  private String os;                        // 系统类别

  private String uniqueId;
  /**
   * 构造函数
   */
  public DeviceInfoBean() {
    // Each new instance reads the current device at construction. os is always "Android".
    setDeviceId(CommonUtils.getCurrentTime());
    setModel(Build.MODEL);
    setOsVersion(Build.VERSION.RELEASE);
    setOs("Android");
    setUniqueId(DeviceUtil.getUniqueId());

  }

  /**
   * 获取设备ID
   * 
   * @return   设备ID
   */
  public String getDeviceId() {
    return deviceId;
  }

  /**
   * 设置设备ID
   * 
   * @param deviceId  设备ID
   */
  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  /**
   * Reads nothing. Values come only from the constructor or the setters.
   */
  @Override
  protected void fromJson(JSONObject json) {

  }

  /**
   * 获取设备型号
   * 
   * @return   设备型号
   */
  public String getModel() {
    return model;
  }

  /**
   * 设置设备型号
   * 
   * @param model  设备型号
   */
  public void setModel(String model) {
    this.model = model;
  }

  /**
   * 获取系统版本
   * 
   * @return   系统版本
   */
  public String getOsVersion() {
    return osVersion;
  }

  /**
   * 设置系统版本
   * 
   * @param osVersion  系统版本
   */
  public void setOsVersion(String osVersion) {
    this.osVersion = osVersion;
  }

  public String getUniqueId() { return uniqueId;}

  /**
  * 设置uid
  *
  * @param uniqueId  uniqueId
  */
  public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId;}

  /**
   * 获取系统类别
   * 
   * @return   系统类别
   */
  public String getOs() {
    return os;
  }

  /**
   * 设置系统类别
   * 
   * @param os   系统类别
   */
  public void setOs(String os) {
    this.os = os;
  }
}
