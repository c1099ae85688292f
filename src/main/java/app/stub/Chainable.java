package app.stub;

import session.Session;

import observe.Observer;

import filter.Filter;

/**
 * A {@link Resolver.Handle} whose {@code with...} operations return
 * {@link Chainable} instances.
 */
public interface Chainable extends Resolver.Handle {
	/**
	 * A placeholder chainable object.
	 */
	static final Chainable EMPTY = new Chainable() {

		// Always throws, as does resolve.
		@Override
		public int[] getBounds() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Resolver resolve(final Session session) {
			throw new UnsupportedOperationException();
		}

		// Ignores the filter and returns this instance, so any chain started on EMPTY stays EMPTY.
		@Override
		public Chainable withFilter(final Filter filter) {
			return this;
		}

		@Override
		public Chainable withObserver(final Observer observer) {
			return this;
		}
	};
}
