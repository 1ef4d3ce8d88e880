package com.jallenia.novel.bean;

import json.JsonName;

public class UserBean {

    @JsonName("id")
    public int id;
    /**
     * Starts as an empty string, unlike the other String fields, which start null.
     */
    @JsonName("token")
    public String token = "";
    @JsonName("headImgUrl")
    public String headImgUrl;//头像
    @JsonName("register_time")
    public String registerTime;//注册时间
    @JsonName("nickname")
    public String nickname;//昵称
    @JsonName("is_bind_wechat")
    public String bindWechat;//绑定微信
    @JsonName("mobile")
    public String mobile;//手机号
    @JsonName("invite_code")
    public String inviteCode;//邀请码
    @JsonName("vip_expire_time")
    public String vipExpireTime;//会员过期时间
    @JsonName("reading_like")
    public String readingLike;//阅读喜好

    /**
     * Lists every field, with strings quoted; a null field prints as null.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "id=" + id +
                ", token='" + token + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", registerTime='" + registerTime + '\'' +
                ", nickname='" + nickname + '\'' +
                ", bindWechat='" + bindWechat + '\'' +
                ", mobile='" + mobile + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", vipExpireTime='" + vipExpireTime + '\'' +
                ", readingLike='" + readingLike + '\'' +
                '}';
    }
}
