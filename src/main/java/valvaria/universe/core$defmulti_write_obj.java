/*
 * Makes sure a var holds a MultiFn, binding one only when its root is missing or is not a MultiFn.
 * The dispatch function ignores its argument and returns the current value of
 * core__init.rwMethodVar, thread bindings included, with :default as the default dispatch value.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class core$defmulti_write_obj extends AFunction
{
  final Var multi;

  public core$defmulti_write_obj()
  {
    this(core__init.writeObjVar);
  }

  core$defmulti_write_obj(Var multi)
  {
    this.multi = multi;
  }

  public Object invoke()
  {
    // Leaving an existing MultiFn in place keeps methods already added with defmethod when this
    // runs again.
    if(!(multi.hasRoot() && multi.getRawRoot() instanceof MultiFn))
    {
      multi.bindRoot(new MultiFn(multi.sym.getName(), new AFunction()
      {
        public Object invoke(Object obj)
        {
          return core__init.rwMethodVar.deref();
        }
      }, RT.keyword(null, "default"), RT.var("clojure.core", "global-hierarchy")));
    }
    return null;
  }
}
