/*
 * Gson fills these three strings from the JSON keys businessId, ip and ipCity.
 */
package com.jallenia.novel.bean;

import com.google.gson.annotations.SerializedName;

public class IpBean {

    @SerializedName("businessId")
    public String businessId;//业务标志
    @SerializedName("ip")
    public String ip;//IP地址
    @SerializedName("ipCity")
    public String ipCity;//所在城市
}
