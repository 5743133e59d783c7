/*
 * Callback that receives the code and name of a chosen province, city and district.
 */
package com.dortevel.daojia.widget;

public interface OnAddressSelectedListener {
    void onAddressSelected(String provinceCode, String provinceName, String cityCode, String cityName, String districtCode, String districtName);
}
