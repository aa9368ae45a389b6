#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar-files (classes into target/classes) and compiles
# the app's resources and theirs with Debian's aapt: R.java into $1, the resources into target/resources.ap_.
set -e
cd "$(dirname "$0")"
t=target; mkdir -p "$1" $t/aar $t/classes
res=(-S src/main/res); pkgs=()
for aar in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi; done
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/g; s/(<attr name="android:[^"]*")[^>]*format="[^"]*"/\1/g; s/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
  fi
done
for d in $t/aar/*; do
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
    if grep -rqs --include='*.class' "${p//.//}/R\\$" $t/classes; then pkgs+=("$p"); fi
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -J "$1" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
