#!/usr/bin/env bash
# Run by Maven (generate-sources) with the build folder as $1. Unpacks the AARs that Maven copied
# into $1/aar, puts their classes where the compilers and tests find them, compiles the app's and
# the AARs' resources with Debian's aapt into R and $1/resources.ap_, and points Robolectric at them.
set -euo pipefail
t=$1
for kind in main test; do
  classes=$t/classes
  [ $kind = test ] && classes=$t/test-classes
  mkdir -p "$classes"
  for aar in "$t"/aar/$kind/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
  done
done

# aapt 10 does not know the <id name="..."/> shorthand
sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$t"/aar/main/*/res/values/values.xml

res=(-S src/main/res)
for dir in "$t"/aar/main/*/res; do res+=(-S "$dir"); done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -A src/main/assets -J "$t/generated-sources/r" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=ed.englishwords
EOF
