/*
 * Class loading runs the probe in the first static block and then the second, so SUPPORTED is
 * known before the factory fields are chosen.
 */
package app.sql;

import bind.DateType;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * <p>
 * Factories for the java.sql types, set only where the java.sql classes
 * are available.
 * </p>
 */
public final class SqlTypes {

    public static final boolean SUPPORTED;
    
    static {
        boolean sqlTypesSupport;
        try {
            // Class.forName loads the class by name; a ClassNotFoundException marks the java.sql
            // types as unsupported.
            Class.forName("java.sql.Date");
            sqlTypesSupport = true;
        } catch (ClassNotFoundException e) {
            sqlTypesSupport = false;
        }
        SUPPORTED = sqlTypesSupport;
    }
    
    public static TypeAdapterFactory DATE_FACTORY;
    public static TypeAdapterFactory TIME_FACTORY;
    public static TypeAdapterFactory TIMESTAMP_FACTORY;
    
    static {
        if (SUPPORTED) {
            new DateType<Date>(Date.class) {};
            new DateType<Timestamp>(Timestamp.class) {};
            DATE_FACTORY = SqlDateAdapter.FACTORY;
            TIME_FACTORY = SqlTimeAdapter.FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            // Callers must check these public fields for null, since they are left null when the
            // probe fails.
            DATE_FACTORY = null;
            TIME_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }
    }
}
