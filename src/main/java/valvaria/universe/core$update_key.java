/*
 * Runs each swap on a Universe as one JDBC transaction on its conn. It locks and reads the stored
 * value, applies f to that value and the extra args, and writes the result back tagged with this
 * process's client-id. It then resets the local state atom and fires the watches. Because f sees
 * the locked database value rather than the cached one, writers in other processes serialize on
 * the row.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.RT;
import clojure.lang.RestFn;
import valvaria.universe.core.Universe;

public final class core$update_key extends RestFn
{
  public int getRequiredArity()
  {
    return 3;
  }

  protected Object doInvoke(Object universe, Object state, Object f, Object args)
  {
    return RT.var("clojure.java.jdbc", "db-transaction*").invoke(((Universe)universe).conn, new AFunction()
    {
      public Object invoke(Object tx)
      {
        Object key = ((Universe)universe).key;
        Object old = core__init.selectForUpdateVar.invoke(key, tx);
        Object value = RT.var("clojure.core", "apply").invoke(f, old, args);
        core__init.insertOrUpdateVar.invoke(RT.var("valvaria.universe.core", "client-id").deref(), key, value, tx);
        ((Atom)state).reset(value);
        core__init.notifyWatchersVar.invoke(universe, old, value);
        return value;
      }
    });
  }
}
