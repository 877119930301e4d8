#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, runs Debian's aapt over the app's and the libraries' resources
# (R classes, resources.ap_ for Robolectric), and puts the libraries' classes into target/classes.
set -euo pipefail
target=$1
framework=$2
aars=$target/aar
mkdir -p "$aars" "$target/generated-sources/r" "$target/classes"
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  if [ ! -d "$aars/$name" ]; then
    unzip -q -o "$file" -d "$aars/$name"
    # aapt 1 refuses the short form <id name="x"/>
    if ls "$aars/$name"/res/values/*.xml >/dev/null 2>&1; then
      sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$aars/$name"/res/values/*.xml
    fi
  fi
done
resources=()
packages=()
for dir in "$aars"/*/; do
  dir=${dir%/}
  # support-compat's attributes clash with androidx.core's: only its classes are used
  if [ -d "$dir/res" ] && [[ $(basename "$dir") != support-compat-* ]]; then
    resources+=(-S "$dir/res")
    packages+=("$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')")
  fi
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"; fi
  for jar in "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes"; fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
