#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin has copied every
# AAR dependency to target/aars/main/*.aar (compile/runtime scope) and target/aars/test/*.aar
# (test scope, e.g. androidx.test:monitor that Robolectric brings).
#  1. unzips each AAR to target/aars/<scope>/<name>/ and puts its classes.jar and libs/*.jar on
#     the class path by unzipping them into target/classes (main) or target/test-classes (test);
#  2. runs Debian's aapt over src/main/res + every main AAR's res/ to generate R.java for the app
#     package and every library package, and the binary resource APK that Robolectric loads.
# usage: android-prep.sh <basedir> <builddir>
set -euo pipefail
base=$1
out=$2
fw=/usr/share/android-framework-res/framework-res.apk   # Debian package android-framework-res

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install android-framework-res" >&2; exit 1; }

explode() {  # <dir with *.aar> <class output dir>
  local root=$1 dest=$2 aar d j
  mkdir -p "$dest"
  [ -d "$root" ] || return 0
  for aar in "$root"/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"
      unzip -qo "$aar" -d "$d"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$dest"
    done
  done
}
explode "$out/aars/main" "$out/classes"
explode "$out/aars/test" "$out/test-classes"

# Library packages (from each AAR's manifest) and res/ folders, in a stable order.
pkgs=()
res_args=()
for d in "$out"/aars/main/*/; do
  m="$d"AndroidManifest.xml
  if [ -f "$m" ]; then
    p=$(tr '\n' ' ' < "$m" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    # two AARs may share a package (support-vector-drawable, animated-vector-drawable)
    [ -n "$p" ] && [[ " ${pkgs[*]-} " != *" $p "* ]] && pkgs+=("$p")
  fi
  [ -d "$d"res ] && res_args+=(-S "${d}res")
done
pkgs+=(com.share.uitool com.peldevex.lib_common)   # the app's own library modules, merged into its res
extra=$(IFS=:; echo "${pkgs[*]}")

gen="$out/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  --auto-add-overlay \
  --extra-packages "$extra" \
  -J "$gen" \
  --output-text-symbols "$out" \
  -F "$out/resources.ap_"
echo "aapt: R.java for the app + ${#pkgs[@]} library packages; resource APK $out/resources.ap_"
