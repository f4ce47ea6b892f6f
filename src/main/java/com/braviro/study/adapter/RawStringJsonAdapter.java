/*
 * Gson type adapter that keeps a JSON value as raw JSON text. Reading parses any value and returns
 * it serialized again, so a JSON string comes back with its quotes, and writing emits the string
 * unquoted as JSON.
 */
package com.braviro.study.adapter;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class RawStringJsonAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.jsonValue(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        return new JsonParser().parse(in).toString();
    }
}
