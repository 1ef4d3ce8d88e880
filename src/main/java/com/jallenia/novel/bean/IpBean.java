package com.jallenia.novel.bean;

import json.JsonName;

public class IpBean {

    @JsonName("businessId")
    public String businessId;//业务标志
    @JsonName("ip")
    public String ip;//IP地址
    @JsonName("ipCity")
    public String ipCity;//所在城市
}
