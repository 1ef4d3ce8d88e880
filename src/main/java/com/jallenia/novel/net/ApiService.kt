/*
 * Declares the Retrofit endpoints the app calls. Every method is a suspend function, and all but
 * getChapterTxt post a form-encoded field map and decode the reply into a BaseResponse wrapping a
 * typed bean. Callers' maps hold only call-specific values, because RequestInterceptor turns such
 * form bodies into JSON and adds token, channel, version, appClient and projectId. Paths with a
 * leading slash resolve from the host root, and paths without one resolve under the base URL's
 * path, so the two forms only meet when the base URL has no path segment.
 */
package com.jallenia.novel.net

import com.jallenia.novel.bean.AdBean
import com.jallenia.novel.bean.BookInfo
import com.jallenia.novel.bean.BookListData
import com.jallenia.novel.bean.BookPriceData
import com.jallenia.novel.bean.BookStoreBannerData
import com.jallenia.novel.bean.CategoryFilterData
import com.jallenia.novel.bean.ChapterBean
import com.jallenia.novel.bean.ExchangeVipBean
import com.jallenia.novel.bean.GiftData
import com.jallenia.novel.bean.GiftPayData
import com.jallenia.novel.bean.GroupNet
import com.jallenia.novel.bean.IndexCategoryData
import com.jallenia.novel.bean.IpBean
import com.jallenia.novel.bean.NovelDetailBean
import com.jallenia.novel.bean.PointReadRewardBean
import com.jallenia.novel.bean.PointRecordBean
import com.jallenia.novel.bean.ReceivePointBean
import com.jallenia.novel.bean.RewardBean
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.bean.UserWalletBean
import com.jallenia.novel.bean.VipComboBean
import com.jallenia.novel.bean.VipExpireTime
import com.jallenia.novel.bean.WxPayBean
import com.ralteto.booklib.bean.BookCatalogueData
import com.ralteto.booklib.bean.ShelfData
import com.ralteto.booklib.bean.ShelfHistoryData

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * With Retrofit's suspend support each method returns the decoded body directly and throws on a
 * non-2xx HTTP status, so BaseResponse.code is only seen for replies sent with a success status.
 */
interface ApiService {
    /**
     * No leading slash here, so this path is appended to the base URL's path, unlike doMobileLogin
     * below, which starts from the host root.
     */
    @FormUrlEncoded
    @POST("ad/getAdSwitchV2")
    suspend fun getAdSwitchV2(@FieldMap params: HashMap<String, String>): BaseResponse<AdBean>

