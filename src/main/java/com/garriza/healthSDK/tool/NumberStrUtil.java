/*
 * Fills a notification template with numbers derived from one integer. changeToStrArray cuts the
 * template into nodes at ASCII or full-width parentheses, and getNewStringFromStrFormat joins each
 * node's text in order. Plain text is copied as is. A bracketed node evaluates the expression
 * after its star against the integer and rounds the result to one decimal.
 */
package com.garriza.healthSDK.tool;

import java.util.ArrayList;
import java.util.List;

/**
 * String 格式化工具类
 */
public class NumberStrUtil {

    /**
     * 运动信使通知格式化字符串
     * @param formartStr
     * @param randNumber
     * @return
     */
    public static String getNewStringFromStrFormat(String formartStr, int randNumber) {
        StringBuffer bf = new StringBuffer();
        // Example: 共(*-1)步 with 500 becomes the nodes 共, (*-1) and 步, and the output 共500步. An
        // empty template yields no nodes and the empty string.
        List<Mode> list = changeToStrArray(formartStr);
        for (Mode mode : list) {
            bf.append(mode.getResultStr(randNumber));
        }
        return bf.toString();
    }

    /**
     * 根据格式化字符串，输出Mode(节点)
     * @param str
     * @return
     */
    public static List<Mode> changeToStrArray(String str) {
        ArrayList<Mode> list = new ArrayList<Mode>();
        // Type of the node being built: 0 outside brackets, 1 inside brackets, 2 once a B appears
        // inside brackets.
        int isValue = 0;
        StringBuffer sb = new StringBuffer();

        for (int i = 0 ; i < str.length() ; i++) {
            char ch = str.charAt(i);
            // An opening bracket closes the current text node, even an empty one, and starts a
            // bracketed node that keeps the bracket character.
            if (ch == '\uFF08' || ch == '(') {
                Mode m = new Mode();
                m.str = sb.toString();
                m.type = isValue;
                list.add(m);
                sb.setLength(0);
                isValue = 1;
                sb.append(ch);
                continue;
            } else if (ch == '\uFF09' || ch == ')') {
                // The closing bracket is kept because getNumberValueWithNumber drops the last
                // character as the bracket.
                sb.append(ch);

                Mode m = new Mode();
                m.str = sb.toString();
                m.type = isValue;
                list.add(m);
                sb.setLength(0);
                isValue = 0;
                continue;
            } else if (i == str.length() - 1) {
                sb.append(ch);

                Mode m = new Mode();
                m.str = sb.toString();
                m.type = isValue;
                list.add(m);
                continue;
            } else if (ch == 'B' && isValue == 1) {
                isValue = 2;
            }
            sb.append(ch);
        }
        return list;
    }

    /**
     * 消息通知格式化字符串 节点类
     */
    private static class Mode {
        int type;  //type = 0 普通字符串，非0 表示括号内需要替换的数值
        String str;

        public String getResultStr(int randNumber) {
            String resultStr = "";
            if (type == 0) {
                resultStr = str;
            } else if(type == 1){//括号内按数字直接换算
                // Positive input that rounds to 0.0 shows as 0.1: 100 against (*0.0004) is 0.04,
                // which rounds to 0.0 and is replaced.
                if(randNumber > 0 && getNumberValueWithNumber(randNumber).equals("0.0")){
                    resultStr = "0.1";
                }else{
                    resultStr = getNumberValueWithNumber(randNumber);
                }
            }else{//根据数字替换，公里，千米，卡路里.取1位小数
                // Integer division comes first, so 100 becomes 2 and anything below 39 becomes 0,
                // which for positive input then shows as 0.1.
                if(randNumber > 0 && getNumberValueWithNumber(randNumber / 39).equals("0.0")){
                    resultStr = "0.1";
                }else{
                    resultStr = getNumberValueWithNumber(randNumber / 39);
                }
            }
            return resultStr;
        }

        /**
         * 根据 number 获取替换数字
         * @param  number
         * @return
         */
        private String getNumberValueWithNumber(int number) {
            String valueStr = str;
            int start = 0;
            Float steps = (float) number;
            // Without a star, start stays 0 and all the text between the brackets is read, so
            // (0.5) uses 0.5.
            if (valueStr.contains("*")) {
                start = valueStr.indexOf("*");
            } else if (valueStr.contains("＊")) {
                start = valueStr.indexOf("＊");
            }
            // end indexes the closing bracket, which substring excludes: (*1/2) yields 1/2.
            int end = valueStr.length() - 1;
            String newValue = valueStr.substring(start + 1, end);

            String result = "";
            if (newValue.contains("/")) {
                String[] values = newValue.split("/");
                // A fraction multiplies by numerator over denominator and rounds to tenths: 100
                // with 1/2 gives 50.0.
                result += (Math.round(steps * (Float.parseFloat(values[0]) / Float.parseFloat(values[1])) * 10) / 10f);
            } else {
                if("-1".equals(newValue)){
                    // -1 inserts the number unchanged as an integer, with no decimal.
                    result += number;
                }else{
                    result += (Math.round(steps * Float.parseFloat(newValue) * 10) / 10f);
                }
            }
            return result;
        }
    }
}
