package com.garriza.healthSDK.service;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.garriza.healthSDK.service.model.ActivityData;
import com.garriza.healthSDK.service.model.HeartRateData;
import com.garriza.healthSDK.service.model.HeartRateDetail;
import com.garriza.healthSDK.service.model.HeartRateRecord;
import com.garriza.healthSDK.service.model.RunData;
import com.garriza.healthSDK.service.model.SleepData;
import com.garriza.healthSDK.service.model.StepData;
import com.garriza.healthSDK.util2.DateHelper;
import com.garriza.healthSDK.util2.ListFormatter;
import com.lanriren.receivers.CharacteristicReceiver;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Dispatches fff7 notifications by the opcode in byte 0. Most opcodes echo the command written to
 * fff6.
 */
public class HeartBandProxy$CharacteristicChangedReceiver extends CharacteristicReceiver {
    final HeartBandProxy proxy;

    public HeartBandProxy$CharacteristicChangedReceiver(HeartBandProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onCharacteristicChanged(String address, BluetoothGattService service, BluetoothGattCharacteristic characteristic, byte[] data, int status) {
        String charaUuid = characteristic.getUuid().toString();
        if (charaUuid.equals("0000fff7-0000-1000-8000-00805f9b34fb")) {
            // Every branch reads up to data[14], so shorter frames are dropped here.
            if (data == null || data.length < 15) {
                return;
            }
            ListFormatter.logBytes(data);
            // Some branches compare data[0] as a signed byte. That works only below 0x80, so
            // opcodes such as 0xed and 0xe8 must be masked with 0xFF.
            if ((data[0] & 0xFF) == 0x40) {
            } else if ((data[0] & 0xFF) == 0x46) {
                this.proxy.fileCount = ListFormatter.bytesToString(new byte[]{data[1], data[2], data[3], data[4]});

                this.proxy.logEvent("文件数", "result:" + this.proxy.fileCount + "文件数");
            } else if ((data[0] & 0xFF) == 0x43) {
                // Opcode 0x43 with 0xf0 in byte 1: byte 6 equal to 0x00 marks a step record, and
                // 0xff marks a sleep record.
                if (data[1] == (byte) 0xf0 && data[6] == (byte) 0x00) {
                    // A little-endian 16-bit value: bytes 0x10, 0x27 give 10000.
                    int step = (data[9] & 0xFF) + (data[10] & 0xFF) * 256;
                    // Bytes 2 to 4 are BCD year, month and day, so formatting them as hex yields
                    // decimal digits: 0x15 gives "15". Byte 5 is the quarter-hour index. The
                    // record is processed when that index is earlier than the current quarter or
                    // the date differs from getCompactToday.
                    if ((data[5] & 0xff) < DateHelper.getQuarterIndex() || !("20" + String.format("%02x", data[2]) + String.format("%02x", data[3]) + String.format("%02x", data[4])).equals(DateHelper.getCompactToday())) {
                        int currentStep = 0 + step;
                        if (currentStep > 0) {
                            float distance = (data[11] & 0xFF) + (data[12] & 0xFF) * 256;
                            //卡路里
                            float calorie = (data[7] & 0xFF) + (data[8] & 0xFF) * 256;
                            String str1 = "20" + String.format("%02x", data[2]) + "-" + String.format("%02x", data[3]) + "-" + String.format("%02x", data[4]);
                            this.proxy.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = null;
                            try {
                                date = this.proxy.dateFormat.parse(str1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (date == null) return;
                            // Midnight plus index times 15 minutes. Index 95 gives 23:45. The
                            // largest product, 255 × 900000, still fits in an int.
                            Long str2 = date.getTime() + (data[5] & 0xff) * 60 * 1000 * 15;
                            StepData currentStep1 = new StepData();
                            currentStep1.setSteps(step);
                            currentStep1.setUserId(123L);
                            currentStep1.setCalories(calorie);
                            currentStep1.setSource("band");
                            currentStep1.setSynced(false);
                            currentStep1.setDistance(distance);
                            currentStep1.setTime(str2);

                            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String dateStr = sd.format(currentStep1.getTime());

                            this.proxy.logEvent("currentStep", dateStr + currentStep1.toString() + "************");
                        }

                        // 95 is the last quarter-hour of the day.
                        if ((data[5] & 0xff) == 95) {
                            String str1 = "20" + String.format("%02x", data[2]) + String.format("%02x", data[3]) + String.format("%02x", data[4]);
                            if (str1.equals(DateHelper.getCompactToday())) {
                            }
                        }
                    }
                } else if (data[1] == (byte) 0xf0 && data[6] == (byte) 0xff) {
                    String str1 = "20" + String.format("%02x", data[2]) + "-" + String.format("%02x", data[3]) + "-" + String.format("%02x", data[4]);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    try {
                        date = format.parse(str1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SleepData sleepData = new SleepData();
                    if (date == null) return;
                    Long str2 = date.getTime() + (data[5] & 0xff) * 60 * 1000 * 15;
                    sleepData.setTime(str2);
                    sleepData.setSource("band");
                    // Eight sleep values from bytes 7 to 14, each with the top bit cleared, so
                    // each lies in 0 to 127.
                    sleepData.setDetails(Arrays.toString(new String[]{(data[7] & 0x7f) + "", (data[8] & 0x7f) + "", (data[9] & 0x7f) + "", (data[10] & 0x7f) + "", (data[11] & 0x7f) + "", (data[12] & 0x7f) + "", (data[13] & 0x7f) + "", (data[14] & 0x7f) + ""}));
                    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateStr = sd.format(sleepData.getTime());
                    this.proxy.logEvent("currentSleep", dateStr + sleepData.toString() + "+++++++++++++++");
                    if ((data[5] & 0xff) == 95) {
                        String str4 = "20" + String.format("%02x", data[2]) + String.format("%02x", data[3]) + String.format("%02x", data[4]);
                        if (str4.equals(DateHelper.getCompactToday())) {
                        }
                    }
                } else if ((data[1] != (byte) 0xff && data[6] != 0)) {
                }
            } else if (data[0] == 9) {
                    /*总步数*/
                float total_step = ((data[1] & 0xff) << 16)
                        + ((data[2] & 0xff) << 8) + (data[3] & 0xff);
                    /*卡路里*/
                float calory = ((data[7] & 0xff) << 16)
                        + ((data[8] & 0xff) << 8) + (data[9] & 0xff);
                    /*行走距离*/
                float walk_distance = ((data[10] & 0xff) << 16)
                        + ((data[11] & 0xff) << 8) + (data[12] & 0xff);
                    /*运动时间*/
                float run_time = (((data[13] & 0xff) << 8) + (data[14] & 0xff));
                Log.i("总步数：", "" + total_step);
                Log.i("卡路里：", "" + calory);
                Log.i("步行距离：", "" + walk_distance);
                Log.i("运动时间：", "" + run_time);
                // The totals above are read as 24-bit big-endian. Bytes 00 27 10 give 10000.
                // Calories and distance are divided by 100 before they are stored, so 12345
                // becomes 123 calories and 123.45 distance.
                this.proxy.setSteps((int) total_step);
                this.proxy.setCalories((int) (calory / 100));
                this.proxy.setDistance(walk_distance / 100);
                if (this.proxy.listener != null) {
                    // Called after the fields are updated, so the getters return the new values
                    // inside onSynced.
                    this.proxy.listener.onSynced();
                }
            } else if (data[0] == 10) {
                Toast.makeText(this.proxy.getContext(), "成功停止记步模式！", Toast.LENGTH_LONG).show();
            } else if (data[0] == 11) {
                    /*设置目标*/
                Toast.makeText(this.proxy.getContext(), "设置目标成功！", Toast.LENGTH_LONG).show();
            } else if (data[0] == 72) {
                // Same layout as the 0x09 reply, but the values are only logged.
                float count = ((data[1] & 0xff) << 16)
                        + ((data[2] & 0xff) << 8) + (data[3] & 0xff);
                    /*卡路里*/
                float calory = ((data[7] & 0xff) << 16)
                        + ((data[8] & 0xff) << 8) + (data[9] & 0xff);
                    /*行走距离*/
                float mileage = ((data[10] & 0xff) << 16)
                        + ((data[11] & 0xff) << 8) + (data[12] & 0xff);
                    /*运动时间*/
                float runtime = (((data[13] & 0xff) << 8) + (data[14] & 0xff));

                this.proxy.logEvent("当前运动情况", "count:" + count + "calorie:" + calory + "mileage:" + mileage + "runtime:" + runtime);

            } else if (data[0] == 1) {
                Toast.makeText(this.proxy.getContext(), "时间同步成功", Toast.LENGTH_LONG).show();
            } else if (data[0] == 7) {
                // Opcode 7 is handled only when all three date bytes are non-zero.
                if (data[3] != 0 && data[4] != 0 && data[5] != 0) {
                    if (data[1] == 0) {
                        this.proxy.dayCount = ((data[6] & 0xff) << 16) + ((data[7] & 0xff) << 8) + (data[8] & 0xff);
                        this.proxy.dayCalories = ((data[12] & 0xff) << 16) + ((data[13] & 0xff) << 8) + (data[14] & 0xff);
                        // Each byte-1 = 0 frame resets runCount. A RunData is built only when a
                        // byte-1 = 1 frame follows a byte-1 = 0 frame with non-zero steps.
                        this.proxy.runCount = 0;
                    } else if (data[1] == 1) {
                        this.proxy.runCount = ((data[6] & 0xff) << 16) + ((data[7] & 0xff) << 8) + (data[8] & 0xff);
                        // A 16-bit big-endian value from bytes 9 and 10.
                        this.proxy.runDuration = ((data[9] & 0xff) << 8) + (data[10] & 0xff);
                        String str1 = "20" + String.format("%02x", data[3] & 0xff) + "-" + String.format("%02x", data[4] & 0xff) + "-" + String.format("%02x", data[5] & 0xff);
                        this.proxy.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            date = this.proxy.dateFormat.parse(str1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (this.proxy.runCount != 0 && this.proxy.dayCount != 0) {
                            if (date == null) return;
                            RunData someDay = new RunData();
                            someDay.setCalories(this.proxy.dayCalories);
                            someDay.setSteps(this.proxy.dayCount);
                            someDay.setSource("band");
                            someDay.setDistance(this.proxy.runCount);
                            someDay.setDuration(this.proxy.runDuration);
                            someDay.setTime(date.getTime());
                            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String str = sd.format(someDay.getTime());
                            this.proxy.logEvent("someDay", str + someDay.toString());
                        }
                    }
                }
            } else if (data[0] == 35) {
                Toast.makeText(this.proxy.getContext(), "闹钟设置成功！", Toast.LENGTH_LONG).show();
            } else if (data[0] == 36) {
                String str = (int) data[1] + "闹钟编号" + (int) data[2] + "闹钟使能0为其他闹钟1为睡觉闹钟" + Integer.toHexString(data[3]) + "小时" + (data[4] & 0xff) + "分钟" + (int) data[5] + (int) data[6] + (int) data[7] + (int) data[8] + (int) data[9] + (int) data[10] + (int) data[11];
                this.proxy.logEvent("HeartBandProxy", str);
                if (data[1] == 2) {
                }
            } else if (data[0] == 37) {
                Toast.makeText(this.proxy.getContext(), "设置久坐提醒成功！", Toast.LENGTH_LONG).show();
            } else if (data[0] == 2) {
                Toast.makeText(this.proxy.getContext(), "设置个人信息成功！", Toast.LENGTH_LONG).show();
            } else if (data[0] == 66) {
                ActivityData activityData = new ActivityData();
                // Each field is a single unsigned byte, 0 to 255.
                activityData.setType(data[1] & 0xff);
                activityData.setSteps(data[2] & 0xff);
                activityData.setCalories(data[3] & 0xff);
                activityData.setDistance(data[4] & 0xff);
                this.proxy.logEvent("RE", activityData.toString());

            } else if (data[0] == 75) {/*获取目标*/
                // A 24-bit big-endian target.
                int target = ((data[1] & 0xff) << 16)
                        + ((data[2] & 0xff) << 8)
                        + (data[3] & 0xff);
                this.proxy.logEvent("目标", target + "");
            } else if (data[0] == 19) {
                int power = (data[1] & 0xff);
                this.proxy.logEvent("设备电量！", power + "");
            } else if (data[0] == 39) {
                // Five ASCII characters from bytes 1 to 5.
                byte[] ascii = new byte[]{data[1], data[2], data[3], data[4], data[5]};
                String s = null;
                try {
                    s = new String(ascii, "ascii");
                    this.proxy.logEvent("RE", s);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (data[0] == 55) {
                Toast.makeText(this.proxy.getContext(), "设置时间模式成功！", Toast.LENGTH_SHORT).show();
            } else if (data[0] == 0x69) {
                this.proxy.logEvent("RE", "" + (data[1] & 0xff));
                // This reply echoes startStepMode. Byte 1 is passed to onStateChanged.
                if (this.proxy.listener != null) this.proxy.listener.onStateChanged(data[1] & 0xff);
            } else if (data[0] == 0x6D) {
                this.proxy.logEvent("RE", "" + (data[1] & 0xff));
                // This reply echoes startStaticHeartRate. Byte 1 is passed to onStepsUpdated.
                if (this.proxy.listener != null) this.proxy.listener.onStepsUpdated(data[1] & 0xff);
            } else if (data[0] == 0x6C) {
                this.proxy.logEvent("RE", "设置静态心率成功");
            } else if (data[0] == 0x68) {
                this.proxy.logEvent("RE", (data[2] & 0xff) + "");
                // A 0 in byte 1 is the read form. A non-zero byte 2 is passed to onBatteryChanged,
                // and a zero byte 2 is logged as a successful set.
                if (data[1] == 0 && this.proxy.listener != null) {//get
                    if (data[2] != 0) {
                        this.proxy.logEvent("RE", "读取最大心率：" + (data[1] & 0xff));
                        this.proxy.listener.onBatteryChanged(data[2] & 0xff);
                    } else {
                        this.proxy.logEvent("RE", "设置最大报警心率成功");
                    }
                }
            } else if ((data[0] & 0xFF) == 0xed) {
                this.proxy.logEvent("RE", "读取静态心率失败");
            } else if ((data[0] & 0xFF) == 0xe8) {
                this.proxy.logEvent("RE", "设置最大报警心率失败");
            } else if (data[0] == 0x6b) {

                this.proxy.logEvent("返回数据", "\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
                // 0x6b arrives as a sequence of frames, with the frame type in byte 1. The order
                // is 0xf0 (header: date and record count), then 0xaa (starts a record), then 0xa0
                // (adds 12 values). A 0xaa or 0xa0 frame before its parent frame finds the lists
                // still null.
                if ((data[1] & 0xff) == 0xff) {
                    //测量结束
                    this.proxy.heartRateData = null;
                } else if ((data[1] & 0xff) == 0xf0) {
                    //初始化
                    this.proxy.heartRateData = new HeartRateData();
                    this.proxy.heartRateRecords = new ArrayList<>();
                    // Each BCD byte is padded to two digits, so month 0x05 becomes "05".
                    String date = "20" + String.format("%02x", data[2]) + String.format("%02x", data[3]) + String.format("%02x", data[4]);
                    int count = data[5] & 0xff;
                    this.proxy.logEvent("RE", "日期 :" + date + "多少数据：" + count);
                    this.proxy.heartRateData.setDate(date);
                    this.proxy.heartRateData.setCount(count);
                } else if ((data[1] & 0xff) == 0xaa) {
                    //总
                    this.proxy.currentRecord = new HeartRateRecord();
                    this.proxy.currentDetails = new ArrayList<>();
                    int index = (data[2] & 0xff);
                    this.proxy.logEvent("RE", "第几条测量记录" + " : " + index);
                    this.proxy.currentRecord.setIndex(index);
                    String startTime = String.format("%02x", data[3]) + String.format("%02x", data[4]) + String.format("%02x", data[5]);
                    String endTime = String.format("%02x", data[6]) + String.format("%02x", data[7]) + String.format("%02x", data[8]);
                    this.proxy.logEvent("RE", "开始时间 :" + startTime);
                    this.proxy.currentRecord.setStartTime(startTime);
                    this.proxy.logEvent("RE", "结束时间 :" + endTime);
                    this.proxy.currentRecord.setEndTime(endTime);
                    this.proxy.logEvent("RE", "多少条数据:" + (data[9] & 0xff));
                    this.proxy.currentRecord.setCount(data[9] & 0xff);
                    this.proxy.heartRateRecords.add(this.proxy.currentRecord);
                    this.proxy.heartRateData.setRecords(this.proxy.heartRateRecords);
                } else if ((data[1] & 0xff) == 0xa0) {
                    //单天多条
                    HeartRateDetail detail = new HeartRateDetail();
                    // The previous values come from bytes 3 to 8 and the next values from bytes 9
                    // to 14, six of each.
                    List<Integer> prevValues = new ArrayList();
                    List<Integer> backValues = new ArrayList();
                    int index = (data[2] & 0xff);
                    detail.setIndex(index);
                    this.proxy.logEvent("RE", "第" + index + "条测量记录" + " :");
                    this.proxy.logEvent("RE", "前一分钟数据" + " :" + (data[3] & 0xff) + (data[4] & 0xff) + (data[5] & 0xff) + (data[6] & 0xff) + (data[7] & 0xff) + (data[8] & 0xff));
                    this.proxy.logEvent("RE", "后一分钟数据" + " :" + (data[9] & 0xff) + (data[10] & 0xff) + (data[11] & 0xff) + (data[12] & 0xff) + (data[13] & 0xff) + (data[14] & 0xff));
                    for (int i = 0; i < data.length; i++) {
                        if (i >= 3 && i <= 8) {
                            prevValues.add(data[i] & 0xFF);
                        }
                        if (i >= 9 && i <= 14) {
                            backValues.add(data[i] & 0xFF);
                        }
                    }
                    detail.setPrevValues(prevValues);
                    detail.setNextValues(backValues);
                    this.proxy.currentDetails.add(detail);
                    this.proxy.currentRecord.setDetails(this.proxy.currentDetails);
                } else if ((data[10] & 0xff) == 0x6d) {
                    int value = data[10] & 0xff;
                }
                // Checked after every 0x6b frame. The data is complete when the record count
                // equals the header count and the last record holds its declared number of
                // details. Only the last record's values are delivered, in prev-then-next order
                // per detail: two details give 24 values.
                if (this.proxy.heartRateData != null) {
                    if (this.proxy.heartRateData.count <= 0) {
                        this.proxy.logEvent("heartRateData", "没有心率数据！");
                    } else if (this.proxy.heartRateData.getRecords() != null && this.proxy.heartRateData.count == this.proxy.heartRateData.getRecords().size()) {
                        if (!(this.proxy.heartRateData.getRecords().get(this.proxy.heartRateData.count - 1) != null && this.proxy.heartRateData.getRecords().get(this.proxy.heartRateData.count - 1).getDetails() != null && this.proxy.heartRateData.getRecords().get(this.proxy.heartRateData.count - 1).getDetails().size() == this.proxy.heartRateData.getRecords().get(this.proxy.heartRateData.count - 1).getCount())) {
                            //数据不完整
                        } else {
                            this.proxy.logEvent("heartRateData 2", this.proxy.heartRateData.toString());
                            List<Integer> values = new ArrayList<>();
                            List<HeartRateDetail> details = this.proxy.heartRateData.getRecords().get(this.proxy.heartRateData.count - 1).getDetails();
                            for (int i = 0; i < details.size(); i++) {
                                HeartRateDetail detail = details.get(i);
                                for (int j = 0; j < detail.getPrevValues().size(); j++) {
                                    values.add(detail.getPrevValues().get(j));
                                }
                                for (int j = 0; j < detail.getNextValues().size(); j++) {
                                    values.add(detail.getNextValues().get(j));
                                }
                            }
                            if (this.proxy.listener != null) {
                                this.proxy.listener.onDataReceived(values);
                            }
                        }
                    }
                } else {
                    this.proxy.logEvent("heartRateData", "没有心率数据！");
                }
            } else if ((data[0] & 0xFF) == 0x60) {
            } else if ((data[0] & 0xFF) == 0x37 || (data[0] & 0xFF) == 0x38) {
                int code = (data[1] & 0xFF);
            }
        }
    }
}
