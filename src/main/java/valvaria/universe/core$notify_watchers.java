/*
 * Fires the watches registered on a Universe, an ARef, with the old and new values, and returns
 * nil.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.ARef;

public final class core$notify_watchers extends AFunction
{
  public Object invoke(Object universe, Object old, Object value)
  {
    ((ARef)universe).notifyWatches(old, value);
    return null;
  }
}
