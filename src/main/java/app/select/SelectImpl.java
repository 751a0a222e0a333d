/*
 * Tracks a select's state in one volatile field changed only by compare-and-set: registration
 * replaces the state with a copied list holding one more element, an installed
 * CancellableContinuation takes the next element and completes the select, and cancellation moves
 * the state to STATE_CANCELLED unless it is already STATE_COMPLETED. tryResume reports success
 * only when tryRegister handed its argument to a live continuation.
 */
package app.select;

import app.async.AppUtils;
import app.async.CancelHandler;
import app.async.CancellableContinuation;
import app.async.Waiter;

import app.support.Unit;

import concurrent.Segment;

import internal.Symbol;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import ui.SnackbarHelper;

public final class SelectImpl<R> extends CancelHandler implements SelectInstance<R>, Waiter {
	private volatile Object state = SnackbarHelper.STATE_REG;
	
	@Override
	public final void invoke(Throwable e) {
		// Cancellation overwrites any state except STATE_COMPLETED, including a registered list or
		// a waiting continuation; once completed, the call does nothing.
		while(true) {
			AtomicReferenceFieldUpdater updater = STATE_UPDATER;
			Object current = updater.get(this);
			if (current == SnackbarHelper.STATE_COMPLETED) {
				return;
			}
			
			Symbol newState = SnackbarHelper.STATE_CANCELLED;
			
			// Retry the swap while the state is unchanged; re-read it otherwise.
			while (true) {
				if (updater.compareAndSet(this, current, newState)) {
					return;
				}
				if (updater.get(this) != current) {
					break;
				}
			}
		}
	}
	
	@Override
	public void invokeOnCancellation(Segment<?> segment, int index) {
	
	}
	
	public final int tryRegister(Object element) {
		while(true) {
			AtomicReferenceFieldUpdater updater = STATE_UPDATER;
			Object currentState = updater.get(this);
			// An installed continuation takes the element: the state becomes STATE_COMPLETED and the
			// continuation is resumed with it (0), unless it was cancelled meanwhile (2).
			if (currentState instanceof CancellableContinuation) {
				if (updater.compareAndSet(this, currentState, SnackbarHelper.STATE_COMPLETED)) {
					if (!((CancellableContinuation) currentState).isActive()) {
						return 2;
					}
					((CancellableContinuation) currentState).resumeWith(element);
					return 0;
				}
			} else {
				// STATE_COMPLETED or a CancelledMarker both return 3 without changing anything.
				boolean selected = Intrinsics.areEqual(currentState, SnackbarHelper.STATE_COMPLETED) ? true : currentState instanceof CancelledMarker;
				if (selected) {
					return 3;
				}
				
				if (Intrinsics.areEqual(currentState, SnackbarHelper.STATE_CANCELLED)) {
					return 2;
				}
				
				if (Intrinsics.areEqual(currentState, SnackbarHelper.STATE_REG)) {
					List newState = AppUtils.singletonListOf(element);
					
					boolean registered = false;
					// The swap is retried only while the state is still the one read; if another
					// thread changed it, registered stays false and the outer loop classifies the
					// new state.
					do {
						if (updater.compareAndSet(this, currentState, newState)) {
							registered = true;
							break;
						}
					} while (updater.get(this) == currentState);
					
					if (registered) {
						return 1;
					}
				} else {
					if (!(currentState instanceof List)) {
						// Any state that is not a known marker, continuation or list is an error.
						throw new IllegalStateException("Unexpected state: " + currentState);
					}
					
					Collection collection = (Collection)currentState;
					Intrinsics.checkNotNullParameter(collection, "<this>");
					// The current list is copied rather than changed, so a list another thread
					// already read stays as it was; [a] plus b gives a new [a, b].
					List newState = new ArrayList(collection.size() + 1);
					newState.addAll(collection);
					newState.add(element);
					
					boolean registered = false;
					do {
						if (updater.compareAndSet(this, currentState, newState)) {
							registered = true;
							break;
						}
					} while (updater.get(this) == currentState);
					
					if (registered) {
						return 1;
					}
				}
			}
		}
	}
	
	@Override
	public final boolean tryResume(Object result, Object idempotent) {
		// idempotent is ignored; true means a live continuation received result.
		return this.tryRegister(result) == 0;
	}
	
	@Override
	public Object invoke(Object cause) {
		this.invoke((Throwable)cause);
		return Unit.INSTANCE;
	}
	
	// State marker that counts as already selected.
	public static final class CancelledMarker {
	
	}
	
	public static final AtomicReferenceFieldUpdater STATE_UPDATER;
	
	static {
		// The updater targets the volatile field named "state"; renaming that field or dropping
		// volatile makes newUpdater throw during class initialization.
		STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SelectImpl.class, Object.class,"state");
	}
}
