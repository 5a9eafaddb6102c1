#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that target/aar holds, puts their classes
# on the class path (test-only AARs on the test class path), links src/main/res with every AAR's res/
# through aapt into R sources and target/resources.ap_, and writes Robolectric's test_config.properties.
# $1: the framework-res.apk that aapt links against.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=$1
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar/x
rm -rf $T/aar/x/*

res_args=()
packages=()
for aar in $T/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/x/$name
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$T/aar/main/$name.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 10 rejects three forms these AARs use; the extracted copies are rewritten.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]+"#\1#g' \
      -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -f "$T/aar/main/$name.aar" ] && packages+=("$pkg")
done

extra=$(IFS=:; echo "${packages[*]}"):com.ch.drinkapp
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ab.drinkwaterapp
EOF
