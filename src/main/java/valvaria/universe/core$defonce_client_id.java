/*
 * Binds valvaria.universe.core/client-id to a random UUID string only when it has no root yet, so
 * repeated calls keep the first id.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.UUID;

public final class core$defonce_client_id extends AFunction
{
  public Object invoke()
  {
    Var clientId = RT.var("valvaria.universe.core", "client-id");
    if(!clientId.hasRoot())
    {
      clientId.bindRoot(UUID.randomUUID().toString());
    }
    return null;
  }
}
