package com.dortevel.daojia.base;

/**
 * 系统参数
 *
 */
public class ParamBean {
	/**
	 * This class does not extend BaseBean, so BaseBean.parse cannot build it. Its fields are
	 * filled only through setters and stay null otherwise.
	 */
	private String name;                            //  参数名称

	private String value;                           //  参数值

	private String type;                            //  参数类型

	private String remark;                          //  参数说明

	/**
	 * 获取名称
	 * @return    名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置名称
	 * @param name    名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取值
	 * @return    值
	 */
	public String getValue() {
		return value;
	}

	/**
	 * 设置值
	 * @param value    值
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * 获取类型
	 * @return    类型
	 */
	public String getType() {
		return type;
	}

	/**
	 * 设置类型
	 * @param type    类型
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 获取说明
	 * @return    说明
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 设置说明
	 * @param remark    说明
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

}
