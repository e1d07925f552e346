#!/bin/bash
# The start: builds the app, starts the local API server (stubs/server) as its own process, runs the
# app under Robolectric from its manifest (App, then MainActivity) with the settings that point it at
# the server, and writes what the screen shows to a PNG file.
# Usage: tools/start.sh [picture.png] [port] [seconds to wait before the picture]
set -e
cd "$(dirname "$0")/.."
png=$(realpath -m "${1:-start.png}")
port=${2:-8080}
mvn -B -q test-compile
gson=$(ls ~/.m2/repository/com/google/code/gson/gson/2.8.6/gson-2.8.6.jar)
java -cp "target/classes:$gson" server.LocalApiServer "$port" stubs/server/data.json &
server=$!
trap 'kill $server' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/"$port") 2>/dev/null; do sleep 0.2; done
mvn -B -q surefire:test -Dtest=ShowStart -Dstart.server="http://127.0.0.1:$port" \
    -Dstart.png="$png" -Dstart.seconds="${3:-3}"
echo "the app's screen: $png"
