package com.garriza.healthSDK.network.model;

/**
 * <pre>
 * 锻炼完成提交数据后返回的数据
 * </pre>
 */

public class MediaFinishReportAck extends AutoJsonAck {

}
