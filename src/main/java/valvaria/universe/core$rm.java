/*
 * Deletes the row for the key's string form. It returns the first element of execute!'s result,
 * the affected row count: 1 when a row was deleted and 0 when none existed.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class core$rm extends AFunction
{
  public Object invoke(Object conn, Object key)
  {
    return RT.first(RT.var("clojure.java.jdbc", "execute!").invoke(conn, RT.vector("DELETE FROM " + RT.var("clojure.core", "name").invoke(core__init.tableNameVar.deref()) + " WHERE key = ?", String.valueOf(key))));
  }
}
