#!/bin/bash
# Starts the backend stand-in (stubs/backend) in the foreground on 127.0.0.1, at the port of the
# app's base URL setting (src/main/res/values/config.xml). Uploads and records go to a temp folder,
# or to the folder given as the first argument.
set -e
cd "$(dirname "$0")/.."
port=$(sed -n 's|.*name="backend_base_url"[^>]*>http://127\.0\.0\.1:\([0-9]*\)/.*|\1|p' src/main/res/values/config.xml)
mkdir -p target/backend
javac -d target/backend stubs/backend/BackendServer.java
exec java -cp target/backend backend.BackendServer "$port" stubs/backend ${1:+"$1"}
