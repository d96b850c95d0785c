#!/usr/bin/env bash
# Unpacks each AAR (target/aar-files/<artifactId>.aar) into target/aar/<artifactId>/ and merges its
# classes.jar and libs/*.jar into target/classes, the class path entry that the app module depends on;
# relocates the parcelize compiler plugin for the app's Kotlin compile.
set -euo pipefail
t="$1"
mkdir -p "$t/aar" "$t/classes"
for f in "$t"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$t/aar/$n"
  [ "$d/classes.jar" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"
  done
done
python3 "$(dirname "$0")/relocate-parcelize.py" "$t/aar-files/kotlin-parcelize-compiler.jar" "$t/parcelize-compiler.jar"
exit 0
