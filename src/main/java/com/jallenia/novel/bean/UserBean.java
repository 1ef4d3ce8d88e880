/*
 * Gson maps a user record onto this class, reading each field from the JSON key in its
 * SerializedName. Several keys are snake_case, such as register_time and is_bind_wechat, while the
 * Java names are camelCase. Every field is public and mutable, and toString prints all of them.
 */
package com.jallenia.novel.bean;

import com.google.gson.annotations.SerializedName;

public class UserBean {

    @SerializedName("id")
    public int id;
    @SerializedName("token")
    public String token = "";
    @SerializedName("headImgUrl")
    public String headImgUrl;//头像
    @SerializedName("register_time")
    public String registerTime;//注册时间
    @SerializedName("nickname")
    public String nickname;//昵称
    @SerializedName("is_bind_wechat")
    public String bindWechat;//绑定微信
    @SerializedName("mobile")
    public String mobile;//手机号
    @SerializedName("invite_code")
    public String inviteCode;//邀请码
    @SerializedName("vip_expire_time")
    public String vipExpireTime;//会员过期时间
    @SerializedName("reading_like")
    public String readingLike;//阅读喜好

    /**
     * Any null string field prints as the word null inside its quotes, for example
     * nickname='null'.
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
