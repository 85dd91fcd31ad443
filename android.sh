#!/usr/bin/env bash
# Run by Maven (generate-sources) after copy-dependencies: unpacks the AARs in target/aar, puts
# their classes on the class path (main ones into target/classes, test ones into
# target/test-classes), then makes R and target/resources.ap_ with Debian's aapt.
set -euo pipefail
top=$(pwd)
t=$top/target
res=(-S src/main/res)
pkgs=()

unpack() { # $1: folder of copied AARs, $2: folder their classes go to
  mkdir -p "$2"
  for aar in "$1"/*/*.aar; do
    [ -f "$aar" ] || continue
    d=$t/aar-x/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
    if [ "$2" = "$t/classes" ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
}

unpack "$t/aar/main" "$t/classes"
unpack "$t/aar/test" "$t/test-classes"

mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$t/resources.ap_" "${res[@]}"
