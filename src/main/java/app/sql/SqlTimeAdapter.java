/*
 * Gson reads and writes java.sql.Time through this adapter as clock text; FACTORY gives out a new
 * instance only when the requested raw type is exactly Time, and read and write parse or format
 * inside the adapter's lock.
 */
package app.sql;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for java.sql.Time, reading and writing the "hh:mm:ss a" format.
 * Access to the shared format is synchronized.
 */
 public final class SqlTimeAdapter extends TypeAdapter<Time> {
	public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
		@Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> dateType) {
            return dateType.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
	};

	/**
	 * hh is the 12-hour clock and a the AM/PM marker, so "03:15:00 PM" parses to 15:15:00; the
	 * marker text follows the default locale.
	 */
	public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

	public SqlTimeAdapter() {

	}

	@Override
	public java.sql.Time read(JsonReader in) throws IOException {
		synchronized (this) {
            // A JSON null is consumed before returning null, so the reader moves past it.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
            	java.util.Date parsed = timeFormat.parse(in.nextString());
                return new Time(parsed.getTime());
			} catch (ParseException e) {
				throw new JsonSyntaxException(e);
			}
        }
	}

	@Override
	public void write(JsonWriter out, java.sql.Time value) throws IOException {
		synchronized (this) {
            // A null value is written as JSON null.
            String timeString = (value == null) ? null : timeFormat.format(value);
            out.value(timeString);
        }
	}
}
