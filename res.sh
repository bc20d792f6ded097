#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes), then links the app's resources with those of the unpacked AARs through Debian's aapt: writes R for the
# app and for each library package, the resource file app.ap_, and Robolectric's test_config.properties.
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")" && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/test-classes/com/android/tools"
mkdir -p "$target/classes"
for file in "$target"/aars/*.aar; do
  dir=${file%.aar}
  if [ ! -d "$dir" ]; then
    unzip -q -o "$file" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes"
    done
  fi
done
res=(-S "$top/src/main/res")
packages=()
for aar in "$target"/aars/*/; do
  aar=${aar%/}
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  res+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/app.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.valdara.masterfip
PROPS
