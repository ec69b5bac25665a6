/*
 * Sets up the Clojure namespace valvaria.universe.core at class-load time. `__init0` interns every
 * Var the namespace defines and builds each one's metadata map. The static block then calls
 * `load`, which switches into the namespace and registers it as loaded. `load` then binds each
 * Var's root in a fixed order: the logger, two dynamic settings, the read/write multimethods with
 * their `:nippy` methods, a shared atom, and then the function and macro objects. Metadata is
 * attached before every root binding, and `__init0` must finish first because `load` reads only
 * the fields it fills.
 */
package valvaria.universe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds the interned Vars and metadata maps as static fields, so the static initializer can fill
 * them once and `load` can reuse them.
 */
public class core__init
{
  /**
   * Var for clojure.core/in-ns; `load` calls its root function to make this namespace current
   * before anything else is defined.
   */
  public static Var inNsVar;
  public static AFn coreNsSymbol;
  public static AFn clojureCoreSymbol;
  public static Var loggerVar;
  public static AFn loggerMeta;
  public static Var tableNameVar;
  public static AFn tableNameMeta;
  /**
   * Root value given to `*table-name*` unless a caller rebinds it per thread.
   */
  public static Keyword defaultTableName;
  public static Var rwMethodVar;
  public static AFn rwMethodMeta;
  /**
   * Serves both as the root of `*rw-method*` and as the dispatch value for the multimethod
   * implementations added in `load`, so the default setting selects those implementations.
   */
  public static Keyword nippyKeyword;
  public static Var writeObjVar;
  public static Var readObjVar;
  public static Var multiverseVar;
  public static AFn multiverseMeta;
  public static Var atomVar;
  public static Var notifyUniverseVar;
  public static AFn notifyUniverseMeta;
  public static Var startListenerVar;
  public static AFn startListenerMeta;
  public static Var selectForUpdateVar;
  public static AFn selectForUpdateMeta;
  public static Var insertOrUpdateVar;
  public static AFn insertOrUpdateMeta;
  public static Var insertVar;
  public static AFn insertMeta;
  public static Var withTransactionVar;
  public static AFn withTransactionMeta;
  public static Var notifyWatchersVar;
  public static AFn notifyWatchersMeta;
  public static Var updateKeyVar;
  public static AFn updateKeyMeta;
  public static Var setKeyVar;
  public static AFn setKeyMeta;
  public static Var makeVar;
  public static AFn makeMeta;
  public static Var lsVar;
  public static AFn lsMeta;
  public static Var rmVar;
  public static AFn rmMeta;
  /**
   * Only interns Vars, symbols and keywords and builds metadata; it binds no roots and runs no
   * namespace code. `RT.var` returns the same Var for the same namespace and name, so calling this
   * again would not create duplicates.
   */
  public static void __init0()
  {
  inNsVar = ((Var)RT.var("clojure.core", "in-ns"));
  coreNsSymbol = ((AFn)(Symbol.intern(null, "valvaria.universe.core")));
  clojureCoreSymbol = ((AFn)(Symbol.intern(null, "clojure.core")));
  loggerVar = ((Var)RT.var("valvaria.universe.core", "logger"));
  loggerMeta = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(19), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  tableNameVar = ((Var)RT.var("valvaria.universe.core", "*table-name*"));
  tableNameMeta = ((AFn)(RT.map(RT.keyword(null, "dynamic"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(22), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  defaultTableName = ((Keyword)(RT.keyword(null, "universe.store")));
  rwMethodVar = ((Var)RT.var("valvaria.universe.core", "*rw-method*"));
  rwMethodMeta = ((AFn)(RT.map(RT.keyword(null, "dynamic"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(24), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  nippyKeyword = ((Keyword)(RT.keyword(null, "nippy")));
  writeObjVar = ((Var)RT.var("valvaria.universe.core", "write-obj"));
  readObjVar = ((Var)RT.var("valvaria.universe.core", "read-obj"));
  multiverseVar = ((Var)RT.var("valvaria.universe.core", "multiverse"));
  multiverseMeta = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(40), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  atomVar = ((Var)RT.var("clojure.core", "atom"));
  notifyUniverseVar = ((Var)RT.var("valvaria.universe.core", "notify-universe"));
  // Each inner `Tuple.create` builds a vector, so `:arglists` here is ([[client-id key]]): a
  // single argument destructured into two names, not two separate arguments.
  notifyUniverseMeta = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Tuple.create(Symbol.intern(null, "client-id"), Symbol.intern(null, "key")))})), RT.keyword(null, "line"), Integer.valueOf(42), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  startListenerVar = ((Var)RT.var("valvaria.universe.core", "start-listener!"));
  startListenerMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "data-source"))})), RT.keyword(null, "line"), Integer.valueOf(55), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  selectForUpdateVar = ((Var)RT.var("valvaria.universe.core", "select-for-update"));
  selectForUpdateMeta = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "k"), Symbol.intern(null, "tx"))})), RT.keyword(null, "line"), Integer.valueOf(83), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  insertOrUpdateVar = ((Var)RT.var("valvaria.universe.core", "insert-or-update"));
  insertOrUpdateMeta = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "client-id"), Symbol.intern(null, "key"), Symbol.intern(null, "value"), Symbol.intern(null, "tx"))})), RT.keyword(null, "line"), Integer.valueOf(94), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  insertVar = ((Var)RT.var("valvaria.universe.core", "insert"));
  insertMeta = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "k"), Symbol.intern(null, "v"), Symbol.intern(null, "conn"))})), RT.keyword(null, "line"), Integer.valueOf(112), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  withTransactionVar = ((Var)RT.var("valvaria.universe.core", "with-transaction"));
  // The arglists read ([[tx conn] & body]): a binding vector followed by any number of body forms,
  // which fits the Var being marked as a macro in `load`.
  withTransactionMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Tuple.create(Symbol.intern(null, "tx"), Symbol.intern(null, "conn")), Symbol.intern(null, "&"), Symbol.intern(null, "body"))})), RT.keyword(null, "line"), Integer.valueOf(123), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  notifyWatchersVar = ((Var)RT.var("valvaria.universe.core", "notify-watchers"));
  notifyWatchersMeta = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "old"), Symbol.intern(null, "new"))})), RT.keyword(null, "line"), Integer.valueOf(138), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  updateKeyVar = ((Var)RT.var("valvaria.universe.core", "update-key"));
  // `&` inside the vector records variadic arguments: `this`, `state` and `f`, then any further
  // values gathered into `args`.
  updateKeyMeta = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "state"), Symbol.intern(null, "f"), Symbol.intern(null, "&"), Symbol.intern(null, "args"))})), RT.keyword(null, "line"), Integer.valueOf(142), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  setKeyVar = ((Var)RT.var("valvaria.universe.core", "set-key"));
  setKeyMeta = ((AFn)(RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "state"), Symbol.intern(null, "new-val"))})), RT.keyword(null, "line"), Integer.valueOf(158), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  makeVar = ((Var)RT.var("valvaria.universe.core", "make"));
  makeMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "args"))})), RT.keyword(null, "line"), Integer.valueOf(244), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  lsVar = ((Var)RT.var("valvaria.universe.core", "ls"));
  lsMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "conn"))})), RT.keyword(null, "line"), Integer.valueOf(260), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  rmVar = ((Var)RT.var("valvaria.universe.core", "rm"));
  rmMeta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "conn"), Symbol.intern(null, "key"))})), RT.keyword(null, "line"), Integer.valueOf(268), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "valvaria/universe/core.clj")));
  }
	/**
	 * Order matters here: every later definition lands in whatever namespace is current, so the
	 * `in-ns` call must come first.
	 */
	public static void load()
	{
((IFn)(inNsVar.getRawRoot())).invoke(coreNsSymbol);new core$loading().invoke();
// Compares the two interned symbols; since this namespace is not clojure.core, it is registered as
// a loaded lib.
if(!((Symbol)(coreNsSymbol)).equals(clojureCoreSymbol)){
// Runs the registration inside an STM transaction so any ref updates it makes commit atomically.
// Checked exceptions are rethrown unchanged through `sneakyThrow` instead of being wrapped.
try {LockingTransaction.runInTransaction(new core$add_loaded_lib());} catch (Exception e) {throw clojure.lang.Util.sneakyThrow(e);}
}
// `setMeta` replaces the Var's whole metadata map, so it runs before `bindRoot` and the root value
// does not alter what was set here.
loggerVar.setMeta((IPersistentMap)(loggerMeta));
loggerVar.bindRoot(Logger.getLogger("com.valvaria"));
((Logger)loggerVar.getRawRoot()).setLevel(Level.INFO);
// The Var is marked dynamic before its root is bound, so per-thread `binding` forms can override
// the default table name without touching the root.
Var tableName = tableNameVar.setDynamic(true);
tableName.setMeta((IPersistentMap)(tableNameMeta));
tableName.bindRoot(defaultTableName);
Var rwMethod = rwMethodVar.setDynamic(true);
rwMethod.setMeta((IPersistentMap)(rwMethodMeta));
rwMethod.bindRoot(nippyKeyword);
// The multimethod has to exist before the cast on the next line; without it the raw root would not
// be a MultiFn, and `addMethod` would fail.
new core$defmulti_write_obj().invoke();
((MultiFn )writeObjVar.getRawRoot()).addMethod(nippyKeyword,new core$write_obj_nippy());
new core$defmulti_read_obj().invoke();
((MultiFn )readObjVar.getRawRoot()).addMethod(nippyKeyword,new core$read_obj_nippy());
multiverseVar.setMeta((IPersistentMap)(multiverseMeta));
// The root is one atom, created by calling clojure.core/atom with an empty map, and every thread
// shares it. Reloading the namespace replaces it with a fresh empty atom.
multiverseVar.bindRoot(((IFn )(atomVar.getRawRoot())).invoke(PersistentArrayMap.EMPTY));
notifyUniverseVar.setMeta((IPersistentMap)(notifyUniverseMeta));
notifyUniverseVar.bindRoot(((IFn )(new core$notify_universe())));
startListenerVar.setMeta((IPersistentMap)(startListenerMeta));
startListenerVar.bindRoot(((IFn )(new core$start_listener_BANG_())));
selectForUpdateVar.setMeta((IPersistentMap)(selectForUpdateMeta));
selectForUpdateVar.bindRoot(((IFn )(new core$select_for_update())));
insertOrUpdateVar.setMeta((IPersistentMap)(insertOrUpdateMeta));
insertOrUpdateVar.bindRoot(((IFn )(new core$insert_or_update())));
insertVar.setMeta((IPersistentMap)(insertMeta));
insertVar.bindRoot(((IFn )(new core$insert())));
withTransactionVar.setMeta((IPersistentMap)(withTransactionMeta));
withTransactionVar.bindRoot(((IFn )(new core$with_transaction())));
// `setMacro` comes after `bindRoot`, so the Var is flagged as a macro once it already holds its
// function object. Call sites compiled afterwards expand it rather than call it.
withTransactionVar.setMacro();
notifyWatchersVar.setMeta((IPersistentMap)(notifyWatchersMeta));
notifyWatchersVar.bindRoot(((IFn )(new core$notify_watchers())));
updateKeyVar.setMeta((IPersistentMap)(updateKeyMeta));
updateKeyVar.bindRoot(((IFn )(new core$update_key())));
setKeyVar.setMeta((IPersistentMap)(setKeyMeta));
setKeyVar.bindRoot(((IFn )(new core$set_key())));
// These two run here, after set-key is bound and before make, so whatever they define can refer to
// the Vars bound above.
new core$import_universe().invoke();
new core$defonce_client_id().invoke();
makeVar.setMeta((IPersistentMap)(makeMeta));
makeVar.bindRoot(((IFn )(new core$make())));
lsVar.setMeta((IPersistentMap)(lsMeta));
lsVar.bindRoot(((IFn )(new core$ls())));
rmVar.setMeta((IPersistentMap)(rmMeta));
rmVar.bindRoot(((IFn )(new core$rm())));
	}
	static{ 
// `__init0` has to run before `load` because `load` dereferences the static fields
// unconditionally. `pushNSandLoader` pushes thread bindings, including the current namespace, so
// `in-ns` changes only this thread's view.
__init0();clojure.lang.Compiler.pushNSandLoader(core__init.class.getClassLoader());
// The `finally` pops the bindings pushed just above even if loading throws, so the caller's
// namespace and loader are restored either way.
try {load();}finally{Var.popThreadBindings();}
}
}
