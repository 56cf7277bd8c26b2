#!/bin/bash
# Unzips each AAR in $1 into its own folder ($1/<name>/) and its classes (classes.jar, libs/*.jar)
# into $2, where kotlinc, javac and surefire see them.
set -e
aars="$1"; classes="$2"
mkdir -p "$classes"
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    # Kotlin top-level functions (core-ktx's View.isVisible, say) are found through these.
    [ -f "$jar" ] && unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$classes" >/dev/null 2>&1 || true
  done
done
exit 0
