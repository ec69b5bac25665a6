/*
 * Lists every key in the table in ascending order. The :row-fn :key option turns each row map into
 * its key string, giving a result such as (":a" ":b").
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class core$ls extends AFunction
{
  public Object invoke(Object conn)
  {
    return RT.var("clojure.java.jdbc", "query").invoke(conn, RT.vector("SELECT key FROM " + RT.var("clojure.core", "name").invoke(core__init.tableNameVar.deref()) + " ORDER BY key"), RT.map(RT.keyword(null, "row-fn"), RT.keyword(null, "key")));
  }
}
