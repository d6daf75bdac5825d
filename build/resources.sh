#!/usr/bin/env bash
# Unpacks the androidx aars that Maven copied to target/aars (classes into target/classes, res/ for
# aapt) and target/test-aars (classes into target/test-classes, less their Kotlin module files, too
# new for Kotlin 1.6), and runs Debian's aapt over all resources: R classes into target/generated-sources/r and the
# resource file target/resources.ap_ that Robolectric loads.
set -euo pipefail
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
for aar in "$t"/test-aars/*.aar; do
  unzip -p "$aar" classes.jar > "$t/aar/test.jar"
  unzip -qo "$t/aar/test.jar" -d "$t/test-classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
done
res=(-S src/main/res -S stubs/res)
[ -d example/res ] && res+=(-S example/res)
packages=ly.img.android.pesdk.ui
for aar in "$t"/aars/*.aar; do
  dir="$t/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$t/classes"
  if [ -d "$dir/res" ]; then
    # This aapt rejects <id name="x"/> in values files.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    res+=(-S "$dir/res")
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
