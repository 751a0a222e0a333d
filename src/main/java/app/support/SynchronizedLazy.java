/*
 * Computes a value once on the first getValue, using double-checked locking on the instance
 * itself, then serves the stored value and drops the initializer.
 */
package app.support;

import app.async.AppUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
	public Function0<? extends T> initializer;
	/**
	 * UNINITIALIZED_VALUE marks "not computed yet". Any other value, null included, counts as
	 * computed.
	 */
	public volatile Object value;
	public final Object lock;
	
	public SynchronizedLazy(Function0 initializer) {
		this.initializer = initializer;
		this.value = AppUtils.UNINITIALIZED_VALUE;
		this.lock = this;
	}
	
	public final T getValue() {
		// Fast path without locking; the volatile value makes a stored result visible to other
		// threads.
		Object current = value;
		if (current != AppUtils.UNINITIALIZED_VALUE) {
			return (T) current;
		} else {
			synchronized (lock) {
				Object stored = value;
				if (stored != AppUtils.UNINITIALIZED_VALUE) {
					return (T) stored;
				} else {
					Function0<? extends T> supplier = initializer;
					Intrinsics.checkNotNull(supplier);
					stored = supplier.invoke();
					value = stored;
					// After this the initializer is never needed, because value is no longer
					// UNINITIALIZED_VALUE.
					this.initializer = null;
					return (T) stored;
				}
			}
		} 
	}
	
	public String toString() {
		// Never triggers computation.
		return (this.value != AppUtils.UNINITIALIZED_VALUE) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
	}
}
