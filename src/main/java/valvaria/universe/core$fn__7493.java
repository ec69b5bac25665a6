package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;

public final class core$fn__7493 extends AFunction
{
  public Object invoke(Object bytes)
  {
    return RT.var("taoensso.nippy", "thaw").invoke(bytes);
  }
}
