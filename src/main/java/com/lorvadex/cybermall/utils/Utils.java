/*
 * String checks and number formatting helpers.
 */
package com.lorvadex.cybermall.utils;

public class Utils {
	
	/**
	 * 去除小数后面的.0
	 */
	public static String killling(double value){
		int temp=(int) value;
		
		// The int cast truncates, so 3.0 gives "3" and 3.5 gives "3.5".
		if(value==temp)
			return String.valueOf(temp);
		else 
			return String.valueOf(value);
		
	}
	
	
	/**
     * 判断用户输入的姓名是否合法
     */
    public static boolean isLegalName(String name){
        boolean flag=true;     //判断姓名是否合法的标志
        if(name.contains("·")||name.contains("•")){       //判断是否是少数民族姓名
            if(!name.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$")){
                //当姓名中包含了·号，但·号两侧不都是汉字时返回false
                flag=false;
            }
        }else{                   //判断是否是汉族
            // An empty name fails here, as the pattern needs at least one Han character.
            if(!name.matches("^[\\u4e00-\\u9fa5]+$")){
                //当姓名中不包含·号，且不全是汉字时返回false
                flag=false;
            }
        }
        return flag;
    }
    
    /**
     * 判断是否包含汉字、字母、数字、-、_和空白以外的字符
     */
    public static boolean isConSpeCharacters(String string) {  
        // Every Han character, letter, digit, -, _ and whitespace is stripped, so any leftover,
        // like "!" from "ab-1!", counts as special.
        return string.replaceAll("[\u4e00-\u9fa5]*[a-z]*[A-Z]*\\d*-*_*\\s*",  
                "").length() != 0;  
    }
}
