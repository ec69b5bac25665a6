/*
 * Macro expander for with-transaction: (with-transaction binding body...) becomes
 * (clojure.java.jdbc/with-db-transaction binding body...). The &form and &env arguments are
 * ignored.
 */
package valvaria.universe;

import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

public final class core$with_transaction extends RestFn
{
  public int getRequiredArity()
  {
    return 3;
  }

  protected Object doInvoke(Object form, Object env, Object binding, Object body)
  {
    return RT.listStar(Symbol.intern("clojure.java.jdbc", "with-db-transaction"), binding, (ISeq)body);
  }
}
