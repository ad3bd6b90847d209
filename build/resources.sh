#!/bin/bash
# Puts the AARs' classes on the class paths and makes R and the resource apk with aapt v1.
# Called by Maven at generate-sources, in the project folder; $1 is framework-res.apk.
set -e
FRAMEWORK="$1"
T=target
mkdir -p $T/classes $T/test-classes $T/aar-test $T/generated-sources/r $T/aar $T/test-classes/com/android/tools
RES_ARGS=(-S src/main/res)
PACKAGES=()
for aar in $T/aars/main/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
    [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # androidx.cardview.R is hand-written with fixed ids (src/main/java/androidx/cardview/R.java)
    [ -n "$pkg" ] && [ "$pkg" != "androidx.cardview" ] && PACKAGES+=("$pkg")
done
for aar in $T/aars/test/*.aar; do
    name=$(basename "$aar")
    [ -f "$T/aars/main/$name" ] && continue
    dir=$T/aar-test/${name%.aar}
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/test-classes
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${RES_ARGS[@]}" \
    -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
BASE=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$BASE/$T/resources.ap_
android_custom_package=com.obrazo
PROPS
