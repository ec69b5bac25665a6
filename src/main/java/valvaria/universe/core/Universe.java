/*
 * An atom-like reference to one stored key. deref reads the local state atom, while swap, reset
 * and compareAndSet go through update-key or set-key, so each change is written to the row and
 * fires the watches that ARef holds. state holds the last value read or written in this process,
 * and notify-universe also refreshes it when another process writes.
 */
package valvaria.universe.core;

import clojure.lang.AFunction;
import clojure.lang.ARef;
import clojure.lang.Atom;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Util;
import valvaria.universe.core__init;

public final class Universe extends ARef implements IAtom
{
  public final Object conn;
  public final Object key;
  public final Atom state;

  public Universe(Object conn, Object key, Atom state)
  {
    this.conn = conn;
    this.key = key;
    this.state = state;
  }

  public Object deref()
  {
    return state.deref();
  }

  public Object swap(IFn f)
  {
    return core__init.updateKeyVar.invoke(this, state, f);
  }

  public Object swap(IFn f, Object x)
  {
    return core__init.updateKeyVar.invoke(this, state, f, x);
  }

  public Object swap(IFn f, Object x, Object y)
  {
    return core__init.updateKeyVar.invoke(this, state, f, x, y);
  }

  public Object swap(IFn f, Object x, Object y, ISeq args)
  {
    // With x, y and further args, applyTo passes everything to update-key as one flat argument
    // list.
    return core__init.updateKeyVar.applyTo(RT.listStar(this, state, f, x, y, args));
  }

  public boolean compareAndSet(Object oldv, Object newv)
  {
    // The identity check against the cached value rejects stale callers early. The stored value is
    // checked again with equiv inside the transaction, because the row may have changed since the
    // cache was filled.
    if(state.deref() != oldv)
    {
      return false;
    }
    // A single exception instance marks a mismatch, so the catch can tell it apart from database
    // or other failures, which are rethrown.
    RuntimeException changed = new RuntimeException();
    try
    {
      swap(new AFunction()
      {
        public Object invoke(Object stored)
        {
          if(!Util.equiv(stored, oldv))
          {
            // Throwing aborts update-key's transaction, so nothing is written and state keeps its
            // value.
            throw changed;
          }
          return newv;
        }
      });
    }
    catch(RuntimeException e)
    {
      if(e != changed)
      {
        throw e;
      }
      return false;
    }
    return true;
  }

  public Object reset(Object newv)
  {
    return core__init.setKeyVar.invoke(this, state, newv);
  }
}
