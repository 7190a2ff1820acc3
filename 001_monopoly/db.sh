#!/usr/bin/env bash
# Installs MariaDB from Debian's packages where it is missing, starts it and loads the schema
# (database, user and password as in src/main/resources/monopoly.properties).
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null && ! command -v mysqld >/dev/null; then
  apt-get update -qq
  apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
  service mariadb start >/dev/null || (mysqld_safe >/dev/null 2>&1 &)
  for _ in $(seq 30); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS monopoly;
CREATE USER IF NOT EXISTS 'monopoly'@'localhost' IDENTIFIED BY 'monopoly';
GRANT ALL ON monopoly.* TO 'monopoly'@'localhost';
SQL
mariadb monopoly < src/main/resources/schema.sql
