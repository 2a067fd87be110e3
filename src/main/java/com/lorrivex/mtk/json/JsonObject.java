package com.lorrivex.mtk.json;

import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.util.Dumper;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * json formatted object.
 */
public class JsonObject extends JsonValue {

  /**
   * special key for adding a 'class key' to a json object.
   */
  public static final String CLASSKEY = "__class__";
  
  private Map<String, JsonValue> members = new TreeMap<String, JsonValue>();

  /**
   * Creates 'object' from class encoded in '__class__' member.
   */
  public Object createObject() 
  {
    Object object = null;
    final String cls = getClassKey();
    if (cls != null) {
      try {
        object = Class.forName(Json.addPrefix(cls)).newInstance();
      }
      catch (Exception ex) {
        Logger.beginError().p(ex).end();
      }
    }
    return object;
  }

  /**
   * dumps ivars into 'dumper'.
   * 
   * @param dumper - dumper instance to add values into
   */
  @Override
  public void dump(Dumper dumper)
  {
    dumper.enter(getClass().getName());
    dumper.write("members", members);
    dumper.leave();
  }

  /**
   * Returns set of Map.Entry.
   * 
   * @return Set&lt;Map.Entry&lt;String, JsonValue&gt;&gt;
   */
  public Set<Map.Entry<String, JsonValue>> entries() {
    return this.members.entrySet();
  }

  /**
   * Returns member in object.
   * 
   * @param name - name key to get value for
   * 
   * @return JsonValue corresponding to '<name>' or NULL if not found
   */
  public JsonValue get(String name) {
    return (members == null) ? null : members.get(name);
  }

  /**
   * Returns '__class__' string or NULL if none found.
   * 
   * @return __class__ string
   */
  public String getClassKey() {
    JsonValue t = get(JsonObject.CLASSKEY);
    return (t == null) ? null : ((JsonString) t).getValue();
  }

  /**
   * Returns members map.
   * 
   * @return members
   */
  public Map<String, JsonValue> getMembers() {
    return members;
  }

  /**
   * Put member into object.
   * 
   * @param key
   * @param value
   */
  public void put(String key, JsonValue value) {
    members.put(key, value);
  }

  /**
   * Sets '__class__' member to 'cls'.
   * 
   * @param cls __class__ string
   */
  public void setClassKey(String cls) {
    put(JsonObject.CLASSKEY, new JsonString(cls));
  }

  /**
   * Sets members to 'members'.
   * 
   * @param members
   */
  public void setMembers(Map<String, JsonValue> members) {
    this.members = members;
  }

}
