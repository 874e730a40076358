#!/usr/bin/env bash
# Runs after the AARs are copied into target/aar-files: unpacks them, puts their classes on the class path
# (target/classes), has Debian's aapt make R for the app and every AAR package with resources,
# and writes the config from which Robolectric loads the resource APK and the manifest.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res_args=() packages=()
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
for aar in $T/aars/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
  for jar in "$aar"libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # This aapt rejects <id name=".."/> in values files: write them as <item type="id" .../>.
    find "$aar/res" -path '*values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)">[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
# AARs that only the tests use (Robolectric's) go on the test class path.
for f in $T/test-aar-files/*.aar; do
  if [ ! -f "$T/aar-files/$(basename "$f")" ]; then
    unzip -p "$f" classes.jar > $T/test-lib.jar && unzip -qo $T/test-lib.jar -d $T/test-classes
  fi
done
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I $FRAMEWORK \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_
mkdir -p $T/assets
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=io.antcolony.baatee
PROPS
