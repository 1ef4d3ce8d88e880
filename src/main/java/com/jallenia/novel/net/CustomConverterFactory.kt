/*
 * Supplies Retrofit with Gson-backed converters: requestBodyConverter pairs a TypeAdapter for the
 * declared type with RequestBodyConverter, and responseBodyConverter pairs one with
 * ResponseBodyConverter, so all conversion goes through one default Gson instance.
 */
package com.jallenia.novel.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class CustomConverterFactory private constructor(val gson: Gson) : Converter.Factory() {
    companion object {
        fun create(): CustomConverterFactory {
            return CustomConverterFactory(Gson())
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {

        val typeAdapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        return RequestBodyConverter(gson, typeAdapter)
    }

    /**
     * Never returns null, so it claims every response type and Retrofit will not ask any converter
     * factory registered after this one.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val typeAdapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        return ResponseBodyConverter(gson, typeAdapter)
    }
}