    @FormUrlEncoded
    @POST("/login/doMobileLogin")
    suspend fun doMobileLogin(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>

    @FormUrlEncoded
    @POST("/login/sendMobileCode")
    suspend fun sendMobileCode(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * Posts to login/doWechatLogin whatever the method name suggests; doBindWechatHasPhone further
     * down is the call that targets center/bindingWechat.
     */
    @FormUrlEncoded
    @POST("login/doWechatLogin")
    suspend fun doBindWechat(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>

    /**
     * Data is decoded as a bare list, so the reply's data field has to be a JSON array for Gson to
     * fill it; the same holds for every List-typed reply below.
     */
    @FormUrlEncoded
    @POST("/bookshelf/bookSearch")
    suspend fun searchBook(@FieldMap params: HashMap<String, String>): BaseResponse<List<BookInfo>>

    @FormUrlEncoded
    @POST("/bookshelf/index")
    suspend fun loadShelf(@FieldMap params: HashMap<String, String?>?): BaseResponse<ShelfData>

    /**
     * Only this history call lacks the leading slash, so it resolves under the base URL's path
     * while deleteShelfHistory and getShelfHistory start from the host root.
     */
    @FormUrlEncoded
    @POST("bookshelf/addBookshelfLog")
    suspend fun addShelfHistory(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/bookshelf/delBookshelfLog")
    suspend fun deleteShelfHistory(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/bookshelf/bookshelfLog")
    suspend fun getShelfHistory(@FieldMap params: HashMap<String, String>): BaseResponse<ShelfHistoryData>

    /**
     * Same path as bookMenu below; this one decodes data into BookCatalogueData and bookMenu into
     * ChapterBean, so a change to that reply's shape affects both parsers.
     */
    @FormUrlEncoded
    @POST("/bookshelf/bookMenu")
    suspend fun loadBookCatalogue(@FieldMap params: HashMap<String, String?>?): BaseResponse<BookCatalogueData>

    @FormUrlEncoded
    @POST("/bookshelf/bookInfo")
    suspend fun bookInfo(@FieldMap params: HashMap<String, String>): BaseResponse<NovelDetailBean>

    @FormUrlEncoded
    @POST("/bookshelf/join")
    suspend fun addBookShelf(@FieldMap params: HashMap<String, String?>?): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/bookshelf/destroy")
    suspend fun deleteBook(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @GET
    suspend fun getChapterTxt(@Url url: String): String

    @FormUrlEncoded
    @POST("/bookshelf/bookMenu")
    suspend fun bookMenu(@FieldMap params: HashMap<String, String>): BaseResponse<ChapterBean>

    /**
     * Methods typed BaseResponse<Any> leave data to Gson's untyped reading, which yields maps,
     * lists, doubles, strings or booleans, so only code and msg have a fixed shape.
     */
    @FormUrlEncoded
    @POST("/bookshelf/syncBookshelfBooks")
    suspend fun syncShelfBook(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("bookCity/buyBook")
    suspend fun buyBook(@FieldMap params: HashMap<String, String>): BaseResponse<GiftPayData>

    @FormUrlEncoded
    @POST("bookshelf/syncBookshelfReadingHistory")
    suspend fun syncBookReadChapter(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/bookshelf/syncBookshelfBookGroups")
    suspend fun syncShelfGroup(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("bookCity/bookListByCategory")
    suspend fun getBookByCategoryFilter(@FieldMap params: HashMap<String, String>): BaseResponse<CategoryFilterData>

    @FormUrlEncoded
    @POST("/vip/vipList")
    suspend fun vipList(@FieldMap params: HashMap<String, String>): BaseResponse<List<VipComboBean>>

    /**
     * Posts under /pay and returns untyped data, while buyVipWechat posts under /vip and decodes
     * WxPayBean; the two are separate endpoints.
     */
    @FormUrlEncoded
    @POST("/pay/wechatBuyVip")
    suspend fun wechatBuyVip(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/vip/buyVipWechat")
    suspend fun buyVipWechat(@FieldMap params: HashMap<String, String>): BaseResponse<WxPayBean>

    /**
     * The only map with Int values; Retrofit turns each value into its string form before form
     * encoding, so the interceptor still reads plain strings.
     */
    @FormUrlEncoded
    @POST("/bookCity/banner")
    suspend fun getBookStoreBanner(@FieldMap params: HashMap<String, Int>): BaseResponse<List<BookStoreBannerData>>

    @FormUrlEncoded
    @POST("/bookCity/bookList")
    suspend fun getStoreBookList(@FieldMap params: HashMap<String, String>): BaseResponse<BookListData>

    @FormUrlEncoded
    @POST("/bookshelf/bookRecommend")
    suspend fun getRecommendBook(@FieldMap params: HashMap<String, String>): BaseResponse<List<BookInfo>>

    @FormUrlEncoded
    @POST("center/feedback")
    suspend fun feedback(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("center/unregister")
    suspend fun unregister(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/bookshelf/addBookToBookshelfGroup")
    suspend fun addToNetGroup(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/bookshelf/delBookshelfGroup")
    suspend fun disbandNetGroup(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/bookshelf/editBookshelfGroup")
    suspend fun editNetGroup(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/bookshelf/addBookToBookshelf")
    suspend fun moveToShelf(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/bookshelf/addBookshelfGroup")
    suspend fun createNetGroup(@FieldMap params: HashMap<String, String>): BaseResponse<GroupNet>

    @FormUrlEncoded
    @POST("bookCity/giftList")
    suspend fun getGiftList(@FieldMap params: HashMap<String, String>): BaseResponse<GiftData>

    @FormUrlEncoded
    @POST("bookCity/bookReward")
    suspend fun getPayParams(@FieldMap params: HashMap<String, String>): BaseResponse<GiftPayData>

    @FormUrlEncoded
    @POST("/bookCity/bookCategories")
    suspend fun getAllCategory(@FieldMap params: HashMap<String, String>): BaseResponse<List<IndexCategoryData>>

    @FormUrlEncoded
    @POST("bookCity/bookPrice")
    suspend fun getBookAdFreePrice(@FieldMap params: HashMap<String, String>): BaseResponse<BookPriceData>

    /**
     * Every point call posts under /point from the host root; doSign decodes ReceivePointBean,
     * both read-reward calls PointReadRewardBean, and the task and status calls return untyped
     * data.
     */
    @FormUrlEncoded
    @POST("/point/index")
    suspend fun getRewardDataList(@FieldMap params: HashMap<String, String>): BaseResponse<RewardBean>

    @FormUrlEncoded
    @POST("/point/doSign")
    suspend fun doSign(@FieldMap params: HashMap<String, String>): BaseResponse<ReceivePointBean>

    @FormUrlEncoded
    @POST("/point/receiveNewTaskReward")
    suspend fun receiveNewTaskReward(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/point/receiveDailyTaskReward")
    suspend fun receiveDailyTaskReward(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/point/changeDailyTaskRewardStatus")
    suspend fun changeDailyTaskRewardStatus(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/point/receivePointReadReward")
    suspend fun receivePointReadReward(@FieldMap params: HashMap<String, String>): BaseResponse<PointReadRewardBean>

    @FormUrlEncoded
    @POST("/point/receivePointReadRewardOneKey")
    suspend fun receivePointReadRewardOneKey(@FieldMap params: HashMap<String, String>): BaseResponse<PointReadRewardBean>

    @FormUrlEncoded
    @POST("/point/changePointReadRewardStatus")
    suspend fun changePointReadRewardStatus(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/point/myPoint")
    suspend fun myPoint(@FieldMap params: HashMap<String, String>): BaseResponse<UserWalletBean>

    @FormUrlEncoded
    @POST("/point/pointRecord")
    suspend fun pointRecord(@FieldMap params: HashMap<String, String>): BaseResponse<List<PointRecordBean>>

    /**
     * Decodes into the same VipComboBean list as vipList, so both replies share one field mapping.
     */
    @FormUrlEncoded
    @POST("/point/exchangeVipList")
    suspend fun exchangeVipList(@FieldMap params: HashMap<String, String>): BaseResponse<List<VipComboBean>>

    @FormUrlEncoded
    @POST("/point/pointExchange")
    suspend fun pointExchange(@FieldMap params: HashMap<String, String>): BaseResponse<ExchangeVipBean>

    /**
     * Path is center/getCustomerInfo; Gson fills only the fields VipExpireTime declares and skips
     * any others in the reply's data.
     */
    @FormUrlEncoded
    @POST("center/getCustomerInfo")
    suspend fun getVipExpireTime(@FieldMap params: HashMap<String, String>): BaseResponse<VipExpireTime>

    /**
     * The path is an absolute URL, so Retrofit sends this call to that host and not the base URL;
     * it is still a POST form body and so gets the same JSON rewrite in RequestInterceptor.
     */
    @FormUrlEncoded
    @POST("https://report-api.example/reportIp/report")
    suspend fun reportIp(@FieldMap params: HashMap<String, String>): BaseResponse<IpBean>

    @FormUrlEncoded
    @POST("center/bindingWechat")
    suspend fun doBindWechatHasPhone(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("center/bindingMobile")
    suspend fun bindingMobile(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    /**
     * setReadingLike and setLikeType post to the same path; only the callers' field maps tell them
     * apart.
     */
    @FormUrlEncoded
    @POST("/center/setReadingLike")
    suspend fun setReadingLike(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/center/setReadingLike")
    suspend fun setLikeType(@FieldMap params: HashMap<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("center/accusation")
    suspend fun accusation(@FieldMap params: HashMap<String, String>): BaseResponse<Any>
}
