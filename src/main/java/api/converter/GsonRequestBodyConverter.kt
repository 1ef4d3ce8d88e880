/*
 * Turns a value into a JSON request body. The type's adapter writes the value through a UTF-8
 * writer into an in-memory okio buffer, and the buffered bytes are then copied into a body
 * labelled as JSON.
 */
package api.converter

import app.network.retrofit.Converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import java.io.OutputStreamWriter

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.Buffer

import text.Encodings

internal class GsonRequestBodyConverter<T>(
    @JvmField val gson: Gson,
    @JvmField val adapter: TypeAdapter<T>
) :
    Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), Encodings.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JSON writer flushes and closes the OutputStreamWriter, so its pending
        // characters reach the buffer before the buffer is read.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        @JvmField
        val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
