/*
 * Builds Gson-backed converters for request and response bodies. Each side looks up the
 * TypeAdapter that gson holds for the declared Java type and wraps it in the matching converter.
 * The response side also receives the prefix field, which is initialised to null.
 */
package api.converter

import app.network.retrofit.Converter
import app.network.retrofit.Retrofit

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import reflect.TypeToken

class GsonConverterFactory(@JvmField val gson: Gson) : Converter.Factory() {
    @JvmField
    val prefix: String? = null
    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter: TypeAdapter<Any> = gson.getAdapter(TypeToken<Any>(type))
        return GsonRequestBodyConverter<Any>(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter: TypeAdapter<Any> = gson.getAdapter(TypeToken<Any>(type))
        return GsonResponseBodyConverter<Any>(gson, adapter, prefix)
    }
}
