#!/usr/bin/env bash
# (Re)starts the Graph stand-in (GraphStandIn.java) in the background, with this folder's key.
# On first use it makes, in work/, the stand-in's self-signed key for graph.facebook.com and the
# truststore that the server's JVM is given; work/tokens.txt is the token file the tester writes.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p work
touch work/tokens.txt
if [ ! -f work/truststore.p12 ]; then
  rm -f work/keystore.p12
  keytool -genkeypair -alias graph -keyalg RSA -keysize 2048 -validity 3650 -dname CN=graph.facebook.com \
    -ext SAN=dns:graph.facebook.com -storetype PKCS12 -keystore work/keystore.p12 -storepass changeit -keypass changeit 2>/dev/null
  keytool -exportcert -alias graph -keystore work/keystore.p12 -storepass changeit -file work/graph.crt 2>/dev/null
  keytool -importcert -noprompt -alias graph -file work/graph.crt -storetype PKCS12 \
    -keystore work/truststore.p12 -storepass changeit 2>/dev/null
fi
up() { (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; }
pkill -f 'java GraphStandIn.java' && while up; do sleep 0.2; done
nohup java GraphStandIn.java work/tokens.txt work/keystore.p12 > work/graph.log 2>&1 &
for _ in $(seq 30); do up && break; sleep 1; done
