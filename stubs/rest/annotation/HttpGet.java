// Stand-in for Retrofit's @GET (com.squareup.retrofit2:retrofit) under a clean name; ke.f_2 is its shrunk twin.
package rest.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpGet {
    String value();
}
