#!/usr/bin/env bash
# Called by Maven in generate-sources: unpacks the AARs that the dependency plugin copied, puts
# their classes on the class path, makes R with Debian's aapt from src/main/res and the AARs' res,
# and writes the config that tells Robolectric where the manifest and resources are.
# Arguments: the target directory, framework-res.apk.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$target/.." && pwd)
aars=$target/aars
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # scope, classes directory
    local aar name dir
    for aar in "$aars/$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$aars/unpacked/$name
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
            [ -d "$dir/res" ] && patch_res "$dir/res"
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
        done
        [ "$1" = main ] && echo "$dir" >> "$aars/main.list"
    done
    return 0
}

# aapt v1 rejects a few forms that newer AARs use.
patch_res() {
    find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
}

rm -f "$aars/main.list"
unpack main "$target/classes"
unpack test "$target/test-classes"

args=() packages=()
while read -r dir; do
    [ -d "$dir/res" ] || continue
    args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done < "$aars/main.list"
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${args[@]}" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.app.mastermind
PROPS
