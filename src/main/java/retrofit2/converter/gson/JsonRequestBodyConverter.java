/*
 * Serializes a value to JSON with the given TypeAdapter into an in-memory UTF-8 buffer and wraps
 * the bytes in a RequestBody tagged application/json.
 */
package retrofit2.converter.gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;

import retrofit2.Converter;

/**
 * 把对象序列化为 JSON 请求体的转换器
 */
public final class JsonRequestBodyConverter<T> implements Converter {

    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    /**
     * 创建请求体转换器实例
     *
     * @param gson Gson 实例
     * @param adapter 类型适配器
     */
    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * 将对象转换为请求体
     *
     * @param value 要转换为请求体的对象
     * @return 转换后的请求体
     * @throws IOException 转换失败时抛出
     */
    @Override
    public Object convert(Object value) throws IOException {
        // The whole body is built in memory before the RequestBody exists, so its byte length is
        // fixed when it is created.
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(
                buffer.outputStream(), UTF_8);
        // 序列化器把 JSON 写入 Writer
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, (T) value);
        // 关闭序列化器
        jsonWriter.close();
        // jsonWriter.close() also closes the OutputStreamWriter and flushes its encoded bytes into
        // the buffer, so readByteString sees the complete JSON.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
