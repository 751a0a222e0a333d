package app.login;

import app.functional.Supplier;

// Supplies no value.
public final class NullInitializer implements Supplier {
	@Override
	public final Object invoke() {
		// Reading the constant has no effect, so this always returns null.
		int placeholder = LoginFragment.PLACEHOLDER;
		return null;
	}
}
