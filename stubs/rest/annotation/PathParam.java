// Stand-in for Retrofit's @Path (com.squareup.retrofit2:retrofit) under a clean name; ke.s_2 is its shrunk twin.
package rest.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface PathParam {
    String value();
}
