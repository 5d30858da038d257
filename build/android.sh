#!/usr/bin/env bash
# Android part of the Maven build (pom.xml runs it in generate-sources):
#  1. unpacks each AAR that Maven resolved (target/aars.txt): its classes onto the class path
#     (test-only AARs onto the test class path), its res/ kept for aapt;
#  2. rewrites, in those unpacked copies only, the aapt2-only syntax that Debian's aapt v1 rejects;
#  3. runs aapt on src/main/AndroidManifest.xml and src/main/res (first) with the libraries' res:
#     R.java for the app's package and for every library package, and the resource apk;
#  4. points Robolectric at that apk (com/android/tools/test_config.properties).
set -euo pipefail
target=${1:-target}
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aars" "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r" \
  "$target/test-classes/com/android/tools"

res_dirs=()
packages=()
IFS=: read -r -a aars < "$target/aars.txt" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    case "$aar" in
      */androidx/test/*) out="$target/test-aar-classes" ;;
      *) out="$target/classes" ;;
    esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    [ -d "$dir/res" ] && python3 "$top/build/aapt1-res.py" "$dir/res"
    touch "$dir/.done"
  fi
  case "$aar" in */androidx/test/*) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
done

# The app's own packages whose R the code names, besides com.dorrerix.konwrhythm (the manifest's).
packages+=(com.dorrerix.photopicker com.dorrerix.base com.dorrerix.flutter.sdk.flutter_sdk_login
  com.dorrerix.securitysdklibrary com.dorrerix.ad)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$target/assets" ] && assets=(-A "$target/assets")
aapt package -f -m --auto-add-overlay --max-res-version 30 \
  -M "$top/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$top/src/main/res" "${res_dirs[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.apk"

# The manifest too, so that Robolectric registers its receivers as the system would.
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$(cd "$target" && pwd)/resources.apk" \
  "$top/src/main/AndroidManifest.xml" > "$target/test-classes/com/android/tools/test_config.properties"
