/*
 * Starts a background listener on the table's notification channel. It takes one connection from
 * the DataSource, runs LISTEN and returns a daemon thread that loops while that connection is
 * open. Each payload is split into client id and key and handed to notify-universe. Errors inside
 * the loop are logged at WARNING and the loop goes on. Only an SQLException raised while
 * connecting or running LISTEN reaches the caller.
 */
package valvaria.universe;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Util;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.FutureTask;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.sql.DataSource;
import org.postgresql.PGConnection;
import org.postgresql.PGNotification;

public final class core$start_listener_BANG_ extends AFunction
{
  public Object invoke(Object dataSource)
  {
    try
    {
      // This connection stays open for the thread's whole life, because notifications arrive only
      // on the session that ran LISTEN.
      Connection connection = ((DataSource)dataSource).getConnection();
      // The double quotes keep the channel name's case exact, so it matches the table name that
      // pg_notify passes as plain text.
      connection.createStatement().execute("LISTEN \"" + RT.var("clojure.core", "name").invoke(core__init.tableNameVar.deref()) + "\"");
      Thread thread = new Thread(new FutureTask<Object>(() ->
      {
        while(!connection.isClosed())
        {
          try
          {
            // In the PostgreSQL JDBC driver, a timeout of 0 makes this call wait until at least
            // one notification arrives.
            for(PGNotification notification : connection.unwrap(PGConnection.class).getNotifications(0))
            {
              // A limit of 2 splits only at the first space: "abc :c" gives ["abc", ":c"], and a
              // key that contains spaces stays whole.
              String[] message = notification.getParameter().split(" ", 2);
              core__init.notifyUniverseVar.invoke(Tuple.create(message[0], message[1]));
            }
          }
          catch(Exception e)
          {
            ((Logger)core__init.loggerVar.deref()).log(Level.WARNING, "universe notification failed", e);
          }
        }
        return null;
      }));
      // As a daemon, this thread does not keep the JVM alive.
      thread.setDaemon(true);
      thread.start();
      return thread;
    }
    catch(SQLException e)
    {
      // sneakyThrow rethrows the checked SQLException without declaring it.
      throw Util.sneakyThrow(e);
    }
  }
}
