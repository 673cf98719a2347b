#!/usr/bin/env bash
# Builds the mods (tests skipped) and starts the stand-in game with every built mod; console lines come from standard input.
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests package >&2
cp="$(ls -d [0-9][0-9][0-9]_*/target/classes 2>/dev/null | tr '\n' ':')stubs/target/stubs.jar:$(cat stubs/target/classpath.txt)"
exec java -javaagent:stubs/target/stubs.jar -cp "$cp" net.minecraft.client.main.Main
