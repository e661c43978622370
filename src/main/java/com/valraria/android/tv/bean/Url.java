package com.valraria.android.tv.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A play address. "url" in JSON is either one string or an array
 * ["name1","url1","name2","url2",...].
 */
@JsonAdapter(Url.Adapter.class)
public class Url {

    private final List<Value> values = new ArrayList<>();
    private int position;

    public static Url create() {
        return new Url();
    }

    public Url add(String v) {
        values.add(new Value("", v));
        return this;
    }

    public Url add(String n, String v) {
        values.add(new Value(n, v));
        return this;
    }

    /**
     * The selected address; "" when there is none.
     */
    public String v() {
        if (values.isEmpty()) return "";
        return values.get(Math.min(position, values.size() - 1)).getV();
    }

    public boolean isEmpty() {
        return v().isEmpty();
    }

    /**
     * Reads and writes the same forms: one unnamed address as a string, otherwise a
     * ["name","url",...] array.
     */
    static class Adapter implements JsonDeserializer<Url>, JsonSerializer<Url> {
        @Override
        public Url deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Url url = Url.create();
            if (json == null || json.isJsonNull()) return url;
            if (json.isJsonPrimitive()) return url.add(json.getAsString());
            if (json.isJsonArray()) {
                JsonArray array = json.getAsJsonArray();
                for (int i = 0; i + 1 < array.size(); i += 2) {
                    url.add(array.get(i).getAsString(), array.get(i + 1).getAsString());
                }
            }
            return url;
        }

        @Override
        public JsonElement serialize(Url src, Type typeOfSrc, JsonSerializationContext context) {
            if (src.values.size() == 1 && src.values.get(0).getN().isEmpty()) return new JsonPrimitive(src.v());
            JsonArray array = new JsonArray();
            for (Value value : src.values) {
                array.add(value.getN());
                array.add(value.getV());
            }
            return array;
        }
    }
}
