#!/usr/bin/env bash
# Starts MariaDB (001_monopoly/db.sh), the Graph stand-in (stubs/facebook/start.sh) and the server.
# Settings of monopoly.properties can be given as -Dname=value arguments, e.g. bash start.sh -Dport=7001
set -euo pipefail
cd "$(dirname "$0")"
bash 001_monopoly/db.sh
bash stubs/facebook/start.sh
mvn -q -B -pl 001_monopoly -am install -DskipTests
mvn -q -B -pl 001_monopoly dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -Djdk.net.hosts.file=stubs/facebook/hosts \
  -Djavax.net.ssl.trustStore=stubs/facebook/work/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit \
  "$@" -cp "001_monopoly/target/classes:$(cat 001_monopoly/target/classpath.txt)" monopoly.Main
