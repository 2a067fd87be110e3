/*
 * Fills numbers into a template by splitting it into FormulaSegment pieces and joining each
 * piece's format(value), e.g. "about (*2) times" with 3 gives "about 6.0 times".
 */
package com.garriza.healthSDK.util2;

import java.util.ArrayList;
import java.util.List;

/**
 * 将含有公式的字符串转换成实际的值
 * 
 */
public class FormulaUtils {
	public static String formatFormula(String originalText,int value){
		StringBuffer text_buffer=new StringBuffer();
		List<FormulaSegment> segments=parseSegments(originalText);
		for(FormulaSegment seg:segments){
			text_buffer.append(seg.format(value));
		}
		return text_buffer.toString();
	}
	
	public static List<FormulaSegment> parseSegments(String originalText){
		List<FormulaSegment> list=new ArrayList<FormulaSegment>();
		
		StringBuffer text_buffer=new StringBuffer();
		int segment_type=0;
		for(int i = 0; i < originalText.length(); i++){
			char c = originalText.charAt(i);

			// An opening paren, half- or full-width, closes the text gathered so far as a segment,
			// which can be empty, and starts a kind-1 segment; a closing paren ends it and returns
			// to kind 0.
			if (c == '(' || c == '（') {
				FormulaSegment seg=new FormulaSegment();
				seg.text=text_buffer.toString();
				seg.kind=segment_type;
				list.add(seg);
				text_buffer.setLength(0);
				text_buffer.append(c);
				segment_type = 1;//二级公式，代表缩放的倍率，如*29.0/4.2这样能直接计算的公式
				continue;
			} else if (c == ')' || c == '）') {
				text_buffer.append(c);
				FormulaSegment seg=new FormulaSegment();
				seg.text=text_buffer.toString();
				seg.kind=segment_type;
				list.add(seg);
				text_buffer.setLength(0);
				segment_type = 0;
				continue;
			}
			
			if(i != originalText.length() - 1){
				// A 'B' inside parens makes the segment kind 2, e.g. "(B*0.5)" with value 78 gives
				// 78/39 = 2 and then "1.0".
				if(c == 'B' && segment_type == 1){
					segment_type=2;//三级公式，需要2级公式和实际值。
				}
				text_buffer.append(c);
			}else {//句尾最后一个字符无需判断
				text_buffer.append(c);
				FormulaSegment seg=new FormulaSegment();
				seg.text=text_buffer.toString();
				seg.kind=segment_type;
				list.add(seg);
			}
		}
		
		return list;
	}
}
