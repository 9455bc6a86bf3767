/*
 * Holds one Gson in an eagerly created singleton, so every conversion made through getInstance()
 * shares that default-configured instance.
 */
package disk.micro.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for the app.
 */
public class JsonUtils {

    private static final JsonUtils INSTANCE = new JsonUtils();
    private final Gson gson = new Gson();

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Use this overload for generic targets, such as a list of some class, where a Class token
     * cannot carry the element type.
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
