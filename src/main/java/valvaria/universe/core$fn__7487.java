package valvaria.universe;

public final class core$fn__7487 extends core$fn__7479
{
  public core$fn__7487()
  {
    super(core__init.readObjVar);
  }
}
