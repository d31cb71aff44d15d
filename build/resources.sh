#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes), compiles every resource with aapt v1 into target/resources.ap_ and the
# libraries' R classes, and tells Robolectric where they are.
# Usage: build/resources.sh <framework-res.apk>
set -euo pipefail
FRAMEWORK=$1
T=target
APP_PKG=com.quanotra.cdrinstalltool
rm -rf "$T/aar-x" "$T/res-staged" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/res-staged" "$T/generated-sources/r" "$T/classes"

RES_ARGS=()
PKGS=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 gaps: forward @id references, <id/> elements and formats on android: attrs.
        cp -r "$dir/res" "$T/res-staged/$name"
        find "$T/res-staged/$name" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        find "$T/res-staged/$name" -path '*/values*/*.xml' -exec perl -pi -e \
            's/<id name=/<item type="id" name=/g; s/<\/id>/<\/item>/g;
             s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
             s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g' {} +
        RES_ARGS+=(-S "$T/res-staged/$name")
        PKGS+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
    fi
done

# The app's navigation graphs go in as res/xml plus a navigation alias (aapt v1 has no
# res/navigation).
APP_RES="$T/res-staged/app"
cp -r src/main/res "$APP_RES"
if [ -d "$APP_RES/navigation" ]; then
    mkdir -p "$APP_RES/xml"
    {
        echo '<?xml version="1.0" encoding="utf-8"?>'
        echo '<resources>'
        for graph in "$APP_RES"/navigation/*.xml; do
            g=$(basename "$graph" .xml)
            mv "$graph" "$APP_RES/xml/$g.xml"
            echo "    <item type=\"navigation\" name=\"$g\">@xml/$g</item>"
        done
        echo '</resources>'
    } > "$APP_RES/values/navigation.xml"
    rmdir "$APP_RES/navigation"
fi

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S "$APP_RES" "${RES_ARGS[@]}" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"

# The app's own R.java is a source with fixed ids (res/values/public.xml pins them).
rm -f "$T/generated-sources/r/${APP_PKG//.//}/R.java"

CONFIG="$T/test-classes/com/android/tools"
mkdir -p "$CONFIG"
cat > "$CONFIG/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
