/*
 * Gson converts java.sql.Date to and from text through this adapter: FACTORY supplies a new
 * instance only for that exact raw type, and read and write parse or format through the instance's
 * one SimpleDateFormat.
 */
package app.sql;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for java.sql.Date, reading and writing the "MMM d, yyyy" format.
 * Access to the shared format is synchronized.
*/
public final class SqlDateAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> dateType) {
            // Returning null for any other type leaves it to Gson's remaining factories;
            // subclasses of java.sql.Date do not match.
            return dateType.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * Built with the default locale, so the month abbreviations read and written follow the device
     * setting.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

	public SqlDateAdapter() {

	}

    @Override
    public java.sql.Date read(JsonReader in) throws IOException {
        synchronized (this) {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                long utilDate = dateFormat.parse(in.nextString()).getTime();
				return new Date(utilDate);
			} catch (ParseException e) {
				// Unparseable text surfaces as JsonSyntaxException with the ParseException as its
				// cause.
				throw new JsonSyntaxException(e);
			}
        }
    }

	@Override
	public void write(JsonWriter out, java.sql.Date value) throws IOException {
		synchronized (this) {
            String dateString = (value == null) ? null : dateFormat.format(value);
            out.value(dateString);
        }
	}
}
