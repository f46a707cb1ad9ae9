#!/bin/sh
# Links src/main/res and assets with the unpacked libraries' res into target/res.ap_ and writes R.java for each package.
set -e
cd "$(dirname "$0")"
aar=../android-libs/target/aar
S=""; P=""
for d in "$aar"/*; do
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/res.ap_ --extra-packages "${P#:}"
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/res.ap_
android_custom_package=com.photo_lab.logo_maker
END
