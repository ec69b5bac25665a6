/*
 * Upserts the encoded value for a key inside the given transaction, then calls pg_notify on a
 * channel named after the table. The payload is "<clientId> <key>", for example "abc :c", which
 * start-listener! splits at its first space.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class core$insert_or_update extends AFunction
{
  public Object invoke(Object clientId, Object key, Object value, Object tx)
  {
    Object table = RT.var("clojure.core", "name").invoke(core__init.tableNameVar.deref());
    RT.var("clojure.java.jdbc", "execute!").invoke(tx, RT.vector("INSERT INTO " + table + " (key, value) VALUES (?, ?) ON CONFLICT (key) DO UPDATE SET value = EXCLUDED.value", String.valueOf(key), core__init.writeObjVar.invoke(value)));
    // PostgreSQL delivers the notification only when the transaction commits, so a rolled-back
    // update sends nothing.
    return RT.var("clojure.java.jdbc", "query").invoke(tx, RT.vector("SELECT pg_notify(?, ?)", table, clientId + " " + key));
  }
}
