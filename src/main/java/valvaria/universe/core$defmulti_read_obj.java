/*
 * Sets up the read-obj multimethod by running the write-obj setup against core__init.readObjVar.
 */
package valvaria.universe;

public final class core$defmulti_read_obj extends core$defmulti_write_obj
{
  public core$defmulti_read_obj()
  {
    super(core__init.readObjVar);
  }
}
