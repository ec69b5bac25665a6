/*
 * Reads the value for a key with FOR UPDATE, which locks the row until the surrounding transaction
 * ends, and decodes it with read-obj. Returns nil when no row matches.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class core$select_for_update extends AFunction
{
  public Object invoke(Object k, Object tx)
  {
    Object row = RT.first(RT.var("clojure.java.jdbc", "query").invoke(tx, RT.vector("SELECT value FROM " + RT.var("clojure.core", "name").invoke(core__init.tableNameVar.deref()) + " WHERE key = ? FOR UPDATE", String.valueOf(k))));
    return row == null ? null : core__init.readObjVar.invoke(RT.get(row, RT.keyword(null, "value")));
  }
}
