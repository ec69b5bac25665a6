/*
 * Stores String.valueOf(k), for example ":c" for the keyword :c, together with write-obj's
 * encoding of v. ON CONFLICT DO NOTHING leaves any existing row for that key unchanged.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class core$insert extends AFunction
{
  public Object invoke(Object k, Object v, Object conn)
  {
    return RT.var("clojure.java.jdbc", "execute!").invoke(conn, RT.vector("INSERT INTO " + RT.var("clojure.core", "name").invoke(core__init.tableNameVar.deref()) + " (key, value) VALUES (?, ?) ON CONFLICT (key) DO NOTHING", String.valueOf(k), core__init.writeObjVar.invoke(v)));
  }
}
