package app.sql;

import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;

import java.sql.Timestamp;
import java.util.Date;

import reflect.TypeToken;

import stream.JsonReader;
import stream.JsonWriter;

/**
 * Adapter for java.sql.Timestamp. It delegates to the adapter that the
 * given Gson instance provides for java.util.Date.
 */
 public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
	public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
		@Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> dateType) {
            if (dateType.rawType == Timestamp.class) {
                // Uses whatever adapter this Gson instance holds for java.util.Date, so timestamps
                // share its text form.
                TypeAdapter dateAdapter = gson.getAdapter(new TypeToken<>(Date.class));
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
	public Timestamp read(JsonReader in) {
		Date date = dateAdapter.read(in);
		// Rebuilt from getTime(), so only millisecond precision survives a round trip. JSON null
		// stays null.
		return (date != null) ? new Timestamp(date.getTime()) : null;
	}

	@Override
	public void write(JsonWriter out, Timestamp value) {
		// A Timestamp is a java.util.Date, so it is handed over unchanged.
		dateAdapter.write(out, value);
	}
}
