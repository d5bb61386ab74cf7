#!/bin/bash
# aapt-link.sh AAR_DIR APP_MANIFEST APP_RES GEN_DIR WORK_DIR TEST_CONFIG_DIR
# Links the app's res/ with every AAR's res/ (ordered: dependents first) using Debian's aapt
# (packages aapt + android-framework-res), writes R.java for the app, its extra R packages and every AAR
# package, and Robolectric's test_config.properties pointing at the linked resources.
set -euo pipefail
aar=$1; manifest=$2; res=$3; gen=$4; work=$5; tcfg=$6
here=$(cd "$(dirname "$0")" && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$work"
stamp=$( (find "$res" "$(dirname "$res")/assets" "$manifest" "$here" -type f -printf '%p %T@ %s\n'; ls "$aar") | sort | md5sum | cut -d' ' -f1)
if [ -f "$work/stamp" ] && [ "$(cat "$work/stamp")" = "$stamp" ] && [ -d "$gen" ]; then echo "aapt: up to date"; exit 0; fi
dirs=()
while read -r d; do
  [ -d "$aar/$d/res" ] || continue
  dirs+=("$aar/$d/res")
done < "$here/aar-res-order.txt"
if [ ! -f "$work/fixed.list" ] || [ "$(cat "$work/fixed.key" 2>/dev/null)" != "$(ls "$aar" | md5sum)" ]; then
  aapt dump resources "$fw" | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' | sed 's/.*attr\///' | sort -u > "$work/fw-attrs.txt"
  rm -rf "$work/fixed"
  python3 "$here/aar_res_fix.py" "$work/fw-attrs.txt" "$work/fixed" "${dirs[@]}" > "$work/fixed.list"
  ls "$aar" | md5sum > "$work/fixed.key"
fi
mapfile -t fixed < "$work/fixed.list"
sargs=(); for d in "${fixed[@]}"; do sargs+=(-S "$d"); done
assets=$(dirname "$res")/assets; aargs=(); [ -d "$assets" ] && aargs=(-A "$assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$res" "${sargs[@]}" \
  --extra-packages com.dream.era.common:com.dream.era.global.cn:com.dream.era.ad.hw:com.umeng.umzid \
  "${aargs[@]}" -I "$fw" -J "$gen" --output-text-symbols "$work" -F "$work/resources.ap_"
aardirs=(); for d in "${dirs[@]}"; do aardirs+=("$(dirname "$d")"); done
python3 "$here/lib_r.py" "$work/R.txt" "$gen" "${aardirs[@]}"
mkdir -p "$tcfg/com/android/tools"
cat > "$tcfg/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(cd "$(dirname "$manifest")" && pwd)/$(basename "$manifest")
android_resource_apk=$(cd "$work" && pwd)/resources.ap_
android_custom_package=com.garlerix.screen.record
android_merged_assets=$(cd "$(dirname "$res")" && pwd)/assets
PROPS
echo "$stamp" > "$work/stamp"
echo "aapt: linked $(( ${#fixed[@]} )) AAR res folders; R.java files: $(find "$gen" -name R.java | wc -l)"
