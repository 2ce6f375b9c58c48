#!/bin/bash
# Starts the app under Robolectric, its host here: the launcher (src/test/java/.../RunApp.java)
# starts the backend stand-in, opens LauncherSplashActivity, follows the screens it starts and
# writes a picture of the last one to target/screen.png, printing that screen's name.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false | grep -E '^(started|Screen:)'
