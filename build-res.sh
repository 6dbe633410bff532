#!/usr/bin/env bash
# Run by Maven in generate-sources, after target/aars.txt lists the AAR dependencies.
# Maven puts no AAR on a class path: their classes go into target/classes. Then Debian's aapt links
# the app's and the libraries' resources into R.java for every package and target/app.ap_, which
# Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aars $t/generated-sources/r
mkdir -p $t/aars $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=()
pkgs=()
for aar in $(tr ':' ' ' < $t/aars.txt); do
    d=$t/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
    done
    if [ -d "$d/res" ]; then
        # aapt v1 reads no short form <id name=…/>
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' {} +
        res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/app.ap_ \
    --extra-packages "$extra"
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=com.elrimex.sainte_rita_de_cascia
EOF
