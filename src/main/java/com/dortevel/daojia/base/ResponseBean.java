package com.dortevel.daojia.base;

import org.json.JSONObject;

/***
 * 认证服务响应报文实体类；
 */
public class ResponseBean extends BaseBean {
    private String status;
    private String info;
    /**
     * Holds raw JSON text after fromJson. BaseBean.parseResponse then replaces it with a parsed
     * bean on success, so its runtime type depends on the stage.
     */
    private Object object;

    /**
     * 构造函数
     */
    public ResponseBean() {

    }

    /**
     * 构造函数
     *
     * @param status
     * @param info
     * @param object
     */
    public ResponseBean(String status, String info, Object object) {
        this.status = status;
        this.info = info;
        this.object = object;
    }

    /**
     * 获取响应状态码
     *
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 设置响应结果对象
     *
     * @param  object     响应结果对象
     */
    public void setObject(Object object) {
        this.object = object;
    }
    /**
     * 设置 status
     *
     * @param status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void fromJson(JSONObject json) {
        status = json.optString("status");
        info = json.optString("info");
        // optString gives a nested object or array as its JSON text, and "" when the key is
        // absent.
        object = json.optString("object");

    }

    /**
     * 获取 info
     *
     * @return
     */
    public String getInfo() {
        return info;
    }

    /**
     * 设置 info
     *
     * @param info
     */
    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * 获取 object
     *
     * @return
     */
    public Object getObject() {
        return object;
    }
    public String toString() {
        return "ResponseBean [status=" + status + ", info=" + info
                + ", object=" + object + "]";
    }
}
