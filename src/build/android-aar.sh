#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path (target/classes,
# target/test-classes), compiles the app's res with the libraries' res through Debian's aapt (v1) into
# target/resources.ap_ and one R class per package, and writes Robolectric's test_config.properties.
set -euo pipefail
base="$1"; pkg="$2"; framework="$3"
t="$base/target"
mkdir -p "$t/classes" "$t/test-classes" "$t/unpacked" "$t/generated-sources/aapt"

unpack() { # $1 = aars dir, $2 = classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local d="$t/unpacked/$name"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; (cd "$d" && jar xf "$aar")
      # aapt v1 reads neither <id name=".."/> nor a format on android: attrs (both written for aapt2)
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
          -e 's#<attr([^>]*)[[:space:]]+format="[^"]*"([^>]*name="android:[^"]*")#<attr\1\2#g'
      fi
    fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && (cd "$2" && jar xf "$jar")
    done
    echo "$d"
  done
}
unpack "$t/aars/main" "$t/classes" > "$t/unpacked-main.txt"
unpack "$t/aars/test" "$t/test-classes" > /dev/null
rm -rf "$t/test-classes/META-INF"/*.kotlin_module

# Stage the app's res: aapt v1 knows no res/navigation, so graphs go to res/xml
rm -rf "$t/staged-res"; mkdir -p "$t/staged-res"
if [ -d "$base/src/main/res" ]; then cp -r "$base/src/main/res/." "$t/staged-res/"; fi
if [ -d "$t/staged-res/navigation" ]; then
  mkdir -p "$t/staged-res/xml"
  for f in "$t/staged-res/navigation"/*.xml; do sed -e 's#"@id/#"@+id/#g' "$f" > "$t/staged-res/xml/$(basename "$f")"; done
  rm -rf "$t/staged-res/navigation"
fi
{ grep -rl '@navigation/' "$t/staged-res" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'

rm -rf "$t/merged-assets"; mkdir -p "$t/merged-assets"
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$t/merged-assets/"; fi

args=(-S "$t/staged-res"); pkgs=()
while read -r d; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
done < "$t/unpacked-main.txt"
pkgs+=(com.talnelin.pda.device com.she.core)
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf "$t/generated-sources/aapt"; mkdir -p "$t/generated-sources/aapt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" -A "$t/merged-assets" \
  -I "$framework" -J "$t/generated-sources/aapt" --extra-packages "$extra" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$t/merged-assets
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS
