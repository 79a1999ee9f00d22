#!/bin/bash
# Maven runs this at generate-sources, after dependency:copy-dependencies filled target/aar/<scope>/*.aar.
# AAR classes -> target/classes (test-scope AARs -> target/test-classes); app+AAR res -> R.java + resources.ap_
set -euo pipefail
cd "$(dirname "$0")"
B=$(pwd); T=target; FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
x() { if command -v unzip >/dev/null; then unzip -qo "$B/$1" -d "$2"; else (cd "$2" && jar xf "$B/$1"); fi; }
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=(-S src/main/res); PKGS=""
for a in $T/aar/*/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; x "$a" "$d"
  case "$a" in $T/aar/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" $out; done
  if [ $out = $T/classes ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt v1 fixups: <id name=x/> shorthand; format= on android: attrs; android:lStar (API 31, core>=1.7) -> app attr
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
    RES+=(-S "$d/res")
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
rm -rf $T/classes/META-INF/MANIFEST.MF $T/test-classes/META-INF/MANIFEST.MF
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "${PKGS#:}" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/resources.ap_
android_custom_package=com.arm.workout.tricep.exercises.bicepworkout
P
