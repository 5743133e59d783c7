package com.dortevel.daojia.base;

import org.json.JSONObject;

/**
 * 商品类别实体类。
 *
 */
public class CategoryBean extends BaseBean {
    private String code;                          //  类别标识
    private String id;
    private String name;
    private String icon;
    /*
    * 类别排序
    */
    private String sort;

    /**
     * 获取类别标识code
     *
     * @return  code  类别标识
     */
    public String getCode() {
        return code;
    }


    /**
     * 设置类别标识code
     *
     * @param code 类别标识
     */
    public void setCode(String code) {
        this.code = code;
    }






    @Override
    protected void fromJson(JSONObject json) {
        // Only id and name are read from JSON. code, icon and sort stay null until their setters
        // run.
        id = json.optString("id");
        name = json.optString("name");

    }
    /**
     * 获取id
     *
     * @return
     */
    public String getId() {
        return id;
    }

    /**
     * 设置 id
     *
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取name
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * 设置 name
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 设置 icon
     *
     * @param icon the icon to set
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * 类别排序
     * @return
     */
    public String getSort() {
        // Kept as text. String order puts "10" before "9", so convert it before any numeric
        // ordering.
        return sort;
    }

    /**
     * 类别排序
     * @param sort
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

}
