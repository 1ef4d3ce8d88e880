/*
 * Retrofit converter factory that turns request objects into bodies and parses response bodies
 * with one Gson instance. For each declared type it looks up a Gson type adapter and passes it,
 * together with the Gson, to the matching request or response converter.
 */
package com.jallenia.startover_lib.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The constructor is private, so create() is the only way to build one, always with a default
 * Gson.
 */
class CustomConverterFactory private constructor(val gson: Gson) : Converter.Factory() {

    companion object {
        fun create(): CustomConverterFactory = CustomConverterFactory(Gson())
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return RequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return ResponseBodyConverter(gson, adapter)
    }
}
