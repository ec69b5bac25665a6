(require '[valvaria.universe.core :as u])

(def ds (doto (org.postgresql.ds.PGSimpleDataSource.)
          (.setUrl "jdbc:postgresql://localhost/postgres?user=postgres&password=postgres")))
(def db {:datasource ds})

(println "start-listener!:" (u/start-listener! ds))
(def counter (u/make db :counter 0))
(println "make:" @counter)
(add-watch counter :log (fn [_ _ old new] (println "watch:" old "->" new)))
(println "swap!:" (swap! counter + 10))
(println "reset!:" (reset! counter {:a 1}))
(println "ls:" (pr-str (u/ls db)))
(println "rm:" (u/rm db :counter))
