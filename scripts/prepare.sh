#!/bin/bash
# Unpacks the AARs onto the class path, then links the resources with aapt into R and target/resources.ap_.
# "prepare.sh link OUT" only links, into OUT (R sources and resources.ap_).
set -e
T=$PWD/target
if [ "$1" != link ]; then
  rm -rf $T/aar-x && mkdir -p $T/aar-x $T/classes $T/test-classes/com/android/tools
  for a in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$a" .aar)
    unzip -q -o "$a" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x "META-INF/*" || true
  done
  cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.belrivel.hongtuedu
P
fi
OUT=${2:-$T}
RES=() PKGS=(com.jinqiu.view.scaleviewpager com.bigkoo.pickerview)
for d in $T/aar-x/*; do
  [ -d "$d/res" ] || continue
  RES+=(-S "$d/res")
  PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
rm -rf $OUT/generated-sources/r && mkdir -p $OUT/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $OUT/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $OUT/resources.ap_
