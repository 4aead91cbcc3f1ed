#!/usr/bin/env bash
# Expands the AARs that maven-dependency-plugin copied (target/aar/main, target/aar/test) into the
# class folders, then makes R and target/resources.ap_ with Debian's aapt.
# Usage: android-res.sh <build dir> <framework-res.apk>
set -euo pipefail
out=$1 framework=$2
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r"
res=() pkgs=()
for kind in main test; do
  if [ $kind = main ]; then dest=$out/classes; else dest=$out/test-classes; fi
  for aar in "$out/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    if [ $kind = test ] && [ -e "$out/aar/main/${aar##*/}" ]; then continue; fi
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'; fi
    done
    if [ $kind = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" -A src/main/assets --custom-package com.obdelix.ali.mosabqa \
  --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"
