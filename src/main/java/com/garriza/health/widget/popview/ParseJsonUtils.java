/*
 * Parses server reply strings shaped as an envelope with Code, Message, IsSuccessful and Data
 * keys. Each getJSON* method reads the text with org.json and accepts Data only when Code is an
 * int equal to CORRECTCODE. Data is converted with Gson or the primitive getters, and the server's
 * IsSuccessful flag plus the converted Data are written into a new JsonResponse. Null or empty
 * input returns null. Any exception yields a non-null response with isSuccessful false and null
 * data. toMap, toList and the parseJson* helpers work on Gson trees instead.
 */
package com.garriza.health.widget.popview;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJsonUtils {
	
	private static final int CORRECTCODE = -1;// 正确返回的code
	/**
	 * Envelope key names used by the parsers below.
	 */
	public static final String Code = "Code";
	public static final String MultipleMessage = "MultipleMessage";
	public static final String MultipleData = "MultipleData";
	public static final String Message = "Message";
	public static final String IsSuccessful = "IsSuccessful";
	public static final String Data = "Data";

	@SuppressLint("UseValueOf")
	public static final JsonResponse getJSON(String _jsonData, Class<?> _class,Class<?> _multipleClass) {
		JsonResponse object = null;
		if (_jsonData == null || _jsonData.trim().equals("")) {
			return null;
		}

		object = new JsonResponse();
		try {
			JSONObject jObject = new JSONObject(_jsonData);
			Object code1 = jObject.get(Code);
			if(code1 instanceof Integer) {              //判断code解析
				Integer code = (Integer) code1;
				if(code == CORRECTCODE) {               //判断code值是否正确
					// isNull is also true when Data is absent, so a success reply without Data
					// keeps jsonData null.
					if (!jObject.isNull(Data)) {
						Object dataObj = jObject.get(Data);
						object.jsonData = discriminant(Data,dataObj,jObject,_class);
						if(jObject.has(MultipleMessage)) {
							Object multipleMessage = jObject.get(MultipleMessage);
							if(multipleMessage != null) {
								parseMultipleMessageObject(object,multipleMessage);
							}

						}
						if(jObject.has(MultipleData)) {
						}

					}

					// isSuccessful is taken from IsSuccessful, not from Code, so Code -1 with
					// IsSuccessful false is still reported as failed; a missing or non-boolean
					// IsSuccessful throws and lands in the catch.
					objectAssignValuess(object,jObject.getInt(Code),
							jObject.has(Message) ? jObject.getString(Message) : "",
							jObject.getBoolean(IsSuccessful),
							object.jsonData);
				} else {        //code错误
					// Any Code other than -1 keeps the server's IsSuccessful flag but drops Data.
					objectAssignValuess(object,jObject.getInt(Code),
							jObject.has(Message) ? jObject.getString(Message) : "",
							jObject.getBoolean(IsSuccessful),
							null);          //Data设置为空
				}

			} else {                    //code的类型解析出错
				// Reached when Code is present but not an int, for example "Code":"-1" as a
				// string; the reply is treated as failed with null data.
				objectAssignValuess(object, 777777, "服务器端返回code类型转换异常", false, null);
			}

		} catch (Exception ex) {
			// Malformed JSON, a missing Code or IsSuccessful, or a Gson mapping error all end
			// here, so callers still get a non-null response with isSuccessful false.
			objectAssignValuess(object, 888888, "数据解析出错~", false, null);
			ex.printStackTrace();
		}
		return object;
	}

	@SuppressLint("UseValueOf")
	private static Object discriminant(String _tag,Object objData,
									   JSONObject jObject,Class<?> _class) throws JSONException {
		Object assignmentData = null;
		if (objData != null) {
			if(objData instanceof JSONObject) {
				Gson gson = new Gson();
				assignmentData = gson.fromJson(((JSONObject)objData).toString(), _class);
			} else if(objData instanceof JSONArray) {
				List<Object> list = new ArrayList<Object>();
				JSONArray jsonArray= (JSONArray) objData;
				Gson gson = new Gson();
				for (int i = 0; i < jsonArray.length(); i++) {
					list.add(gson.fromJson(((JSONObject) jsonArray.opt(i)).toString(), _class));
				}
				assignmentData = list;
			} else if(objData instanceof String) {
				assignmentData = jObject.getString(_tag);

			} else if(objData instanceof Integer) {
				assignmentData = jObject.getInt(_tag);

			} else if(objData instanceof Float) {
				assignmentData = new Float(jObject.getString(_tag));

			} else if(objData instanceof Double) {
				assignmentData = jObject.getDouble(_tag);

			} else if(objData instanceof Long) {
				assignmentData = jObject.getLong(_tag);

			} else if(objData instanceof Boolean) {
				assignmentData = jObject.getBoolean(_tag);

			}
		} else {
			assignmentData = null;
		}
		return assignmentData;
	}

	/**
	 * Only the success flag and payload are copied into the response.
	 */
	private static <T> void objectAssignValuess(JsonResponse bean, int code,String message,boolean isSuccessful,T data){
		bean.isSuccessful = isSuccessful;
		bean.jsonData = data;
	}

	/**
	 * Primitive-only variant: Data is read as String, Integer, Float, Double, Long or Boolean, so
	 * an object or array Data leaves jsonData null. Unlike getJSON, whitespace-only input is not
	 * trimmed; it fails in the JSONObject constructor and comes back as a failed response instead
	 * of null.
	 */
	public static final <T> JsonResponse<T> getJSONType(String _jsonData) {
		JsonResponse object = null;
		if (_jsonData == null || _jsonData.equals("")) {
			return null;
		}

		object = new JsonResponse();
		try {
			JSONObject jObject = new JSONObject(_jsonData);
			Object code1 = jObject.get(Code);
			if(code1 instanceof Integer) {
				Integer code = (Integer) code1;
				if(code == CORRECTCODE) {
					// get(Data) runs before the null check, so a success reply missing the Data
					// key throws and is reported as a parse failure.
					Object objdata = jObject.get(Data);
					if (!jObject.isNull(Data)) {
						if(objdata instanceof String) {
							object.jsonData = jObject.getString(Data);
						} else if(objdata instanceof Integer) {
							object.jsonData = jObject.getInt(Data);
						} else if(objdata instanceof Float) {
							object.jsonData = new Float(jObject.getString(Data));
						} else if(objdata instanceof Double) {
							object.jsonData = jObject.getDouble(Data);
						} else if(objdata instanceof Long) {
							object.jsonData = jObject.getLong(Data);
						} else if(objdata instanceof Boolean) {
							object.jsonData = jObject.getBoolean(Data);
						}

						// On the success path Message is read with getString, so a reply without
						// Message throws and becomes a failure.
						objectAssignValues(object,jObject.getInt(Code),jObject.getString(Message),
								jObject.getBoolean(IsSuccessful),object.jsonData);
					} else {
						objectAssignValues(object,jObject.getInt(Code),jObject.getString(Message),
								jObject.getBoolean(IsSuccessful),null);
					}
					if(jObject.has(MultipleMessage)) {
						Object multipleMessage = jObject.get(MultipleMessage);
						if(multipleMessage != null) {
							parseMultipleMessageObject(object,multipleMessage);
						}

					}
					if(jObject.has(MultipleData)) {
						Object multipleData = jObject.get(MultipleData);
					}
				} else {
					objectAssignValues(object,jObject.getInt(Code),
							jObject.has(Message) ? jObject.getString(Message) : "",
							jObject.getBoolean(IsSuccessful),null);
				}

			} else {
				objectAssignValues(object, 777777, "服务器端返回code类型转换异常", false, null);
			}
		} catch (Exception e) {
			objectAssignValues(object, 888888, "数据解析出错~", false, null);
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * Data must be a JSON object mapped onto _class. An array or primitive Data makes
	 * getJSONObject throw, and a reply without Message on the success path also fails; both cases
	 * give a failed response.
	 */
	public static final <T> JsonResponse<T> getJSONObject(String _jsonData, Class<T> _class) {
		JsonResponse bean = null;
		if ((_jsonData == null) || (_jsonData.equals(""))) {
			return null;
		}

		bean = new JsonResponse();
		try {

			JSONObject jObject = new JSONObject(_jsonData);

			Object code1 = jObject.get(Code);
			if(code1 instanceof Integer) {
				Integer code = (Integer) code1;
				if(code == CORRECTCODE) {
					if (!jObject.isNull(Data)) {
						Gson gson = new Gson();

						T object = gson.fromJson(
								jObject.getJSONObject(Data).toString(), _class);
						objectAssignValues(bean,jObject.getInt(Code),jObject.getString(Message),
								jObject.getBoolean(IsSuccessful),object);
					} else {
						objectAssignValues(bean,jObject.getInt(Code),jObject.getString(Message),
								jObject.getBoolean(IsSuccessful),null);
					}
					if(jObject.has(MultipleMessage)) {
						Object multipleMessage = jObject.get(MultipleMessage);
						if(multipleMessage != null) {
							parseMultipleMessageObject(bean,multipleMessage);
						}

					}
					if(jObject.has(MultipleData)) {
						Object multipleData = jObject.get(MultipleData);
					}
				} else {
					objectAssignValues(bean, jObject.getInt(Code),
							jObject.has(Message) ? jObject.getString(Message) : "",
							jObject.getBoolean(IsSuccessful), null);
				}

			} else {
				objectAssignValues(bean, 777777, "服务器端返回code类型转换异常", false, null);
			}

		} catch (Exception e) {
			objectAssignValues(bean, 88888, "数据解析出错~", false, null);
			e.printStackTrace();
		}
		return bean;
	}

	/**
	 * Data must be an array of objects, each mapped onto _class in order; for example,
	 * [{...},{...}] yields a two-element List. A null or non-object element throws, turning the
	 * whole reply into a failure, and Message is required when Code is -1.
	 */
	public static final <T> JsonResponse<List<T>> getJSONArray(String _jsonData,	Class<T> _class) {
		JsonResponse<List<T>> array = null;
		if ((_jsonData == null) || (_jsonData.equals(""))) {
			return null;
		}

		array = new JsonResponse<List<T>>();
		try {

			JSONObject jObject = new JSONObject(_jsonData);

			Object code1 = jObject.get(Code);
			if(code1 instanceof Integer) {
				Integer code = (Integer) code1;
				if(code == CORRECTCODE) {
					if (!jObject.isNull(Data)) {
						List<T> list = new ArrayList<T>();
						JSONArray jsonObjs = jObject.getJSONArray(Data);
						Gson gson = new Gson();

						for (int i = 0; i < jsonObjs.length(); i++) {
							JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
							T object = gson.fromJson(jsonObj.toString(), _class);
							list.add(object);
						}
						arrayAssignValues(array,jObject.getInt(Code), jObject.getString(Message),
								jObject.getBoolean(IsSuccessful), list);
					} else {
						arrayAssignValues(array, jObject.getInt(Code),
								jObject.getString(Message),
								jObject.getBoolean(IsSuccessful), null);
					}
					if(jObject.has(MultipleMessage)) {
						Object multipleMessage = jObject.get(MultipleMessage);
						if(multipleMessage != null) {
							parseMultipleMessage(array,multipleMessage);
						}

					}
					if(jObject.has(MultipleData)) {
						Object multipleData = jObject.get(MultipleData);
					}
				} else {
					arrayAssignValues(array,jObject.getInt(Code),
							jObject.has(Message) ? jObject.getString(Message) : "",
							jObject.getBoolean(IsSuccessful),null);
				}

			} else {
				arrayAssignValues(array, 777777, "服务器端返回code类型转换异常", false, null);
			}

		} catch (Exception e) {
			arrayAssignValues(array, 888888, "数据解析出错~", false, null);
			e.printStackTrace();
		}
		return array;
	}

	/**
	 * Flattens one level of a Gson object into strings: JSON null becomes "", and other values go
	 * through getAsString, so each should be a primitive. For example, {"a":1,"b":null} gives
	 * {a=1, b=}. An object with no entries returns null rather than an empty map.
	 */
	public static Map<String, String> toMap(JsonObject json) {
		Map<String, String> map = new HashMap<String, String>();
		Iterator<Map.Entry<String, JsonElement>> iter = json.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, JsonElement> entry = iter.next();
			map.put(entry.getKey(), entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
		}
		if (map.isEmpty()) {
			map = null;
		}
		return map;
	}

	/**
	 * Each element must be a JsonObject or the cast throws. Empty objects are skipped because
	 * toMap returns null for them; for example, [{"a":1},{}] gives a one-element list.
	 */
	public static List<Map<String, String>> toList(JsonArray json) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();

		for (int i = 0; i < json.size(); i++) {

			JsonElement value = json.get(i);
			Map<String, String> tempMap = toMap((JsonObject) value);
			if (tempMap != null) {
				list.add(tempMap);
			}
		}

		return list;
	}

	private static <T> void parseMultipleMessageObject(JsonResponse<T> response,Object multipleMessage) {
		if(multipleMessage instanceof JSONObject) {
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			JsonObject jsonObject = parseJsonObject(multipleMessage.toString());
			list.add(toMap(jsonObject));
		}
		if(multipleMessage instanceof JSONArray) {

		}
	}

	private static <T> void parseMultipleMessage(JsonResponse<List<T>> array,Object multipleMessage) {
		if(multipleMessage instanceof JSONObject) {
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			JsonObject jsonObject = parseJsonObject(multipleMessage.toString());
			Map<String, String> map = toMap(jsonObject);
			list.add(map);
		}
		if(multipleMessage instanceof JSONArray) {

		}
	}

	/**
	 * getAsJsonObject throws when the text parses to something other than a JSON object.
	 */
	public static JsonObject parseJsonObject (String json) {
		JsonParser parser = new JsonParser();
		JsonObject jsonObj = parser.parse(json).getAsJsonObject();
		return jsonObj;
	}

	/**
	 * getAsJsonArray throws when the text parses to something other than a JSON array.
	 */
	public static JsonArray parseJsonArray (String json) {
		JsonParser parser = new JsonParser();
		JsonArray jsonObj = parser.parse(json).getAsJsonArray();
		return jsonObj;
	}

	/**
	 * data is cast to a raw List, so it must be a List or null; only the flag and payload are
	 * stored.
	 */
	private static <T> void arrayAssignValues(JsonResponse<List<T>> array, int code, String message, boolean isSuccessful, Object data){
		array.isSuccessful = isSuccessful;
		array.jsonData = (List)data;
	}

	/**
	 * Only the success flag and payload are copied into the response.
	 */
	private static <T> void objectAssignValues(JsonResponse<T> bean, int code,String message,boolean isSuccessful,T data){
		bean.isSuccessful = isSuccessful;
		bean.jsonData = data;
	}
}
