/*
 * Parses a ResponseBody into a value through the given TypeAdapter, keeps Gson's lenient setting,
 * rejects content left over after the first JSON value, and closes the response on every path.
 */
package retrofit2.converter.gson;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import retrofit2.Converter;

/**
 * 把 JSON 响应体解析为对象的转换器
 * 解析后检查 JSON 文档已被完整读取
 */
public final class JsonResponseBodyConverter<T> implements Converter {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    /**
     * 创建响应体转换器实例
     *
     * @param gson Gson 实例,用于配置JSON解析行为
     * @param adapter 用于解析响应内容的类型适配器
     */
    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * 将响应体转换为指定类型对象
     *
     * @param value 响应体对象
     * @return 解析后的对象
     * @throws IOException 转换失败时抛出
     */
    @Override public Object convert(Object value) throws IOException {
        ResponseBody response = (ResponseBody) value;
        Gson gson = this.gson;
        // A reader already stored on the response is reused; otherwise one is built once here and
        // stored back on the response.
        Reader reader = response.reader;
        if (reader == null) {
            // 按内容类型的字符集读取,缺省为 UTF-8
            MediaType contentType;
            // The charset comes from the Content-Type header and falls back to UTF-8 when the type
            // or its charset is absent.
            reader = new ResponseBody.ImageReaderCallback(response.source(), (contentType = response.contentType()) != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8);
            response.reader = reader;
        }
        // 沿用 Gson 的宽松解析设置
        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.lenient = gson.lenient;
        try {
            T result = adapter.read(jsonReader);
            // A body such as {} {} parses the first object and then fails here, because the next
            // token is not END_DOCUMENT.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs after a successful parse, a parse error or the leftover-content error alike.
            response.close();
        }
    }
}
