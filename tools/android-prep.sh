#!/usr/bin/env bash
# android-prep.sh BASEDIR BUILDDIR APP_PACKAGE [EXTRA_R_PACKAGES a.b:c.d]   (generate-sources, after the AAR copy)
# AAR classes -> BUILDDIR/classes (test AARs -> test-classes); res staged + AaptCompat; aapt -> R.java + resources.ap_;
# com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$1; BUILD=$2; PKG=$3; MODULE_PKGS=${4:-}
A=$BUILD/android
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APPRES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$A/x" "$A/res" "$BUILD/generated-sources/r" "$A/test-config"
mkdir -p "$A/x" "$A/res" "$BUILD/generated-sources/r" "$BUILD/classes" "$BUILD/test-classes" \
         "$A/test-config/com/android/tools"

RES_ARGS=()
[ -d "$APPRES" ] && { cp -r "$APPRES" "$A/res/00-app"; RES_ARGS+=(-S "$A/res/00-app"); }
LIBPKGS=()
unpack() {   # $1 = dir of .aar files, $2 = class output dir, [$3 = dir whose AARs are skipped]
  local f n d
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    [ -n "${3:-}" ] && [ -e "$3/$(basename "$f")" ] && continue
    n=$(basename "$f" .aar); d=$A/x/$n
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$2"; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$A/res/$n"; RES_ARGS+=(-S "$A/res/$n")
    fi
    LIBPKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
}
unpack "$A/aar" "$BUILD/classes"
unpack "$A/aar-test" "$BUILD/test-classes" "$A/aar"   # test-only AARs (androidx.test:monitor ...)
rm -f "$BUILD/classes/META-INF/MANIFEST.MF" "$BUILD/test-classes/META-INF/MANIFEST.MF"

# aapt2-only syntax -> aapt 10 syntax (see AaptCompat.java); framework attrs known to aapt's -I
"$AAPT" dump resources "$FRAMEWORK" | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$A/framework-attrs.txt"
FW_API=$("$AAPT" dump badging "$FRAMEWORK" 2>/dev/null | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")
"${JAVA_HOME:+$JAVA_HOME/bin/}java" "$BASE/tools/AaptCompat.java" "$A/res" "$A/framework-attrs.txt" "${FW_API:-29}"

# library packages whose R is read by some bytecode (others need no R class)
ALLCLS=$A/all-classes.txt
find "$BUILD/classes" "$BUILD/test-classes" -name 'R$*.class' -prune -o -name '*.class' -print0 | xargs -0 cat > "$ALLCLS" || true
EXTRA=(); [ -n "$MODULE_PKGS" ] && IFS=: read -r -a EXTRA <<< "$MODULE_PKGS"
for p in $(printf '%s\n' "${LIBPKGS[@]}" | sort -u); do
  [ "$p" = "$PKG" ] && continue
  if [ -f "$BASE/src/main/java/${p//.//}/R.java" ]; then
    echo "android-prep: WARNING: src/main/java/${p//.//}/R.java exists; not generating R for $p (its ids will not match resources.ap_)" >&2
    continue
  fi
  if grep -qaF "${p//.//}/R\$" "$ALLCLS" || grep -rqF --include='*.java' --include='*.kt' "$p.R" "$BASE/src/main/java"; then
    EXTRA+=("$p")
  fi
done
EXTRA_JOINED=$(IFS=:; echo "${EXTRA[*]}")

ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" -I "$FRAMEWORK" \
  -J "$BUILD/generated-sources/r" --custom-package "$PKG" ${EXTRA_JOINED:+--extra-packages "$EXTRA_JOINED"} \
  -F "$A/resources.ap_"

cat > "$A/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$A/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$PKG
PROPS
echo "android-prep: $(ls "$A/aar" | wc -l) AARs, R for $PKG + ${#EXTRA[@]} library packages, $(du -k "$A/resources.ap_" | cut -f1) KiB resources.ap_"
