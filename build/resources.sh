#!/bin/bash
# What Android's Gradle plugin would do, for Maven: puts the AARs' classes on the class path
# (target/classes), links src/main/res with the AARs' res through Debian's aapt, writes R for the
# app (final ids) and for each library package, and the resource APK and test_config.properties
# that Robolectric reads in its binary resources mode.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P=""
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename $a .aar)
  if [ ! -d $d ]; then mkdir -p $d; unzip -qo $a 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d $d 2>/dev/null || true; fi
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'
  done
  if [ -d $d/res ]; then
    v=$d/res/values/values.xml
    # aapt 1 takes no format on a redefined android: attr, and no <id> tag in values
    [ -f $v ] && sed -i -E -e 's#<attr format="[a-z|]+" name="(android:[A-Za-z]+)"\s*/>#<attr name="\1"/>#g' \
                          -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' $v
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    if [ -n "$p" ]; then S="$S -S $d/res"; P="$P:$p"; fi
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  --extra-packages "${P#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.braviro.study
PROPS
