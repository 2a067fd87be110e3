package com.garriza.health.adapter;

/*
 * 用于拖拽GridView的Adapter接口
 */
public interface DragGridBaseAdapter  
{  
/* 
 * 移动Item，实现接口的方法 
 */ 
public void reorderItems(int originalPosition, int newPosition);  

/** 
 * 设置某个item隐藏，实现接口的方法 
 * @param hidePosition 
 */ 
public void setHideItem(int hidePosition);  
  
}
