/*
 * Timestamps pass through whatever adapter Gson holds for java.util.Date: FACTORY fetches that
 * adapter each time it creates a SqlTimestampAdapter, read converts the returned Date into a
 * Timestamp and write hands the Timestamp straight over.
 */
package app.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for java.sql.Timestamp. It delegates to the adapter that the
 * given Gson instance provides for java.util.Date.
 */
 public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
	public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
		@Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> dateType) {
            if (dateType.getRawType() == Timestamp.class) {
                TypeAdapter dateAdapter = gson.getAdapter(TypeToken.get(Date.class));
                return (TypeAdapter<T>) new SqlTimestampAdapter(dateAdapter);
            }
            return null;
        }
	};

	public final TypeAdapter<Date> dateAdapter;

	public SqlTimestampAdapter (TypeAdapter dateAdapter) {
		this.dateAdapter = dateAdapter;
	}

	@Override
	public Timestamp read(JsonReader in) throws IOException {
		Date date = dateAdapter.read(in);
		// The millisecond value is carried across, and a null from the date adapter stays null.
		return (date != null) ? new Timestamp(date.getTime()) : null;
	}

	@Override
	public void write(JsonWriter out, Timestamp value) throws IOException {
		// Timestamp extends java.util.Date, so it can be passed unchanged.
		dateAdapter.write(out, value);
	}
}
