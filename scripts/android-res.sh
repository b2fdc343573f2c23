#!/usr/bin/env bash
# Build step for Android code under Maven without the Android SDK.
# Called by exec-maven-plugin in generate-sources with:
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
# Expects target/aar-compile.txt and target/aar-test.txt (written by
# maven-dependency-plugin:build-classpath, includeTypes=aar,apklib), each one line
# of AAR paths separated by ':' in Maven's resolution order.
# Needs: bash, unzip, aapt + android-framework-res (apt-get install aapt android-framework-res).
# Does:
#   1. unzips every AAR (and apklib) into target/aar/NNN-<file name>/
#   2. unzips classes.jar (and libs/*.jar) of compile-scope AARs into target/classes,
#      of test-only AARs (androidx.test:monitor) into target/test-classes;
#      copies an apklib's src/ to target/generated-sources/apklib
#   3. runs Debian's aapt over src/main/res + every AAR's res/ -> R.java for the app
#      package and every AAR package (target/generated-sources/aapt) and
#      target/resources.ap_ (compiled resources + binary manifest)
#   4. writes BuildConfig.java beside R.java and target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASEDIR=$1
TARGET=$2
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
GEN=$TARGET/generated-sources/aapt
GEN_APKLIB=$TARGET/generated-sources/apklib
AARDIR=$TARGET/aar
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
APK=$TARGET/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t COMPILE_AARS < <(read_list "$TARGET/aar-compile.txt")
mapfile -t TEST_AARS < <(read_list "$TARGET/aar-test.txt")

STAGE=$TARGET/aar-classes
STAGE_TEST=$TARGET/aar-test-classes
rm -rf "$AARDIR" "$GEN" "$GEN_APKLIB" "$STAGE" "$STAGE_TEST"
mkdir -p "$AARDIR" "$GEN" "$GEN_APKLIB" "$STAGE" "$STAGE_TEST" "$CLASSES" "$TEST_CLASSES"

N=0
unpack() {  # $1 = aar/apklib path, $2 = classes staging dir; sets DIR to the unpack dir
  local aar=$1 dest=$2 j
  # numbered, in resolution order: android.arch.core:runtime and
  # android.arch.lifecycle:runtime share the file name runtime-1.1.1.aar
  N=$((N + 1))
  DIR=$AARDIR/$(printf %03d "$N")-$(basename "$aar")
  mkdir -p "$DIR"
  unzip -q -o "$aar" -d "$DIR"
  # -n: a class already staged wins, as the first entry of a class path does
  if [ -f "$DIR/classes.jar" ]; then unzip -q -n "$DIR/classes.jar" -d "$dest"; fi
  if [[ "$aar" == *.apklib ]]; then
    # apklib (old android-maven-plugin format): Java sources, compiled with the app;
    # its libs/ holds an old android-support-v4.jar that must not shadow the AARs
    if [ -d "$DIR/src" ]; then cp -r "$DIR/src/." "$GEN_APKLIB/"; fi
  elif [ -d "$DIR/libs" ]; then
    for j in "$DIR"/libs/*.jar; do
      case "$(basename "$j")" in android-support-*) continue ;; esac
      [ -f "$j" ] && unzip -q -n "$j" -d "$dest"
    done
  fi
  return 0
}

RES_ARGS=(-S "$APP_RES")
PACKAGES=()
declare -A IN_COMPILE=()
for aar in "${COMPILE_AARS[@]}"; do
  IN_COMPILE[$aar]=1
  unpack "$aar" "$STAGE"
  if [ -d "$DIR/res" ] && [ -n "$(ls -A "$DIR/res")" ]; then RES_ARGS+=(-S "$DIR/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$DIR/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [[ " ${PACKAGES[*]} " != *" $pkg "* ]]; then PACKAGES+=("$pkg"); fi
done
for aar in "${TEST_AARS[@]}"; do
  [ -n "${IN_COMPILE[$aar]:-}" ] && continue
  unpack "$aar" "$STAGE_TEST"
done
# AAR classes go where javac and surefire already look: target/classes (main AARs)
# and target/test-classes (test-only AARs such as androidx.test:monitor)
rm -f "$STAGE/META-INF/MANIFEST.MF" "$STAGE_TEST/META-INF/MANIFEST.MF"
cp -r "$STAGE/." "$CLASSES/"
cp -r "$STAGE_TEST/." "$TEST_CLASSES/"

EXTRA=()
if [ ${#PACKAGES[@]} -gt 0 ]; then EXTRA=(--extra-packages "$(IFS=:; echo "${PACKAGES[*]}")"); fi
ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" -F "$APK" "${EXTRA[@]}"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# BuildConfig, as the Android build writes it for a debug build
mkdir -p "$GEN/${APP_PKG//.//}"
cat > "$GEN/${APP_PKG//.//}/BuildConfig.java" <<JAVA
package $APP_PKG;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PKG";
}
JAVA
mkdir -p "$TEST_CLASSES/com/android/tools"
{
  echo "android_resource_apk=$APK"
  echo "android_merged_manifest=$MANIFEST"
  [ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS"
  echo "android_custom_package=$APP_PKG"
} > "$TEST_CLASSES/com/android/tools/test_config.properties"
echo "android-res: ${#COMPILE_AARS[@]} compile AARs, ${#PACKAGES[@]} R packages, $APK"
