package app.soldania;

import app.ui.Result;

/**
 * Represents a request whose outcome is a [SoldaNiaResult] or an exception.
 * Subclasses provide the specific request details.
 */
  public interface FeatureQuery {

    /**
     * Takes a continuation and returns an Object, so this is a suspending call whose result is a
     * success or an exception.
     */
    Object query(kotlin.coroutines.Continuation<? super Result<SoldaNiaResult, ? extends Exception>> continuation);
  }
