#!/bin/bash
# unpack aar dependencies: classes into target/classes, resources beside; then aapt
set -e
cd "$(dirname "$0")"
rm -rf target/aar-x && mkdir -p target/aar-x target/classes target/generated-sources/r
S=(-S src/main/res); PK=()
for a in target/aar/*.aar; do n=$(basename "$a" .aar); d=target/aar-x/$n; mkdir -p $d; unzip -oq "$a" -d $d
  [ -f $d/classes.jar ] && unzip -oq $d/classes.jar -d target/classes -x 'META-INF/*'
  [ -d $d/res ] && S+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && PK+=($p)
done
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages $(IFS=:; echo "${PK[*]}"):com.tortenex.e:com.tortenex.res -F target/resources.ap_
