package app.login;

import app.functional.Supplier;

// Supplies no value.
public final class NullInitializer implements Supplier {
	@Override
	public final Object invoke() {
		return null;
	}
}
