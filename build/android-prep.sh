#!/usr/bin/env bash
# Run by maven-antrun-plugin in generate-sources, after maven-dependency-plugin copied the AARs.
#  1. unzips each AAR and puts its classes.jar and libs/*.jar into target/classes (Robolectric's
#     androidx.test ones into target/test-classes)
#  2. gathers src/main/java and stubs/ (less stubs/server, a test source root) into target/app-sources,
#     leaving out the files that build/pending.txt names (first-commit files that don't compile yet)
#  3. aapt: app res/ + every AAR's res/ -> target/resources.ap_, and R.java into target/app-sources
# Usage: android-prep.sh <basedir> <build directory>
set -euo pipefail
BASEDIR="$1"; TARGET="$2"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "aapt or $FRAMEWORK missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1
fi

xzip() {  # xzip <archive> <dest dir> [exclude-pattern]  (no overwrite: keeps timestamps stable)
  mkdir -p "$2"
  unzip -q -n "$1" -d "$2" ${3:+-x "$3"} || [ $? -eq 11 ]   # 11: exclude pattern matched nothing
}

explode() {  # explode <dir of .aar files> <exploded dir> <class output dir>
  [ -d "$1" ] || return 0
  mkdir -p "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d="$2/$name"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; xzip "$aar" "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && xzip "$j" "$3" 'META-INF/*'
      done
      touch "$d"
    fi
  done
}
explode "$TARGET/aar-files"      "$TARGET/aars"      "$TARGET/classes"
explode "$TARGET/test-aar-files" "$TARGET/test-aars" "$TARGET/test-classes"

SRC="$TARGET/app-sources"
rm -rf "$SRC"; mkdir -p "$SRC"
cp -a "$BASEDIR/src/main/java/." "$SRC/"
if [ -d "$BASEDIR/stubs" ]; then
  (cd "$BASEDIR/stubs" && find . -type f \( -name '*.java' -o -name '*.kt' \) ! -path './server/*' -exec cp --parents -a {} "$SRC/" \;)
fi
if [ -f "$BASEDIR/build/pending.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASEDIR/build/pending.txt" | while read -r f; do
    f=${f#src/main/java/}; [ -z "$f" ] || rm -f "$SRC/${f#stubs/}"
  done
fi

args=(-S "$BASEDIR/src/main/res")     # app first: for aapt the first -S that has a resource wins
pkgs=()
for d in "$TARGET"/aars/*/; do
  d="${d%/}"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
pkgs+=(com.tsubasa.bankcardscanner)
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()   # src/main/assets go into resources.ap_, where Robolectric's AssetManager reads them
if [ -d "$BASEDIR/src/main/assets" ]; then assets=(-A "$BASEDIR/src/main/assets"); fi
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${args[@]}" "${assets[@]}" \
  -J "$SRC" \
  --extra-packages "$extra" \
  -F "$TARGET/resources.ap_"
