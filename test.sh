#!/usr/bin/env bash
# Builds every part and runs every test: starts MariaDB and the Graph stand-in first.
set -euo pipefail
cd "$(dirname "$0")"
bash 001_monopoly/db.sh
bash stubs/facebook/start.sh
mvn -B test
