/*
 * Imports the Universe class into whichever namespace is current at call time, so code there can
 * name it unqualified.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import valvaria.universe.core.Universe;

public final class core$import_universe extends AFunction
{
  public Object invoke()
  {
    return ((Namespace)RT.CURRENT_NS.deref()).importClass(Universe.class);
  }
}
