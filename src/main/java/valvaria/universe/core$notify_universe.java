/*
 * Handles one listener message of the form [clientId key]. It ignores the message when no Universe
 * is cached under that key string, or when the message carries this process's client-id. Otherwise
 * it reloads the stored value, resets the state atom and fires the watches with the old and new
 * values.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.RT;
import valvaria.universe.core.Universe;

public final class core$notify_universe extends AFunction
{
  public Object invoke(Object message)
  {
    Universe universe = (Universe)RT.get(((Atom)core__init.multiverseVar.deref()).deref(), RT.nth(message, 1));
    if(universe == null || RT.nth(message, 0).equals(RT.var("valvaria.universe.core", "client-id").deref()))
    {
      return null;
    }
    Object old = universe.state.deref();
    Object value = core__init.selectForUpdateVar.invoke(universe.key, universe.conn);
    universe.state.reset(value);
    return core__init.notifyWatchersVar.invoke(universe, old, value);
  }
}
