package com.a.a.util;

/**
 * Picks which per-thread pattern WristbandTime.format2 uses to format a date.
 */
public enum DateFormatType
{
    /** 月 日 */
    MMdd,

    /** 月 日 时分 */
    MMdd_HHmm,
    
    /** 年 月 */
    yyyyMM,
    
    /** 年 月 日 */
    yyyyMMdd,
    
    /** 年 月 日 时分 */
    yyyyMMdd_HHmm,
    
    /** 年 月 日 时分秒 */
    yyyyMMdd_HHmmss,
    
    /** 时分  */
    HHmm,
    
    /** 时分 秒 */
    HHmmss,
    
    /** 年 月日 时分 */
    yyyyMMddHHmm,
    
    /**年月日*/
    SyyyyMMdd;
    
}
