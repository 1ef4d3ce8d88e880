/*
 * Turns a response body into the target type by first offering the raw text to d_2.f with
 * AppConfig.requestKey, then parsing whichever text remains with the Gson TypeAdapter.
 */
package com.jallenia.novel.net

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.d_2

import java.io.StringReader

import okhttp3.ResponseBody

import retrofit2.Converter

import app.ui2.AppConfig

/**
 * @explain    自定义响应Body的转换器
 */
class ResponseBodyConverter<T>(val gson: Gson, val adapter: TypeAdapter<T>) :
    Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        var data = value.string()
        try {
            val content = d_2.f(data, AppConfig.requestKey)
            // An empty result or any exception leaves the original text in place for parsing.
            if (!TextUtils.isEmpty(content)) {
                data = content
            }
        }catch (e:Exception){
            // 解密失败则按原文解析
        }
        val reader = gson.newJsonReader(StringReader(data))
        try {
            return adapter.read(reader)
        } finally {
            value.close()
            reader.close()
        }
    }
}
