/*
 * Encodes any object to bytes with taoensso.nippy/freeze; read-obj-nippy reverses it.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class core$write_obj_nippy extends AFunction
{
  public Object invoke(Object obj)
  {
    return RT.var("taoensso.nippy", "freeze").invoke(obj);
  }
}
