#!/usr/bin/env bash
# Runs before the app module compiles (generate-sources). In the module's target folder ($1):
#  gen/src          src/main/java less the first-commit files listed in scripts/not-yet-compiling.txt
#  gen/aar-res/<n>  each AAR's res, with the three rewrites that Debian's aapt needs
#  gen/r            R.java for com.ginkgo.android, the code's other R packages and every AAR package
#  gen/resources.ap_  the resource APK that Robolectric loads (app res over the AARs' res)
#  gen/test-config/com/android/tools/test_config.properties  where Robolectric finds them
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="$1"; g="$t/gen"; aars="$root/aars/target/aar"
mkdir -p "$g"

# 1. sources
rm -rf "$g/src"; cp -r "$root/src/main/java" "$g/src"
{ grep -v "^\s*\(#\|$\)" "$root/scripts/not-yet-compiling.txt" || true; } | while read -r f; do rm -f "$g/src/$f"; done
listed=$({ grep -v "^\s*\(#\|$\)" "$root/scripts/not-yet-compiling.txt" || true; } | wc -l)

echo "first-commit sources compiled: $((2385 - listed)) of 2385" | tee "$t/sources-compiled.txt"

# 2. the AARs' resources, rewritten for aapt
rm -rf "$g/aar-res"; mkdir -p "$g/aar-res"
res_args=(); pkgs=()
for d in "$aars"/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$g/aar-res/$n"
  find "$g/aar-res/$n" -name '*.xml' -print0 | xargs -0 sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  find "$g/aar-res/$n" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
  res_args+=(-S "$g/aar-res/$n")
done
# the R packages that the code imports besides the app's own
pkgs+=(app.res app.res.ids app.dp.sdk.core.res app.sdk.dp.core.res app.content.feed.sdk.res app.draw.ad.core.res app.sdk.feature.common.res)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.ginkgo.android' | paste -sd: -)

# 3. aapt: R classes and the resource APK
rm -rf "$g/r"; mkdir -p "$g/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$root/src/main/assets" \
  --extra-packages "$extra" -J "$g/r" -F "$g/resources.ap_"

# 4. Robolectric's test config
mkdir -p "$g/test-config/com/android/tools"
cat > "$g/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$g/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.ginkgo.android
PROPS
