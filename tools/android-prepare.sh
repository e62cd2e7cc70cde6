#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# the AARs to target/aars/{main,test}. Needs Debian's aapt and android-framework-res packages
# (apt-get install aapt android-framework-res; the aapt package ships aapt2 too).
#   1. unpacks each AAR; its classes.jar (and libs/*.jar) go into target/classes (main) or
#      target/test-classes (test), which are on kotlinc's, javac's and surefire's class path;
#   2. links the resources once: R.java for the app's R package and for every AAR's package (AARs
#      ship no R classes; every copy holds the same ids), and target/resources.ap_, the packaged
#      resources Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
# ANDROID_AAPT=aapt switches from aapt2 (default) to aapt v1.
set -euo pipefail
BASE=$1 T=$2 RPKG=$3
AAPT=${ANDROID_AAPT:-aapt2}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null && [ -f "$FW" ] || {
  echo "android-prepare: needs $AAPT and $FW (apt-get install aapt android-framework-res)" >&2; exit 1; }

unpack() {  # $1 = aars subfolder, $2 = class output folder
  mkdir -p "$2"
  for aar in "$T/aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack main "$T/classes"
unpack test "$T/test-classes"

libres=() pkgs=()
# ConstraintLayout 2.0 redeclares android: attrs with a format, which aapt 10 rejects: drop the format.
for v in "$T"/aars/main/constraintlayout-*/res/values/values.xml; do
  [ -f "$v" ] && sed -i -E 's/<attr format="[a-z|]+" name="(android:[A-Za-z]+)"/<attr name="\1"/g' "$v"
done
for d in "$T"/aars/main/*/; do
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1)")
  [ -d "${d}res" ] && libres+=("${d}res")
done
extra=$(printf '%s\n' "${pkgs[@]}" com.lantalix.wonderfulprinter com.just.agentweb com.lxj.xpopup | sort -u | paste -sd:)
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r" "$T/src-build"; mkdir -p "$T/generated-sources/r"

if [ "$AAPT" = aapt2 ]; then
  # Each res folder is compiled to its own archive and linked as an overlay (-R), the app's last
  # so that it overrides the libraries.
  flat=$T/aapt2; rm -rf "$flat"; mkdir -p "$flat"; overlays=()
  for r in "${libres[@]}"; do
    z=$flat/$(basename "$(dirname "$r")").zip
    aapt2 compile --dir "$r" -o "$z"; overlays+=(-R "$z")
  done
  aapt2 compile --dir "$BASE/src/main/res" -o "$flat/app.zip"
  # Optional: "manifest.package:type/name = 0x7f......" lines pin ids like public.xml does, but a
  # name that no resource has is skipped instead of being an error.
  stable=(); [ -f "$BASE/src/main/stable-ids.txt" ] && stable=(--stable-ids "$BASE/src/main/stable-ids.txt")
  aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest "$BASE/src/main/AndroidManifest.xml" \
    "${overlays[@]}" -R "$flat/app.zip" --auto-add-overlay "${assets[@]}" "${stable[@]}" \
    --java "$T/generated-sources/r" --custom-package "$RPKG" --extra-packages "$extra"
else
  # aapt v1 rejects two aapt2 shorthands found in AARs: <id name="x"/> (spelt out here as
  # <item type="id" .../>) and a styleable's <attr name="android:..." format="..."/> (format dropped).
  res=(-S "$BASE/src/main/res")
  for r in "${libres[@]}"; do
    find "$r" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
    res+=(-S "$r")
  done
  aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
    "${res[@]}" "${assets[@]}" -J "$T/generated-sources/r" --custom-package "$RPKG" \
    --extra-packages "$extra" -F "$T/resources.ap_"
fi
