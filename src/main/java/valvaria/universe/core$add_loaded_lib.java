/*
 * Adds the symbol valvaria.universe.core to Clojure's *loaded-libs* ref with commute and conj, so
 * require treats this namespace as already loaded.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;

public final class core$add_loaded_lib extends AFunction
{
  public Object invoke()
  {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref()).commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern("valvaria.universe.core")));
  }
}
