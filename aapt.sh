#!/usr/bin/env bash
# Run by pom.xml: puts each AAR's classes into target/classes, then builds the app's resources with aapt
# (target/resources.ap_, which Robolectric loads) and the libraries' R classes. The app's R is the committed R.java.
set -e
cd target; mkdir -p classes generated-sources/r test-classes/com/android/tools
res=(); pkgs=()
for a in aars/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -q $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes -x 'META-INF/*'
  [ -d $d/res ] && res+=(-S $d/res)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
IFS=:
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --extra-packages "${pkgs[*]}" -F resources.ap_
rm generated-sources/r/fenrevo/enammedicalcollege/R.java
echo "android_resource_apk=$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
