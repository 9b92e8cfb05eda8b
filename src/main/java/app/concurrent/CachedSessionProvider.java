package app.concurrent;

import app.db.SqlStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/** Keeps and manages a session for the given data source.  Ensures to re-use sessions, but also
 * prevents multi-threaded usage by offering a new session object when two threads use it in parallel.
 * Must release the returned Session!
 * */
public abstract class CachedSessionProvider {

	public final MapHandler owner;
	public final AtomicBoolean inUse = new AtomicBoolean(false);
	public volatile SqlStatement session;

	public CachedSessionProvider(MapHandler owner) {
		this.owner = owner;
	}

	public abstract String getSessionKey();

	/**
	 * Reuses one cached statement for a single caller at a time. A concurrent caller gets a fresh
	 * compiled statement, which this class does not keep.
	 */
	public final SqlStatement getSession() {
		owner.assertNotMainThread();
		if (this.inUse.compareAndSet(false, true)) {
			if (this.session == null) {
				String key = getSessionKey();
				owner.assertNotMainThread();
				owner.assertNotSuspendingTransaction();
				this.session = owner.openHelper.getWritableDatabase().compileStatement(key);
			}
			return this.session;
		} else {
			// session in use by another caller, hand out a new one
			String key = getSessionKey();
			owner.assertNotMainThread();
			owner.assertNotSuspendingTransaction();
			return owner.openHelper.getWritableDatabase().compileStatement(key);
		}
	}

	/**
	 * Only handing back the cached statement frees it for reuse. Extra statements from concurrent
	 * calls leave inUse as it is.
	 */
	public final void release(SqlStatement session) {
		if (session == this.session) {
			this.inUse.set(false);
		}
	}

}
