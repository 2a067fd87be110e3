/*
 * Holds three device strings (model, software version, Bluetooth address), each set through its
 * own setter; toString prints them on one bracketed line, and any field never set prints as null.
 */
package com.a.a.model;

public class DeviceInfo
{
    private String model; // 设备型号
    private String swVersion; // 软件版本信息
    private String bleAddr; // 蓝牙MAC地址

    public DeviceInfo() {
        super();
    }

    public void setBleAddr(String bleAddr) {
        this.bleAddr = bleAddr;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public String toString() {
        // Example: model X1 with nothing else set gives FMdeviceInfo [model=X1, swversion=null,
        // bleAddr=null].
        StringBuilder builder = new StringBuilder();
        builder.append("FMdeviceInfo [");
        builder.append("model=");
        builder.append(model);
       
        builder.append(", swversion=");
        builder.append(swVersion);
        builder.append(", bleAddr=");
        builder.append(bleAddr);
        builder.append("]");
        return builder.toString();
    }
}
