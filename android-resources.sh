#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the support library's aars (their classes go into
# target/classes, Robolectric's test aars into target/test-classes), runs Debian's aapt over the
# app's and the libraries' resources to write R and a resource package, and writes the file through
# which Robolectric finds the manifest and that package.
set -eu
base=$(cd "$(dirname "$0")" && pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # aar, the folder it goes into, the folder its classes go into
    mkdir -p "$2"
    (cd "$2" && jar xf "$1")
    if [ -f "$2/classes.jar" ]; then (cd "$3" && jar xf "$2/classes.jar"); fi
}

resources=() packages=()
for aar in "$target"/aars/*.aar; do
    library=$target/aar/$(basename "$aar" .aar)
    unpack "$aar" "$library" "$target/classes"
    if [ -d "$library/res" ]; then resources+=(-S "$library/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$library/AndroidManifest.xml" | head -n 1)")
done
for aar in "$target"/test-aars/*.aar; do
    unpack "$aar" "$target/aar/$(basename "$aar" .aar)" "$target/test-classes"
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${resources[@]}" -A "$base/src/main/assets" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=studio.calvinex.skadoodle
EOF
