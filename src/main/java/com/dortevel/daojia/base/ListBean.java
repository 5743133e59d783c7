/*
 * Parses a paged list response: the constructor reads count, page and rows and turns the datalist
 * array into beans of the given class.
 */
package com.dortevel.daojia.base;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表数据
 */
public class ListBean extends BaseBean {
  private Class clazz;

  private int count;                                    //  总记录数

  private int page;

  private int rows;

  private ArrayList modelList;                          //  模型列表

  public ListBean(String modelList, Class clazz) throws JSONException {
    // clazz must be set before fromJson runs, because fromJson passes it to parseList; a null
    // clazz gives an empty modelList.
    this.clazz = clazz;
    this.fromJson(new JSONObject(modelList));
  }

  public ArrayList getModelList() {
    return this.modelList;
  }

  @Override
  protected void fromJson(JSONObject json) throws JSONException {
    // Missing paging keys default to 0.
    count = json.optInt("count",0);
    page = json.optInt("page",0);
    rows = json.optInt("rows",0);
    modelList = parseList(json.optString("datalist"), clazz);
  }

  public String toString() {
      return "ListBean [clazz=" + clazz + ", count=" + count + ", page=" + page
              + ", rows=" + rows + ", modelList=" + modelList + "]";
  }
}
