/*
 * Returns the cached Universe for a key, creating it on first use. The args are conn, key and an
 * optional initial value. Creation inserts the initial value only if no row exists, then reads the
 * stored value back, so an existing row wins over the argument.
 */
package valvaria.universe;

import clojure.lang.Atom;
import clojure.lang.RT;
import clojure.lang.RestFn;
import valvaria.universe.core.Universe;

public final class core$make extends RestFn
{
  public int getRequiredArity()
  {
    return 0;
  }

  protected Object doInvoke(Object args)
  {
    Object conn = RT.first(args);
    Object key = RT.second(args);
    Atom multiverse = (Atom)core__init.multiverseVar.deref();
    // The cache is keyed by the key's string form, which matches the key text that notify-universe
    // receives in notification payloads.
    Object universe = RT.get(multiverse.deref(), String.valueOf(key));
    if(universe == null)
    {
      core__init.insertVar.invoke(key, RT.third(args), conn);
      universe = new Universe(conn, key, new Atom(core__init.selectForUpdateVar.invoke(key, conn)));
      // update with (fnil identity universe) keeps an entry that another thread stored first. All
      // concurrent callers therefore get one shared Universe, and this one is discarded.
      universe = RT.get(multiverse.swap(RT.var("clojure.core", "update"), String.valueOf(key), RT.var("clojure.core", "fnil").invoke(RT.var("clojure.core", "identity"), universe)), String.valueOf(key));
    }
    return universe;
  }
}
