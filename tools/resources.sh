#!/usr/bin/env bash
# Build step called by pom.xml (generate-sources): puts the unpacked AARs' classes on the class path
# and runs Debian's aapt over the app's resources with each AAR's res/ as an overlay. It writes the
# R classes (the app's and each library's) into the staged sources, and the packaged resources and
# the test_config.properties that Robolectric reads.
set -euo pipefail
build=$1; staged=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$build/aar; classes=$build/classes; gen=$build/generated-test-config
mkdir -p "$classes" "$gen/com/android/tools"
res=(-S "$base/src/main/res"); pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -f "$dir/.unzipped" ]; then
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    # The Kotlin module files stay: Kotlin finds top-level functions (koin-android's) through them.
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*' \
      && { unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true; }
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'; done
    touch "$dir/.unzipped"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
ln -sfn classes "$build/lib-classes"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$staged" --extra-packages "$extra" -F "$build/resources.ap_"
cat > "$gen/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=app.pelnodex
PROPS
