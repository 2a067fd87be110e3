/*
 * A Runnable that invalidates its ChartView, so posting it schedules another draw.
 */
package com.garriza.health.chart;

class InvalidateTask implements Runnable {

  final ChartView chartView;

  InvalidateTask(ChartView chartView) {
    this.chartView = chartView;
  }

  @Override
  public void run() {
    chartView.invalidate();
  }
}
