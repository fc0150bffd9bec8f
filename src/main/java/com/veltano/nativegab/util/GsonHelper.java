/*
 * Holds one lazily created Gson whose type adapter factory swaps in lenient readers for int,
 * float, double and String, in both boxed and primitive forms. toType parses a single object and
 * turns blank input or any parse failure into null. toList parses an array whose elements are
 * typed by the Class argument. The adapters map JSON null to 0, 0.0 or the empty string, so model
 * fields of these types are not left null after parsing.
 */
package com.veltano.nativegab.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

/**
 * 返回结果JSON转JavaBean工具类
 */
public class GsonHelper {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static GsonHelper mGsonHelper;

    private Gson gson;

    private GsonHelper() {
        // The factory is an inner, non-static class, so it can only be created with an enclosing
        // instance; here that instance is the GsonHelper under construction.
        gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .create();


    }

    /**
     * synchronized so that two threads making the first call cannot create two instances.
     */
    public synchronized static GsonHelper getInstance() {
        if (mGsonHelper == null) {
            mGsonHelper = new GsonHelper();
        }

        return mGsonHelper;
    }

    /**
     * Null, empty or whitespace-only input returns null without touching Gson. Any exception is
     * logged through MLog and also yields null, so callers cannot tell bad JSON from empty input.
     */
    public <T> T toType(String json, Class<T> type) {
        T data = null;
        try {
            if (json == null || "".equals(json.trim())) {
                return null;
            }
            data = gson.fromJson(json.trim(), type);
        } catch (Exception e) {
            MLog.e("exception:" + e.getMessage());
        }
        return data;
    }

    public <T> String toJson(T t) {
        return gson.toJson(t);
    }

    /**
     * Unlike toType there is no blank check and no catch here, so malformed JSON throws to the
     * caller.
     */
    public <T> List<T> toList(String json, Class<T> cls) {
        // 由元素类型cls构造List<T>的类型，List<T>内的对象才是T，而不是擦除T后的Map
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }


    public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

            // Both the boxed and the primitive class are matched, so int and Integer fields get
            // the same adapter; returning null for every other type lets Gson fall back to its
            // built-in adapters.
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType == Float.class || rawType == float.class) {
                return (TypeAdapter<T>) new FloatlNullAdapter();
            } else if (rawType == Integer.class || rawType == int.class) {
                return (TypeAdapter<T>) new IntNullAdapter();
            } else if (rawType == String.class) {

                return (TypeAdapter<T>) new StringNullAdapter();
            } else if (rawType == Double.class || rawType == double.class) {
                return (TypeAdapter<T>) new DoubleNullAdapter();
            }

            return null;
        }

    }

    public class IntNullAdapter extends TypeAdapter<Number> {
        @Override
        public Number read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                // JSON null becomes 0, so an Integer field is never left null after parsing.
                return 0;
            }
            try {
                // JsonReader.nextInt also accepts quoted numbers, so "7" reads as 7, while 1.5
                // throws NumberFormatException and is then consumed as a string and read as 0.
                return reader.nextInt();
            } catch (NumberFormatException e) {
                // 非整数内容直接跳过，按0处理
                reader.nextString();
                return 0;
            }
        }

        @Override
        public void write(JsonWriter writer, Number value) throws IOException {
            // Gson's JsonWriter writes JSON null when given a null Number.
            writer.value(value);
        }
    }

    /**
     * Any JSON string, even a numeric one like "3.5", and null become 0.0. Only number tokens are
     * parsed, via BigDecimal.
     */
    public class DoubleNullAdapter extends TypeAdapter<Double> {

        @Override
        public Double read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.STRING || in.peek() == JsonToken.NULL) {
                in.skipValue();
                return 0.0d;
            }

            // Number tokens such as 1e3 go through BigDecimal, giving 1000.0.
            return new BigDecimal(in.nextString()).doubleValue();
        }

        @Override
        public void write(JsonWriter out, Double value) throws IOException {
            out.value(value);

        }
    }


    /**
     * Any JSON string, and null, read as 0.0f. Number tokens are parsed via BigDecimal.
     */
    public class FloatlNullAdapter extends TypeAdapter<Float> {
        @Override
        public Float read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.STRING || reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                return 0.0f;
            }
            return new BigDecimal(reader.nextString()).floatValue();
        }

        @Override
        public void write(JsonWriter writer, Float value)
                throws IOException {
            writer.value(value);
        }
    }

    public class StringNullAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                // A JSON null becomes the empty string on read, while writing a null String still
                // emits JSON null, so the two directions are not symmetric.
                return "";
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

}
