/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The nested holder looks the method up once, in its static initializer. addSuppressed
 * then invokes it on cause, passing exception, and does nothing when the lookup found no match.
 * Any failure, including the null checks, is rethrown unchanged through sneakyThrow.
 */
package suppression;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor {
   /**
    * A null argument fails checkNotNullParameter inside the try, so it leaves through the same
    * rethrow; errors raised by Throwable.addSuppressed itself arrive wrapped in
    * InvocationTargetException from Method.invoke.
    */
   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         Intrinsics.checkNotNullParameter(cause, "cause");
         Intrinsics.checkNotNullParameter(exception, "exception");
         Method method = AddSuppressedHolder.addSuppressedMethod;
         if (method != null) {
            method.invoke(cause, exception);
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the outer throw only lets the compiler treat this path as
         // ending.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows the checked exceptions of Method.invoke without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Looks up Throwable.addSuppressed(Throwable) by reflection, null where it is missing
   public static final class AddSuppressedHolder {
      public static final Method addSuppressedMethod;

      static {
         Method[] throwableMethods = Throwable.class.getMethods();
         Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
         int length = throwableMethods.length;
         int i = 0;

         Method it;
         boolean matches;
         Method found;
         // The labeled block gives found the first public method named addSuppressed with exactly
         // one parameter of type Throwable. break search skips the null assignment, which runs
         // only when the loop ends without a match.
         search: {
            while(i < length) {
               it = throwableMethods[i];
               matches = false;
               if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                  Class[] parameterTypes = it.getParameterTypes();
                  Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                  Class singleType = null;
                  if (parameterTypes.length == 1) {
                     singleType = parameterTypes[0];
                  }

                  if (Intrinsics.areEqual(singleType, Throwable.class)) {
                     matches = true;
                  }
               }

               if (matches) {
                  found = it;
                  break search;
               }

               ++i;
            }

            found = null;
         }

         addSuppressedMethod = found;
         length = throwableMethods.length;

         for(i = 0; i < length; ++i) {
            it = throwableMethods[i];
            if (Intrinsics.areEqual(it.getName(), "getSuppressed")) {
               break;
            }
         }

      }
   }
}
