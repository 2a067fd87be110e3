package com.garriza.health.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * Extremes are set only by recalculate or calculateExtremes. The no-arg constructor leaves both
 * lists empty and maxValue at 0.
 */
public class ChartData<T extends Entry> {

  /**
   * 最大值
   */
  protected float maxValue = 0;

  /**
   * 最大值的位置（在Entry里面的位置）
   */
  protected int maxIndex = 0;

  protected float minValue = 0;

  protected float yOffset = 0;

  protected float yScale = 0;

  protected float minRange = 0;

  protected float maxRange = 0;

  /**
   * 记录有多少个entry
   */
  private int entryCount = 0;

  /**
   * 记录label数组中label字符串长度的最大值
   */
  private float maxLabelLength = 0;

  /**
   * X轴值
   */
  protected List<String> labels;         // label对象

  /**
   * the array that holds the separate entries
   */
  protected List<T> entries;             // 数据点对象

  public ChartData() {
    labels = new ArrayList<>();
    entries = new ArrayList<>();
  }

  /**
   * Both lists are kept as passed. Later edits to them are not reflected in maxValue or maxIndex
   * until calculateExtremes runs again.
   */
  public ChartData(List<String> xVals, List<T> entries) {
    this.labels = xVals;
    this.entries = entries;

    recalculate();
  }

  /**
   * calculates the maximum length of the axis labels
   */
  private void calculateMaxLabelLength() {
    if (labels.size() <= 0) {
      maxLabelLength = 1;
    } else {
      // Starts at 1, so the result is at least 1 even when every label is empty.
      int lenMaxLabel = 1;
      for (int i = 0; i < labels.size(); i++) {
        int lenLabel = labels.get(i).length();
        if (lenLabel > lenMaxLabel) {
          lenMaxLabel = lenLabel;
        }

      }
      maxLabelLength = lenMaxLabel;
    }
  }

  private void checkEntries() {
    if (entries == null) {

    }
  }

  /**
   * Returns the entry at the specified position in the DataSet.
   *
   * @param index index of the entry to return
   */
  public T getEntry(int index) {
    if (entries != null && index >= 0 && index < entries.size()) {
      return entries.get(index);
    } else {
      return null;
    }
  }

  /**
   * call this method to do all calculations on the dataset, should be called after the data
   * object has been finished creating
   */
  protected void recalculate() {
    checkEntries();
    updateEntryCount();
    calculateExtremes();
    calculateMaxLabelLength();
  }

  /**
   * 计算极值
   */
  public void calculateExtremes() {
    if (entries != null && entries.size() >= 1) {
      minValue = Float.MAX_VALUE;
      maxValue = -Float.MAX_VALUE;
      for (int i = 0; i < entries.size(); i++) {
        Entry entry = entries.get(i);
        if (entry.getValue() < minValue) {
          minValue = entry.getValue();
        }
        // Using >= means ties select the last index: values 5, 9, 9 give maxIndex 2.
        if (entry.getValue() >= maxValue) {
          maxValue = entry.getValue();
          maxIndex = i;
        }
      }
      // This is reached only when every value is NaN, because comparisons with NaN are false.
      if (minValue == Float.MAX_VALUE) {
        minValue = 0.f;
      }
      if (maxValue == -Float.MAX_VALUE) {
        maxValue = 0.f;
      }
    } else {
      // maxIndex is not reset here and keeps its previous value.
      maxValue = 0.f;
      minValue = 0.f;
    }
  }

  /**
   * updates the entry count according to the size of the entries array.
   */
  protected void updateEntryCount() {
    entryCount = 0;
    if (entries != null) {
      entryCount = entries.size();
    }
  }

  public int getEntryCount() {
    // Reads the list size directly rather than the cached entryCount.
    return entries == null ? 0 : entries.size();
  }

  public float getMaxValue() {
    return maxValue;
  }

  public int getMaxIndex() {
    return maxIndex;
  }

  public List<String> getLabels() {
    return labels;
  }


  /**
   * ChartView uses this count as the number of bars, so labels must not be null.
   */
  public int getLabelCount() {
    return labels.size();
  }


}
