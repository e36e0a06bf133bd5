#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt and puts the support AARs' classes on the class
# path (Maven puts no AAR there). Run by Maven in generate-sources; see pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/res-tmp" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/res-tmp"

unpack() { # aar, classes dir
  local d="$T/aar-x/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  done
  return 0
}
res_args=() pkgs=""
for a in "$T"/aar/main/*.aar; do
  unpack "$a" "$T/classes"
  d="$T/aar-x/$(basename "$a" .aar)"
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs="$pkgs:$p"
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res_args+=(-S "$d/res")
  fi
done
for a in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
done

# aapt (v1) wants attr as the first type, but the code loads anims as 0x7f01....: anim is pinned
# at 0x7f02 for this run and the two type ids are swapped afterwards.
cp -r src/main/res "$T/res-tmp/res"
sed -i 's/\(type="anim" name="[^"]*" id="0x7f\)01/\102/' "$T/res-tmp/res/values/public.xml"
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
  -S "$T/res-tmp/res" "${res_args[@]}" -A src/main/assets \
  --extra-packages "android.support.design${pkgs}" -J "$T/generated-sources/r" \
  --output-text-symbols "$T" -F "$T/res.apk"
python3 tools/swap_types.py "$T/res.apk" "$T/R.txt" $(find "$T/generated-sources/r" -name R.java)

# R2: Butter Knife's constant copy of R.
sed 's/public final class R {/public final class R2 {/' \
  "$T/generated-sources/r/com/fennevex/finals/R.java" > "$T/generated-sources/r/com/fennevex/finals/R2.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/res.apk
android_custom_package=com.fennevex.finals
PROPS
