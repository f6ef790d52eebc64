#!/usr/bin/env bash
# Stand-in for the HF database server of the connection HFSQL_QuaveRen: a MariaDB server of its own
# on this machine (loopback only), with the database, user and schema the app reaches.
# Idempotent: installs mariadb-server if missing, starts the server if it does not answer, then
# (re)creates the user, the database and the schema (schema.sql). Each test run brings its own rows.
# Settings (environment): HF_PORT (3316), HF_DATADIR (/tmp/eaglelinq-hf), HF_BASE, HF_USER, HF_PASSWORD.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
port="${HF_PORT:-3316}"
dir="${HF_DATADIR:-/tmp/eaglelinq-hf}"
base="${HF_BASE:-quaveren}"
user="${HF_USER:-quaveren}"
password="${HF_PASSWORD:-quaveren}"
sock="$dir/mysqld.sock"

if ! command -v mariadbd >/dev/null || ! command -v mariadb-install-db >/dev/null; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi

sql() { mariadb --no-defaults -uroot --socket="$sock" "$@"; }

if ! sql -e 'SELECT 1' >/dev/null 2>&1; then
  mkdir -p "$dir"
  if [ ! -d "$dir/data/mysql" ]; then
    mariadb-install-db --no-defaults --datadir="$dir/data" --user="$(id -un)" \
      --auth-root-authentication-method=normal --skip-test-db >"$dir/install.log" 2>&1
  fi
  nohup mariadbd --no-defaults --datadir="$dir/data" --socket="$sock" --port="$port" \
    --bind-address=127.0.0.1 --pid-file="$dir/mysqld.pid" --user="$(id -un)" \
    --lower-case-table-names=1 --skip-name-resolve --character-set-server=utf8mb4 \
    --log-error="$dir/error.log" >/dev/null 2>&1 &
  for _ in $(seq 1 60); do
    sql -e 'SELECT 1' >/dev/null 2>&1 && break
    sleep 0.5
  done
  sql -e 'SELECT 1' >/dev/null || { cat "$dir/error.log" >&2; exit 1; }
fi

sql <<SQL
CREATE DATABASE IF NOT EXISTS \`$base\` CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$user'@'%' IDENTIFIED BY '$password';
GRANT ALL PRIVILEGES ON \`$base\`.* TO '$user'@'%';
SQL
sql "$base" <"$here/schema.sql"
echo "HF stand-in: MariaDB on port $port, database $base"
