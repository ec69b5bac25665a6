/*
 * Decodes bytes with taoensso.nippy/thaw, the reverse of write-obj-nippy's freeze.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class core$read_obj_nippy extends AFunction
{
  public Object invoke(Object bytes)
  {
    return RT.var("taoensso.nippy", "thaw").invoke(bytes);
  }
}
