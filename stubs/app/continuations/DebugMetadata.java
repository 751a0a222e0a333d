// Stand-in for Kotlin's DebugMetadata annotation (kotlin-stdlib) under a clean app name: source class (c), file (f),
// line numbers (l) and method (m) of a suspend function's frame.
package app.continuations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DebugMetadata {

    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
