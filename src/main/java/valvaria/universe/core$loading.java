/*
 * Binds Compiler.LOADER to this class's class loader, then refers clojure.core and requires
 * taoensso.nippy and clojure.java.jdbc under that binding.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class core$loading extends AFunction
{
  public Object invoke()
  {
    Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
    try
    {
      RT.var("clojure.core", "refer").invoke(Symbol.intern("clojure.core"));
      return RT.var("clojure.core", "require").invoke(Symbol.intern("taoensso.nippy"), Symbol.intern("clojure.java.jdbc"));
    }
    finally
    {
      // Popping in finally restores the previous LOADER binding even when require throws, keeping
      // the thread's binding stack balanced.
      Var.popThreadBindings();
    }
  }
}
