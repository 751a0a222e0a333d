// Stand-in for Retrofit's @Query (com.squareup.retrofit2:retrofit) under a clean name; ke.t_2 is its shrunk twin.
package rest.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface QueryParam {
    String value();
}
