#!/usr/bin/env bash
# Unpacks the support library AARs, makes R with Debian's aapt and puts the AARs' classes on the
# class path (target/classes; androidx.test monitor into target/test-classes).
set -e
for f in target/aar-files/*.aar; do n=$(basename "$f" .aar); mkdir -p "target/aar/$n"; unzip -qo "$f" -d "target/aar/$n"; done
LIBRES=""; PKGS=""
for d in target/aar/*; do
  [ -n "$(ls "$d/res" 2>/dev/null)" ] && LIBRES="$LIBRES -S $d/res"
  PKGS="$PKGS:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
mkdir -p target/gen target/classes target/test-classes
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $LIBRES \
  -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/resources.ap_ \
  --extra-packages "${PKGS#:}"
for d in target/aar/*; do
  case $d in */monitor-*) dest=target/test-classes;; *) dest=target/classes;; esac
  unzip -qo "$d/classes.jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
done
