package retrofit2.converter.gson;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 基于 Gson 的请求体/响应体转换器工厂
 */
public final class JsonConverterFactory extends Converter.Factory {

    /**
     * One Gson serves both directions, so its adapters and settings apply alike to requests and
     * responses.
     */
    public final Gson gson;

    /**
     * 创建转换工厂实例
     *
     * @param gson Gson 实例
     */
    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * 创建请求体转换器
     *
     * @param type 要转换的类型
     * @param parameterAnnotations 参数注解
     * @param methodAnnotations 方法注解
     * @param retrofit Retrofit 实例
     * @return 请求体转换器
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved once per declared type, when the converter is built, not per
        // call. The annotations are not consulted.
        TypeAdapter<?> adapter = gson.getAdapter(new TypeToken<>(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * 创建响应体转换器
     *
     * @param type 要转换的类型
     * @param annotations 注解
     * @param retrofit Retrofit 实例
     * @return 响应体转换器
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Gson is passed on so the response converter can copy its lenient setting.
        TypeAdapter<?> adapter = gson.getAdapter(new TypeToken<>(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }
}
