#!/usr/bin/env bash
# Unpacks the AARs copied to target/aar, puts their classes on target/classes, and links the app's
# resources with theirs through Debian's aapt: R.java into target/generated-sources/r, the binary
# resources into target/resources.ap_, and Robolectric's test_config.properties pointing at them.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=$top/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$t"/aar/*.aar; do
    dir=${aar%.aar}
    name=$(basename "$dir")
    if [ ! -f "$t/classes/.$name" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*'
        done
        # aapt 1 reads older resource syntax than these AARs were built for
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
                -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
            find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        fi
        touch "$t/classes/.$name"
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # androidx.cardview's R is part of src/main/java
    [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.teldalia.play0974
PROPS
