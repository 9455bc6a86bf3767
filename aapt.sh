#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path
# (target/classes), and runs Debian's aapt over the app's resources and theirs: it writes R.java
# for the app and each library into target/generated-sources/r, and the resource APK that
# Robolectric reads (named in com/android/tools/test_config.properties).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
gen=$target/generated-sources/r
mkdir -p "$target/classes/com/android/tools" "$target/aar/classes" "$gen"
res=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/aar/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
cp -r "$target/aar/classes/." "$target/classes/"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
PROPS
