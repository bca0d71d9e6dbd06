#!/usr/bin/env bash
# Run by pom.xml in generate-sources. Maven puts no AAR on a class path: this takes the classes of
# each AAR in target/aar into target/classes, then makes R (the SDK's and the AARs') with Debian's
# aapt, and the resource APK that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=() pkgs=()
for a in "$t"/aar/*.aar; do
    d=$t/aar-x/$(basename "$a" .aar)
    unzip -q -o "$a" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qq -o "$d/classes.jar" '*.class' -d "$t/classes"
    [ -d "$d/res" ] || continue
    # aapt 1 rejects <id name="..."/> in values: the same id as an item.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$t/generated-sources/r" -F "$t/ssp-res.apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$t/ssp-res.apk" \
    > "$t/test-classes/com/android/tools/test_config.properties"
