/*
 * Converts string and integer lists to JSON text and back with Gson.
 */
package data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ListConverters {
    public static String toJsonStrings(final ArrayList<String> values) {
        return new Gson().toJson(values);
    }

    public static String toJsonIntegers(final ArrayList<Integer> values) {
        return new Gson().toJson(values);
    }

    public static ArrayList<Integer> fromJsonIntegers(String value) {
        // The TypeToken subclass keeps the element type, so "[1,3]" parses to Integers rather than
        // Gson's default Doubles; null input returns null.
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return new Gson().fromJson(value, type);
    }

    public static ArrayList<String> fromJsonStrings(String value) {
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(value, type);
    }
}
