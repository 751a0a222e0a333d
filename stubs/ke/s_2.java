// Stand-in for Retrofit's @Path (com.squareup.retrofit2:retrofit): fills {name} in the path.
package ke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface s_2 {
    String value();
}
