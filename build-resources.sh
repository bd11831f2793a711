#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that it copied to target/aar (the test-scope ones
# only for their classes, into target/test-classes), compiles the app's and the support library's
# resources with Debian's aapt into R classes and a resource package, and writes the test config
# through which Robolectric finds the manifest and that package.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
res=(-S src/main/res)
packages=()
for aar in "$t"/aar/*/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [[ $aar == "$t/aar/test/"* ]]; then
        mkdir -p "$t/test-classes" && (cd "$t/test-classes" && jar xf "$dir/classes.jar")
        continue
    fi
    mkdir -p "$t/classes" && (cd "$t/classes" && jar xf "$dir/classes.jar")
    [[ -d $dir/res ]] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.selnetia.ghost
PROPERTIES
