/*
 * Function0 whose invoke always returns null; setLoading assigns fresh instances.
 */
package app.login;

import kotlin.jvm.functions.Function0;

// Supplies no value.
public final class NullInitializer implements Function0 {
	@Override
	public final Object invoke() {
		return null;
	}
}
