/*
 * Holds one tag's data in public fields whose strings start empty; toString always prints EPC, PC
 * and antenna and adds TID and user data only when they are not empty.
 */
package com.melvanix.Models;

/**
 * 标签数据：一次读卡上传的一个标签；数据均为Hex字符串，未读的数据为空串
 */
public class Tag_Model {
    public String _EPC = "";
    public String _PC = "";
    public int _ANT_NUM = 0;
    public String _TID = "";
    public String _UserData = "";
    public String _ReserveData = "";
    public String _EpcData = "";
    /** RFMicron：温度码 */
    public String _RFTemperatureData = "";
    /** RFMicron：校准数据，8字节 */
    public String _RFCaliberateTemperatureData = "";
    /** RFMicron：片上RSSI */
    public String _RFRSSIData = "";
    public String _EMSensorData = "";
    public String _CABSensorData = "";
    public String _LTU32SensorData = "";
    /** G2V2认证的标签应答 */
    public String _G2V2Data = "";

    @Override
    public String toString() {
        // The TID and user data fields must not be null, as isEmpty on them would throw.
        return "EPC:" + _EPC + " PC:" + _PC + " ANT:" + _ANT_NUM
                + (_TID.isEmpty() ? "" : " TID:" + _TID)
                + (_UserData.isEmpty() ? "" : " User:" + _UserData);
    }
}
