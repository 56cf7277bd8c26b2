#!/bin/bash
# Links the app's resources with every AAR's, writes R.java for the app and for each library
# package that has an R.txt into $2, and the linked resources with src/main/assets into $3 (read
# by Robolectric).
set -e
aars="$1"; out="$2"; apk="$3"
root="$(cd "$(dirname "$0")/.." && pwd)"
args=(); pkgs=()
for dir in "$aars"/*/; do
  dir="${dir%/}"
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
# The app's assets (the reader's page template) go into the linked resources too.
args+=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
assets=""; [ -d "$root/src/main/assets" ] && assets="$root/src/main/assets"
mkdir -p "$out"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  ${assets:+-A "$assets"} \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" ${extra:+--extra-packages "$extra"} -F "$apk"
