#!/usr/bin/env bash
# Builds R for the app and for every library that has resources, the resource APK, and the
# test_config.properties through which Robolectric finds them.
# Usage: resources.sh <unpacked aars> <app dir> <generated sources> <out dir> <test classes dir>
set -euo pipefail
aars=$1 app=$2 gen=$3 out=$4 testclasses=$5
framework=/usr/share/android-framework-res/framework-res.apk
args=() packages=()
for d in "$aars"/*/; do
    [ "$(basename "$d")" = monitor ] && continue
    [ -d "$d/res" ] && args+=(-S "$d/res")
    [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$gen" "$out" "$app/src/main/assets" "$testclasses/com/android/tools"
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$app/src/main/AndroidManifest.xml" -S "$app/src/main/res" "${args[@]}" \
    -A "$app/src/main/assets" -I "$framework" -J "$gen" -F "$out/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$testclasses/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_merged_resources=$app/src/main/res
android_merged_assets=$app/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.elberio.pos.twothreed
PROPS
