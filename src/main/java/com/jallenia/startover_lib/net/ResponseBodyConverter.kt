/*
 * Reads the whole response body as a string and parses it with the TypeAdapter, closing the body
 * and the reader in finally whether parsing succeeds or throws.
 */
package com.jallenia.startover_lib.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.StringReader

/** 自定义的网络请求拆包 */
internal class ResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        // Loads the entire body into memory before parsing begins.
        val response = value.string()
        val jsonReader = gson.newJsonReader(StringReader(response))

        return try {
            adapter.read(jsonReader)
        } finally {
            value.close()
            jsonReader.close()
        }
    }

}
