#!/bin/bash
# Starts the app under Robolectric, its host here: the launcher (src/test/java/.../RunApp.java)
# starts the backend stand-in, opens LauncherSplashActivity, follows the screens it starts and
# writes a picture of the last one to target/screen.png, printing that screen's name.
# Arguments go to Maven, e.g. -Dcamera.photo=FILE: the photo that the camera stand-in captures.
set -e
cd "$(dirname "$0")/.."
mkdir -p target
if mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false "$@" > target/run.log 2>&1; then
  sed 's/\x1b\[[0-9;]*m//g' target/run.log | grep -E '^(started|system screen|Screen:)'
else
  cat target/run.log
  exit 1
fi
