// Stand-in for Gson's DefaultDateTypeAdapter.DateType (com.google.code.gson): names a java.util.Date subclass.
package bind;

import java.util.Date;

public abstract class DateType<T extends Date> {
    /**
     * The dateClass argument is dropped in this stub, while Gson's DateType keeps it for the
     * adapters it builds.
     */
    protected DateType(Class<T> dateClass) {
    }
}
