/*
 * Fetches the home page layout with the parameters of a PageModel and sorts the JSON array reply
 * into static lists, one per section code. connect builds a GET request to AppConstant.HOME and
 * passes the reply body to getJsonData. getJsonData replaces every collection with a new one
 * before filling it. Callers read status, message and the lists from the static fields after
 * connect returns, and each call replaces the previous results. connect returns true only when
 * both the request and the parse end without an exception.
 */
package cn.dormevex.logic;

import android.util.Log;

import cn.dormevex.entity.AppConstant;
import cn.dormevex.entity.HomeHearderEntity;
import cn.dormevex.entity.PageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeConnect {
	//首页页面模板数据
	public static PageModel model;
	//返回结果状态的值
	public static boolean status;
	/**
	 * Set only when the reply array is empty; a successful parse leaves the earlier value in
	 * place.
	 */
	public static String message;
	public static String title;
	/**
	 * Entries of section Mobile.Index.0001, in reply order; the same list is also handed to the
	 * model.
	 */
	public static ArrayList<HomeHearderEntity> datas;
	/**
	 * Entries of section Mobile.Index.0005.
	 */
	public static ArrayList<HomeHearderEntity> bannerdatas;
	//首页HomeHearderEntity集合
	public static HashMap<String,HomeHearderEntity> hashMap;
	/**
	 * Entries of section Mobile.Index.0007.
	 */
	public static ArrayList<HomeHearderEntity> cpdatas;
	/**
	 * Entries of section Mobile.Index.0004.
	 */
	public static ArrayList<HomeHearderEntity> tbdatas;
	/**
	 * Entries of section Mobile.Index.0003.
	 */
	public static ArrayList<HomeHearderEntity> stdatas;
	private static HomeHearderEntity basetemp;
	public static boolean connect(PageModel model){
		boolean flag = false;
		try {
			// The model is stored before the request is made, so it is set even when the call
			// fails. Any exception is printed and yields false. If the request fails, the lists
			// keep the previous results; if the parse fails, they hold only what was read before
			// the error.
			HomeConnect.model = model;
			HttpConnect httpConnect = new HttpConnect(AppConstant.HOME,"GET");
			Map<String,Object> map = model.getParams();
			httpConnect.addParams(map);
			
			String info=httpConnect.excute();
			Log.d("info", info);
			getJsonData(info);
			// Reached only when both the request and the parse have completed.
			flag=true;
		} catch (JSONException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	/**
	 * Expects a top-level JSON array of section objects, each with a typeKeywordCode string and a
	 * data array. A missing key or a non-object element raises an exception that connect catches.
	 */
	private static void getJsonData(String json) throws JSONException {
		// New collections on every call, so results never pile up across requests; references a
		// caller kept to the old lists still see the old data.
		datas = new ArrayList<HomeHearderEntity>();
		hashMap= new HashMap<String, HomeHearderEntity>();
		cpdatas = new ArrayList<HomeHearderEntity>();
		stdatas = new ArrayList<HomeHearderEntity>();
		tbdatas = new ArrayList<HomeHearderEntity>();
		bannerdatas = new ArrayList<HomeHearderEntity>();
		basetemp = new HomeHearderEntity();
		JSONArray jsoninfo = null;
		JSONArray jsonArray = new JSONArray(json);
		// An empty array sets status false and the message that MainActivity toasts, leaves the new
		// collections empty and does not touch the model's list.
		if (jsonArray.length()>0) {
			status = true;
			if(jsonArray.length() > 0){
				for (int i = 0; i < jsonArray.length(); i++) {
					
					// Each section is tested against every known code, and a section with an
					// unknown code is skipped. When two sections share a code, both add to the
					// same list.
					JSONObject temp = (JSONObject) jsonArray.get(i);
					if (temp.getString("typeKeywordCode").equals("Mobile.Index.0001")) {
						
						// Entries in section 0001 keep only the image source and the link.
						jsoninfo = temp.getJSONArray("data");
						for (int i2 = 0; i2 < jsoninfo.length(); i2++) {
							HomeHearderEntity entity = new HomeHearderEntity();
							JSONObject entitytemp = (JSONObject) jsoninfo.get(i2);
							    // isNull is true for a missing key or a JSON null, so in either
							    // case the setter is not called and the entity keeps its own
							    // default for that field.
							    if(!entitytemp.isNull("imgSrc") && entitytemp.getString("imgSrc")!=null)
								entity.setImgSrc(entitytemp.getString("imgSrc"));
							
							    if(!entitytemp.isNull("Link") && entitytemp.getString("Link")!=null)
								entity.setLink(entitytemp.getString("Link"));
							datas.add(entity);
						}
					}
					
					if(temp.getString("typeKeywordCode").equals("Mobile.Index.0002")){	
						jsoninfo = temp.getJSONArray("data");
						for (int i2 = 0; i2 <  jsoninfo.length(); i2++) {
							HomeHearderEntity hgentity = new HomeHearderEntity();
							JSONObject hgentitytemp = (JSONObject) jsoninfo.get(i2);
							    if(!hgentitytemp.isNull("imgSrc") && hgentitytemp.getString("imgSrc")!=null)
								hgentity.setImgSrc(hgentitytemp.getString("imgSrc"));
							    if(!hgentitytemp.isNull("Link") && hgentitytemp.getString("Link")!=null)
								hgentity.setLink(hgentitytemp.getString("Link"));
							    if(!hgentitytemp.isNull("keyword") && hgentitytemp.getString("keyword")!=null)
								hgentity.setKeyword(hgentitytemp.getString("keyword"));
								// The key is hg plus the item's position in this data array; for
								// example, the third item goes under hg2. A repeated 0002 section
								// replaces entries that have the same position.
								hashMap.put("hg"+i2, hgentity);
						}
					}
					// Sections 0007, 0003, 0004 and 0005 read the same four fields and differ only
					// in the list that receives them.
					if(temp.getString("typeKeywordCode").equals("Mobile.Index.0007")){
						jsoninfo = temp.getJSONArray("data");
						for (int i2 = 0; i2 < jsoninfo.length(); i2++) {
							HomeHearderEntity entity = new HomeHearderEntity();
							JSONObject entitytemp = (JSONObject) jsoninfo.get(i2);
							    if(!entitytemp.isNull("imgSrc") && entitytemp.getString("imgSrc")!=null)
								entity.setImgSrc(entitytemp.getString("imgSrc"));
							    if(!entitytemp.isNull("Link") && entitytemp.getString("Link")!=null)
								entity.setLink(entitytemp.getString("Link"));
							    if(!entitytemp.isNull("keyword") && entitytemp.getString("keyword")!=null)
								entity.setKeyword(entitytemp.getString("keyword"));
							    if(!entitytemp.isNull("title") && entitytemp.getString("title")!=null)
								entity.setTitle(entitytemp.getString("title"));
							cpdatas.add(entity);
						}
					}
					
					if(temp.getString("typeKeywordCode").equals("Mobile.Index.0003")){
						jsoninfo = temp.getJSONArray("data");
						for (int i2 = 0; i2 < jsoninfo.length(); i2++) {
							HomeHearderEntity entity = new HomeHearderEntity();
							JSONObject entitytemp = (JSONObject) jsoninfo.get(i2);
							    if(!entitytemp.isNull("imgSrc") && entitytemp.getString("imgSrc")!=null)
								entity.setImgSrc(entitytemp.getString("imgSrc"));
							    if(!entitytemp.isNull("Link") && entitytemp.getString("Link")!=null)
								entity.setLink(entitytemp.getString("Link"));
							    if(!entitytemp.isNull("keyword") && entitytemp.getString("keyword")!=null)
								entity.setKeyword(entitytemp.getString("keyword"));
							    if(!entitytemp.isNull("title") && entitytemp.getString("title")!=null)
								entity.setTitle(entitytemp.getString("title"));
							stdatas.add(entity);
						}
					}
					
					if(temp.getString("typeKeywordCode").equals("Mobile.Index.0004")){
						jsoninfo = temp.getJSONArray("data");
						for (int i2 = 0; i2 < jsoninfo.length(); i2++) {
							HomeHearderEntity entity = new HomeHearderEntity();
							JSONObject entitytemp = (JSONObject) jsoninfo.get(i2);
							    if(!entitytemp.isNull("imgSrc") && entitytemp.getString("imgSrc")!=null)
								entity.setImgSrc(entitytemp.getString("imgSrc"));
							    if(!entitytemp.isNull("Link") && entitytemp.getString("Link")!=null)
								entity.setLink(entitytemp.getString("Link"));
							    if(!entitytemp.isNull("keyword") && entitytemp.getString("keyword")!=null)
								entity.setKeyword(entitytemp.getString("keyword"));
							    if(!entitytemp.isNull("title") && entitytemp.getString("title")!=null)
								entity.setTitle(entitytemp.getString("title"));
							tbdatas.add(entity);
						}
					}
					
					if (temp.getString("typeKeywordCode").equals("Mobile.Index.0005")) {
						jsoninfo = temp.getJSONArray("data");
						for (int i2 = 0; i2 < jsoninfo.length(); i2++) {
							HomeHearderEntity entity = new HomeHearderEntity();
							JSONObject entitytemp = (JSONObject) jsoninfo.get(i2);
							    if(!entitytemp.isNull("imgSrc") && entitytemp.getString("imgSrc")!=null)
								entity.setImgSrc(entitytemp.getString("imgSrc"));
							    if(!entitytemp.isNull("Link") && entitytemp.getString("Link")!=null)
								entity.setLink(entitytemp.getString("Link"));
							    if(!entitytemp.isNull("keyword") && entitytemp.getString("keyword")!=null)
								entity.setKeyword(entitytemp.getString("keyword"));
							    if(!entitytemp.isNull("title") && entitytemp.getString("title")!=null)
								entity.setTitle(entitytemp.getString("title"));
							bannerdatas.add(entity);
						}
					}
				}	
			}

			// Only section 0001 reaches the model; the other groups can be read only through the
			// static fields.
			model.setList(datas);
		} else {
			status = false;
			message = "The shop refused the request. Please try again later.";
		}

	}

}
