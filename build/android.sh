#!/bin/bash
# Android build step for Maven: puts each AAR's classes on the classpath and packages the app's resources with
# Debian's aapt (v1) into target/resources.ap_, writing the libraries' R classes for javac (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-res $T/generated-sources/aapt

# 1. classes of each AAR (classes.jar and libs/*.jar), compile scope into classes, test scope into test-classes
if [ ! -f $T/aars/.unpacked ]; then
  for scope in compile test; do
    dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
    for aar in $T/aars/$scope/*.aar; do
      work=$T/aar-tmp/$(basename "$aar" .aar)
      rm -rf "$work"; mkdir -p "$work"
      unzip -q -o "$aar" -d "$work"
      for jar in "$work"/classes.jar "$work"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $dest
      done
    done
  done
  touch $T/aars/.unpacked
fi

# 2. each compile-scope AAR's res, staged for aapt v1 against framework-res (API 29)
packages=()
resdirs=()
rm -rf $T/aar-res; mkdir -p $T/aar-res
for aar in $T/aars/compile/*.aar; do
  work=$T/aar-tmp/$(basename "$aar" .aar)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1)
  if [ -s "$work/R.txt" ]; then packages+=("$pkg"); fi
  [ -d "$work/res" ] || continue
  staged=$T/aar-res/$(basename "$aar" .aar)
  mkdir -p "$staged"
  for dir in "$work"/res/*; do
    name=$(basename "$dir")
    version=$(echo "$name" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
    if [ -n "$version" ] && [ "$version" -gt 29 ]; then continue; fi
    cp -r "$dir" "$staged/"
  done
  find "$staged" -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"\s*\/>/d' {} +
  resdirs+=(-S "$staged")
done

# 3. aapt: the resources apk and the libraries' R classes; the app's committed R.java files stay
extra=$(IFS=:; echo "${packages[*]}")
rm -rf $T/generated-sources/aapt; mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK -S src/main/res "${resdirs[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/aapt -F $T/resources.ap_
rm -rf $T/generated-sources/aapt/ru
# androidx.core's classes read the lStar attribute that API 29 lacks: give it the index of the app attribute
CORE_R=$T/generated-sources/aapt/androidx/core/R.java
index=$(sed -n 's/.*int ColorStateListItem_lStar=\([0-9]*\);.*/\1/p' $CORE_R)
sed -i "s/\(public static int ColorStateListItem_lStar=$index;\)/\1 public static int ColorStateListItem_android_lStar=$index;/" $CORE_R
