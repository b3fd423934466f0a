#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
#   target/aar/main/*.aar  (compile+runtime scope AARs)
#   target/aar/test/*.aar  (all AARs incl. test scope)
#   target/fw/android-framework.jar  (org.robolectric:android-all:14-robolectric-10818077 = API 34 framework-res)
# It: unzips the AARs, puts their classes.jar (+ libs/*.jar) contents into target/classes
# (test-only AARs into target/test-classes), rewrites the AAR res/ for aapt v1, runs aapt
# (R.java for the app + every library package, target/resources.ap_ for Robolectric) and
# compiles the R classes into target/classes.
set -euo pipefail
B=${1:?basedir}; T=${2:?builddir}; APP_PKG_MANIFEST=$B/src/main/AndroidManifest.xml
FW=$T/fw/android-framework.jar
U=$T/aar-unpacked
# Start target/classes afresh on every build: kapt now sees target/classes (see pom), and Hilt
# skips generating the components when it finds a previous build's processed-root sentinel there.
# The FHIR model's classes (target/classes/dev) are kept: they are compiled incrementally on their own.
[ -d "$T/classes/dev" ] && mv "$T/classes/dev" "$T/fhir-classes-kept"
rm -rf "$U" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
mkdir -p "$U/main" "$U/test" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
[ -d "$T/fhir-classes-kept" ] && mv "$T/fhir-classes-kept" "$T/classes/dev"

unpack() { # $1 aar file, $2 dest dir, $3 classes dir
  local n; n=$(basename "$1" .aar)
  mkdir -p "$2/$n"; unzip -q -o "$1" -d "$2/$n"
  for j in "$2/$n/classes.jar" "$2/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$3"
  done
  return 0
}
shopt -s nullglob
for f in "$T"/aar/main/*.aar; do unpack "$f" "$U/main" "$T/classes"; done
for f in "$T"/aar/test/*.aar; do
  [ -e "$T/aar/main/$(basename "$f")" ] || unpack "$f" "$U/test" "$T/test-classes"
done

# drop what would confuse compilers when several jars are merged into one directory
rm -rf "$T"/classes/META-INF/MANIFEST.MF "$T"/classes/META-INF/versions "$T"/classes/module-info.class \
       "$T"/test-classes/META-INF/MANIFEST.MF "$T"/test-classes/META-INF/versions "$T"/test-classes/module-info.class

python3 "$(dirname "$0")/aar_res.py" "$U/main" "$T/aar-res"

S=(-S "$B/src/main/res"); PK=()
for d in "$T"/aar-res/*/; do
  [ -d "$d/res" ] || continue
  S+=(-S "${d}res")
  PK+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(printf '%s\n' "${PK[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$APP_PKG_MANIFEST" -I "$FW" "${S[@]}" \
  $([ -d "$B/src/main/assets" ] && echo -A "$B/src/main/assets") \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_" --min-sdk-version 26 --target-sdk-version 34 \
  2> >(grep -v -i -E 'warning|^$' >&2)

javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" $(find "$T/generated-sources/r" -name 'R.java')
echo "android-res: $(ls "$T"/aar/main/*.aar | wc -l) main AARs, $(ls "$U/test" | wc -l) test-only AARs, ${#PK[@]} R packages"
