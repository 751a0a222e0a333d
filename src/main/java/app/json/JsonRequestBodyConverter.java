/*
 * Turns one value into a JSON request body. The Gson type adapter writes the value through a UTF-8
 * writer into an in-memory buffer. The buffer's bytes are then read out and wrapped with the
 * application/json media type.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import he.d_2;
import he.e_2;
import he.h_2;

import ie.f_2;

import com.google.gson.stream.JsonWriter;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.z;

public final class JsonRequestBodyConverter<T> implements f_2 {
    public static final MediaType JSON_MEDIA_TYPE =
            MediaType.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");


    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    // writes the value as JSON into a buffer and wraps its bytes in a request body
    @Override
    public final Object a(Object value) throws IOException {
		
        e_2 buffer = new e_2();
        
        Writer writer = new OutputStreamWriter( new d_2(buffer), UTF_8);
        
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
		
        // The value is cast unchecked to T, so a value the adapter cannot handle fails inside
        // write.
        adapter.write(jsonWriter, (T)value);
        
        // Closing the JSON writer also closes and flushes the UTF-8 writer, so every byte is in
        // the buffer before it is read.
        jsonWriter.close();

        byte[] bytes;
        try {
            bytes = buffer.J(buffer.r);
        } catch (EOFException e) {
            // An EOFException while reading the buffer is treated as impossible and rethrown as an
            // AssertionError rather than an IOException.
            throw new AssertionError(e);
        }
        
        return new z(JSON_MEDIA_TYPE, new h_2(bytes));
    }
}
