/*
 * Turns danmaku payloads into Danmu objects or plain Data lists, where each Data packs its time,
 * mode, size and color into one comma-separated param string and keeps its text apart. fromXml
 * chooses a route: a payload that starts with "{" after trimming goes to fromJson, and anything
 * else goes to the Simple XML Persister through the @Root, @ElementList, @Attribute and @Text
 * mappings. parse is a separate route that builds Data through the setters, trying JSON first and
 * then a DOM read of "d" elements. The parsers log and return an empty or partial result instead
 * of throwing on empty, HTML, error-text or malformed input.
 */
package com.valraria.android.tv.bean;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;
import org.simpleframework.xml.core.Persister;

/*
弹幕实体类
 **/

@Root(name = "i", strict = false)
public class Danmu {

    private static final String TAG = "Danmu";

    /**
     * Filled by the Persister from "d" elements sitting directly under the "i" root; it stays null
     * on a Danmu made by new Danmu() in fromXml's early returns, so callers read it through
     * getData.
     */
    @ElementList(entry = "d", inline = true, required = false)
    private List<Data> data;

    /**
     * Always returns a Danmu with a non-null list, empty when the input is empty, holds the error
     * text or HTML markers, or does not start with "{" or "[" untrimmed. A string starting with
     * "[" passes that check but makes the JSONObject constructor throw, and the outer catch then
     * leaves the list empty.
     */
    public static Danmu fromJson(String jsonString) {
        Danmu danmu = new Danmu();
        List<Data> dataList = new ArrayList<>();
        
        if (TextUtils.isEmpty(jsonString)) {
            Log.e(TAG, "JSON字符串为空");
            danmu.data = dataList;
            return danmu;
        }
        
        try {
            // 检查是否是错误消息
            if (jsonString.contains("Attempt to read from null array")) {
                Log.e(TAG, "返回内容不是有效的JSON格式，可能是HTML或错误消息");
                danmu.data = dataList;
                return danmu;
            }
            
            // 检查是否不是JSON格式（可能是HTML或其他）
            if (jsonString.contains("<!doctype html") || 
                jsonString.contains("<html") ||
                (!jsonString.startsWith("{") && !jsonString.startsWith("["))) {
                Log.e(TAG, "返回内容不是有效的JSON格式，可能是HTML或错误消息");
                danmu.data = dataList;
                return danmu;
            }
            
            JSONObject json = new JSONObject(jsonString);
            
            // 检查是否有danmuku数组（直接是弹幕数据）
            if (json.has("danmuku")) {
                // Each danmuku entry is itself an array read by position: 0 is the time, 1 a mode
                // word, 2 a color, then the text.
                JSONArray danmukuArray = json.getJSONArray("danmuku");
                int danum = json.optInt("danum", 0);
                int actualCount = danmukuArray.length();
                
                for (int i = 0; i < actualCount; i++) {
                    // The try sits inside the loop so one entry that is not an array, or lacks a
                    // field, is dropped without losing the rest.
                    try {
                        JSONArray item = danmukuArray.getJSONArray(i);
                        if (item.length() >= 3) {
                            Data d = new Data();
                            String param = item.getString(0);
                            String color = item.getString(1);
                            String position = item.getString(2);
                            // With five or more fields the text is field 4; with exactly four it
                            // is field 3; with three there is no text and it becomes "".
                            String text = item.length() >= 5 ? item.getString(4) : 
                                         (item.length() >= 4 ? item.getString(3) : "");
                            // Only "top" and "bottom" change the mode, to 5 and 4; any other value
                            // in field 1 keeps mode 1.
                            int type = 1;
                            if ("top".equals(color)) {
                                type = 5;
                            } else if ("bottom".equals(color)) {
                                type = 4;
                            }
                            if (position.startsWith("#")) {
                                position = position.substring(1);
                            }
                            // Example: ["12.5","top","#ff0000","x","hi"] gives param
                            // "12.5,5,25,ff0000" and text "hi"; the size is always written as 25.
                            d.param = param + "," + type + ",25," + position;
                            d.text = text;
                            dataList.add(d);
                        }
                    } catch (JSONException e) {
                        // 跳过无法解析的条目
                    }
                }
            }
            // 检查code和data数组
            else if (json.has("code") && json.has("data")) {
                // This form holds objects rather than arrays; a missing time, type or color falls
                // back to "0", 1 and "FFFFFF".
                JSONArray dataArray = json.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    try {
                        JSONObject danmuItem = dataArray.getJSONObject(i);
                        Data data = new Data();
                        String time = danmuItem.optString("time", "0");
                        int type = danmuItem.optInt("type", 1);
                        String color = danmuItem.optString("color", "FFFFFF");
                        if (color.startsWith("#")) {
                            color = color.substring(1);
                        }
                        // Example: {"time":"3","color":"#00FF00","text":"a"} gives param
                        // "3,1,25,00FF00" and text "a".
                        data.param = time + "," + type + ",25," + color;
                        data.text = danmuItem.optString("text", "");
                        dataList.add(data);
                    } catch (JSONException e) {
                        // 跳过无法解析的条目
                    }
                }
            }
            // 检查code和danmuku结构
            else if (json.has("code") && json.has("danmuku")) {
                int code = json.optInt("code", 0);
                String name = json.optString("name", "");
                int danum = json.optInt("danum", 0);

                if (json.has("danmuku")) {
                    JSONArray danmukuArray = json.getJSONArray("danmuku");
                    int actualCount = danmukuArray.length();
                    
                    for (int i = 0; i < danmukuArray.length(); i++) {
                        try {
                            JSONArray itemArray = danmukuArray.getJSONArray(i);
                            if (itemArray.length() >= 5) {
                                Data data = new Data();
                                String time = itemArray.getString(0);
                                String color = itemArray.getString(1);
                                String position = itemArray.getString(2);
                                String text = itemArray.getString(4);
                                int type = 1;
                                if ("top".equals(color)) {
                                    type = 5;
                                } else if ("bottom".equals(color)) {
                                    type = 4;
                                }
                                if (position.startsWith("#")) {
                                    position = position.substring(1);
                                }
                                data.param = time + "," + type + ",25," + position;
                                data.text = text;
                                dataList.add(data);
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "解析特定格式弹幕失败: " + e.getMessage());
                        }
                    }
                }
            }
            
            // 未解析到弹幕时读取调试信息
            if (dataList.isEmpty()) {
                try {
                    if (json.has("danum") && json.getInt("danum") > 0) {
                        int danum = json.getInt("danum");
                    }
                    String sample = json.toString().substring(0, Math.min(200, json.toString().length()));
                } catch (Exception e) {
                    Log.e(TAG, "调试信息记录失败: " + e.getMessage());
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSON解析失败: " + e.getMessage());
            e.printStackTrace();
        }
        
        danmu.data = dataList;
        return danmu;
    }

    /**
     * Any exception ends in an empty Danmu, so callers never get a throw from here.
     */
    public static Danmu fromXml(String xmlOrJson) {
        try {
            // 检查是否是HTML页面
            if (xmlOrJson != null && (xmlOrJson.contains("<!doctype html") || xmlOrJson.contains("<html"))) {
                Log.e(TAG, "返回内容是HTML页面，无法解析为弹幕");
                return new Danmu();
            }
            
            // 检查是否是错误消息
            if (xmlOrJson != null && xmlOrJson.contains("Attempt to read from null array")) {
                Log.e(TAG, "返回内容是错误消息，无法解析为弹幕");
                return new Danmu();
            }
            
            // 检查是否是JSON格式
            if (xmlOrJson != null && xmlOrJson.trim().startsWith("{")) {
                return fromJson(xmlOrJson);
            } else {
                // The root is non-strict, so unknown elements and attributes are ignored; each "d"
                // element's "p" attribute fills param and its text fills text.
                return new Persister().read(Danmu.class, xmlOrJson);
            }
        } catch (Exception e) {
            Log.e(TAG, "XML解析失败: " + e.getMessage());
            e.printStackTrace();
            // This Danmu has a null data field, which getData turns into an empty list.
            return new Danmu();
        }
    }

    /**
     * 独立的弹幕解析方法，直接返回弹幕数据列表
     * @param xmlOrJson 弹幕数据的XML或JSON字符串
     * @return Data列表
     */
    public static java.util.List<Data> parse(String xmlOrJson) {
        // Returns a new list each call; unlike fromJson, it fills Data through setColor, setTime
        // and setType, so param is rebuilt field by field.
        java.util.List<Data> result = new java.util.ArrayList<>();
        
        try {
            // 检查返回内容是否为空或无效
            if (xmlOrJson == null || xmlOrJson.isEmpty()) {
                Log.e(TAG, "返回内容为空");
                return result;
            }
            
            // 检查是否是HTML页面
            if (xmlOrJson.trim().startsWith("<!DOCTYPE html>") || xmlOrJson.trim().startsWith("<html>")) {
                // This check is prefix-only and case-sensitive after trimming, unlike fromXml's
                // substring search, so other HTML forms go on to the later stages.
                Log.e(TAG, "返回内容是HTML页面，无法解析为弹幕"); 
                return result;
            }

            // 检查是否是错误消息
            if (xmlOrJson.contains("Attempt to read from null array")) {
                Log.e(TAG, "返回内容是错误消息，无法解析为弹幕");
                return result;
            }
            
            // 检查是否是JSON格式
            if (xmlOrJson.startsWith("[") || xmlOrJson.startsWith("{")) {
                try {
                    if (xmlOrJson.startsWith("[")) {
                        // 直接的JSON数组格式
                        org.json.JSONArray jsonArray = new org.json.JSONArray(xmlOrJson);
                        
                        for (int i = 0; i < jsonArray.length(); i++) {
                            org.json.JSONObject jsonObj = jsonArray.getJSONObject(i);
                            Data danmakuData = new Data();
                            
                            // 解析弹幕格式: {"time":0.1,"text":"弹幕内容","color":16777215}
                            danmakuData.setType(1); // 默认为滚动弹幕
                            // setType runs first on an empty param and creates "0,1,25,16777215";
                            // the seconds are then multiplied by 1000 here and divided back in
                            // setTime, so time 0.1 gives "0.1,1,25,16777215". The default color
                            // 0xFFFFFFFF is -1 as an int, so an entry with no color ends in ",-1".
                            danmakuData.setTime(jsonObj.optDouble("time", 0) * 1000); // 转为毫秒
                            danmakuData.setText(jsonObj.optString("text", ""));
                            danmakuData.setColor(jsonObj.optInt("color", 0xFFFFFFFF));
                            
                            result.add(danmakuData);
                        }
                    } else {
                        // 可能是嵌套的JSON对象格式
                        org.json.JSONObject jsonObj = new org.json.JSONObject(xmlOrJson);
                        
                        // 检查是否有data字段
                        if (jsonObj.has("code") && jsonObj.getInt("code") == 1 && jsonObj.has("data")) {
                            // The object form is used only when code is exactly 1; a non-numeric
                            // code throws, is caught below and leads on to the XML attempt.
                            org.json.JSONArray jsonArray = jsonObj.getJSONArray("data");
                            
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject danmakuJson = jsonArray.getJSONObject(i);
                                Data danmakuData = new Data();
                                
                                danmakuData.setType(1);
                                
                                // 获取时间字段，可能有多种格式
                                if (danmakuJson.has("time")) {
                                    // The time comes from "time", else from "t"; with neither key
                                    // the time part stays 0 from setType's default.
                                    danmakuData.setTime(danmakuJson.optDouble("time", 0) * 1000);
                                } else if (danmakuJson.has("t")) {
                                    danmakuData.setTime(danmakuJson.optDouble("t", 0) * 1000);
                                }
                                
                                // 获取文本字段，可能有多种格式
                                if (danmakuJson.has("text")) {
                                    danmakuData.setText(danmakuJson.optString("text", ""));
                                } else if (danmakuJson.has("m")) {
                                    danmakuData.setText(danmakuJson.optString("m", ""));
                                } else if (danmakuJson.has("c")) {
                                    danmakuData.setText(danmakuJson.optString("c", ""));
                                }
                                
                                // 获取颜色字段，可能有多种格式
                                if (danmakuJson.has("color")) {
                                    danmakuData.setColor(danmakuJson.optInt("color", 0xFFFFFFFF));
                                } else if (danmakuJson.has("p")) {
                                    // In a "p" string the third comma-separated part is taken as
                                    // the color, parsed as a decimal int.
                                    String p = danmakuJson.getString("p");
                                    String[] parts = p.split(",");
                                    if (parts.length > 2) {
                                        danmakuData.setColor(Integer.parseInt(parts[2]));
                                    } else {
                                        danmakuData.setColor(0xFFFFFFFF);
                                    }
                                } else {
                                    danmakuData.setColor(0xFFFFFFFF);
                                }
                                
                                result.add(danmakuData);
                            }
                        }
                    }
                    
                    // An empty result, or any JSON failure, falls through to the XML stage with
                    // the same string, where a JSON payload fails to parse and the outer catch
                    // returns the empty list.
                    if (!result.isEmpty()) {
                        return result;
                    }
                } catch (Exception e) {
                    // 继续尝试其他格式
                }
            }
            
            // 尝试解析XML格式
            javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            try {
                // 禁止DOCTYPE声明，防止外部实体注入
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (javax.xml.parsers.ParserConfigurationException e) {
                // 解析器不支持该特性时按默认方式解析
            }
            javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
            org.xml.sax.InputSource inputSource = new org.xml.sax.InputSource(new java.io.StringReader(xmlOrJson));
            org.w3c.dom.Document doc = builder.parse(inputSource);
            
            // 获取弹幕节点
            org.w3c.dom.NodeList danmakuNodes = doc.getElementsByTagName("d");
            
            // The outer catch wraps this loop, so a node with no "p" attribute or a non-numeric
            // part stops the loop, yet the entries already added are still returned.
            for (int i = 0; i < danmakuNodes.getLength(); i++) {
                org.w3c.dom.Node node = danmakuNodes.item(i);
                Data danmakuData = new Data();
                
                // 解析param属性
                String param = node.getAttributes().getNamedItem("p").getTextContent();
                String[] params = param.split(",");
                
                if (params.length > 0) {
                    // setTime runs first on a fresh Data and creates "seconds,1,25,16777215",
                    // which setType and setColor then overwrite by position; p "5,4,25,255" ends
                    // as "5.0,4,25,255".
                    danmakuData.setTime(Float.parseFloat(params[0]) * 1000); // 转为毫秒
                }
                
                if (params.length > 1) {
                    danmakuData.setType(Integer.parseInt(params[1]));
                }
                
                if (params.length > 2) {
                    // time,type,fontsize,color; a short time,type,color form has no size.
                    danmakuData.setColor(Integer.parseInt(params[params.length > 3 ? 3 : 2]));
                }
                
                danmakuData.setText(node.getTextContent());
                
                result.add(danmakuData);
            }
            
        } catch (Exception e) {
            Log.e(TAG, "解析弹幕失败: " + e.getMessage());
        }
        
        return result;
    }

    /**
     * The list returned on null is an immutable empty list, so callers must not add to it.
     */
    public List<Data> getData() {
        return data == null ? Collections.emptyList() : data;
    }

    /**
     * Maps one "d" element; param is read as "time,type,size,color" by the setters below, with
     * time held in seconds.
     */
    public static class Data {
        @Attribute(name = "p", required = false)
        public String param;

        @Text(required = false)
        public String text;

        /**
         * Null and empty both come back as "", so callers never get null.
         */
        public String getParam() {
            return TextUtils.isEmpty(param) ? "" : param;
        }

        public String getText() {
            return TextUtils.isEmpty(text) ? "" : text;
        }

        /**
         * An empty param becomes "0,1,25,color"; four or more parts get part 3 replaced; exactly
         * three get the color appended; one or two parts stay unchanged.
         */
        public void setColor(int color) {
            if (param == null || param.isEmpty()) {
                // 默认格式为 "0,1,25,颜色"
                param = "0,1,25," + color;
                return;
            }
            
            // String.split drops trailing empty parts, so "1,2,3," counts as three parts and gets
            // a color appended.
            String[] params = param.split(",");
            if (params.length >= 4) {
                // 如果已经有颜色参数，只更新颜色部分
                params[3] = String.valueOf(color);
                StringBuilder formattedParams = new StringBuilder();
                if (params.length > 0) {
                    formattedParams.append(params[0]);
                    for (int i = 1; i < params.length; i++) {
                        formattedParams.append(",").append(params[i]);
                    }
                }
                param = formattedParams.toString();
            } else if (params.length == 3) {
                // 只有三个参数，添加颜色
                param = param + "," + color;
            }
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Takes milliseconds and stores seconds, so 1500 is written as "1.5"; a param made only of
         * commas splits to zero parts and stays unchanged.
         */
        public void setTime(double time) {
            if (param == null || param.isEmpty()) {
                // 默认格式为 "时间,1,25,16777215"
                param = time / 1000 + ",1,25,16777215";
                return;
            }
            
            String[] params = param.split(",");
            if (params.length >= 1) {
                // 更新时间部分
                params[0] = String.valueOf(time / 1000);
                StringBuilder formattedParams = new StringBuilder();
                if (params.length > 0) {
                    formattedParams.append(params[0]);
                    for (int i = 1; i < params.length; i++) {
                        formattedParams.append(",").append(params[i]);
                    }
                }
                param = formattedParams.toString();
            }
        }

        /**
         * Needs at least two parts to replace part 1; a one-part param such as "3" is left as it
         * is.
         */
        public void setType(int type) {
            if (param == null || param.isEmpty()) {
                // 默认格式为 "0,类型,25,16777215"
                param = "0," + type + ",25,16777215";
                return;
            }
            
            String[] params = param.split(",");
            if (params.length >= 2) {
                // 更新弹幕类型部分
                params[1] = String.valueOf(type);
                StringBuilder formattedParams = new StringBuilder();
                if (params.length > 0) {
                    formattedParams.append(params[0]);
                    for (int i = 1; i < params.length; i++) {
                        formattedParams.append(",").append(params[i]);
                    }
                }
                param = formattedParams.toString();
            }
        }
    }
}
