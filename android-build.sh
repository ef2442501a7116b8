#!/usr/bin/env bash
# Run by the build before compiling (argument: the JDK's home). Unpacks the AndroidX AARs that Maven
# copied to target/aar (classes into target/classes), compiles their resources with the app's through
# Debian's aapt into target/resources.ap_ and their R classes into target/gen, and builds the libflutter
# stand-in for this machine into target/native.
set -eu
cd "$(dirname "$0")/target"
rm -rf aars gen native && mkdir -p aars gen classes native
res=() packages=()
for aar in aar/*.aar; do
  dir=aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
# aapt 1 reads neither <id name=""/> nor the API 31 attribute android:lStar.
grep -rlZ -e '<id name=' -e 'android:lStar' aars/*/res | xargs -0 -r sed -i -e 's/<id name=/<item type="id" name=/' -e '/<attr name="android:lStar"/d'
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
rm gen/com/helper/flutter32/R.java  # the app's R.java is committed
# androidx.core's code reads android:lStar's index; without the attribute it takes lStar's.
sed -i 's/^\( *public static int ColorStateListItem_\)\(lStar = [0-9]*;\)/&\n\1android_\2/' gen/androidx/core/R.java
gcc -shared -fPIC -I"$1/include" -I"$1/include/linux" -o native/libflutter.so ../stubs/libflutter.c
