#!/usr/bin/env bash
# Starts the game under Robolectric and runs the steps given, e.g.
#   bash play.sh "wait 200; tap 400 240; shot menu"
cd "$(dirname "$0")"
mvn -B -q test -Dtest=Play -Dsurefire.failIfNoSpecifiedTests=false "-Dsteps=$1" 2>&1 | grep '^step \['
