package app.support;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
public final class Result<T> implements Serializable {
	public static final class Failure implements Serializable {
		public final Throwable exception;
		
		/**
		 * A Failure always holds a non-null exception. Its equality follows that exception's
		 * equals.
		 */
		public Failure(Throwable e) {
			Intrinsics.checkNotNullParameter(e, "exception");
			exception = e;
		}
		
		public boolean equals(Object o) {
			if (o instanceof Failure && Intrinsics.areEqual(exception, (((Failure)o).exception))) {
				return true;
			}
			return false;
		}
		
		public int hashCode() {
			return exception.hashCode();
		}
		
		public String toString() {
			return "Failure(" + exception +")";
		}
	}
	
	/**
	 * Takes the raw stored value, not a Result. It returns the exception only for a Failure, and
	 * null for anything else, null included.
	 */
	public static final Throwable exceptionOrNull(Object result) {
		Failure failure = (result instanceof Result.Failure) ? (Failure) result : null;
		return failure != null ? failure.exception : null;
   }
}
