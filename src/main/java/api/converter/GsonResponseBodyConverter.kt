/*
 * Parses a response body into a value with the type's adapter and closes the body afterwards.
 * Without a prefix, the body's character stream is read directly. With one, the full text is
 * passed with the prefix to c_2.d, and that result is parsed unless it is null or empty.
 */
package api.converter

import app.network.retrofit.Converter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.internal.c_2

import java.io.Reader
import java.io.StringReader

import okhttp3.ResponseBody

internal class GsonResponseBodyConverter<T>(
    @JvmField val gson: Gson,
    @JvmField val adapter: TypeAdapter<T>,
    @JvmField val prefix: String?
) : Converter<ResponseBody, T> {

    /**
     * Throws JsonIOException if anything other than the end of the document follows the first
     * value, so trailing content is not ignored.
     */
    fun readJson(reader: Reader): T {
        val jsonReader = gson.newJsonReader(reader)
        val result = adapter.read(jsonReader)
        // 10 is the token reported once the whole document has been read
        if (jsonReader.peek() != 10) {
            throw JsonIOException("JSON document was not fully consumed.")
        }
        return result
    }

    override fun convert(value: ResponseBody): T {
        value.use { responseBody ->
            return if (prefix.isNullOrEmpty()) {
                readJson(responseBody.charStream())
            } else {
                // string() loads the whole body into memory, because the text serves both as input
                // to c_2.d and as the fallback when that call gives null or empty.
                val body = responseBody.string()
                val json = c_2.d(body, prefix)
                readJson(StringReader(if (json.isNullOrEmpty()) body else json))
            }
        }
    }
}
