CREATE SCHEMA IF NOT EXISTS universe;
CREATE TABLE IF NOT EXISTS universe.store (key text PRIMARY KEY, value bytea NOT NULL);
