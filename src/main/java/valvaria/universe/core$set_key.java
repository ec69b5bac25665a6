/*
 * Implements reset as update-key with a function that ignores the stored value and returns newVal.
 * A reset therefore writes to the database and fires the watches just as swap does.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class core$set_key extends AFunction
{
  public Object invoke(Object universe, Object state, Object newVal)
  {
    return core__init.updateKeyVar.invoke(universe, state, RT.var("clojure.core", "constantly").invoke(newVal));
  }
}
