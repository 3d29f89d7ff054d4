package com.prinono.xhjh.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Type adapter for {@link Object} that reads any JSON value into plain Java objects:
 * a json array is read as a {@code List<Object>},
 * a json object is read as a {@code Map<String, Object>},
 * a whole number is read as a {@code Long} and any other number as a {@code Double}.
 * Writing is not supported.
 */
public class GsonTypeAdapter extends TypeAdapter<Object> {
    /**
     * Arrays and objects are read recursively, so nested values come back as nested Lists and
     * Maps, and nesting depth is limited by the call stack.
     */
    @Override
    public Object read(JsonReader in) throws IOException {
        Object object;
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                object = list;
                in.beginArray();
                while (in.hasNext()) {
                    Object value = read(in);
                    list.add(value);
                }
                in.endArray();
                break;
            case BEGIN_OBJECT:
                Map<String, Object> data = new HashMap<>();
                // use string as the key value
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    Object value = read(in);
                    // If a key appears twice, the later value replaces the earlier one.
                    data.put(name, value);
                }
                in.endObject();
                object = data;
                break;
            case STRING:
                //String being returned directly.
                object = in.nextString();
                break;
            case NUMBER:
                // Every number goes through a double first: 3 becomes 3.0 and then Long 3, while
                // 2.5 stays Double 2.5.
                double dbNum = in.nextDouble();
                // If dbNum is greater than Long.MAX_VALUE(maximum long value between -2^63 to 2^63 - 1),
                // then de-serialize into  a Double
                if (dbNum > Long.MAX_VALUE) {
                    object = dbNum;
                } else {
                    // Below Long.MIN_VALUE the cast gives Long.MIN_VALUE, which no longer equals
                    // dbNum, so such values also stay Double.
                    long lngNum = (long) dbNum;
                    // Whole numbers are returned as Long, others as Double.
                    object = (dbNum == lngNum) ? (Object) lngNum : dbNum;
                }
                break;
            case BOOLEAN:
                //boolean value returned directly.
                object = in.nextBoolean();
                break;
            case NULL:
                in.nextNull();
                //Return null directly.
                object = null;
                break;
            default:
                // Reached for tokens that cannot start a value here, such as END_DOCUMENT.
                throw new IllegalStateException();
        }
        return object;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // not implemented
    }
}
