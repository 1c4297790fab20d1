#!/usr/bin/env bash
# Run by Maven at generate-sources, after maven-dependency-plugin copied the AARs to target/aar (the
# app's) and target/aar-test (all, the test-only ones among them). Maven puts no AAR on a class path,
# so this unpacks each one's jars into target/classes (test-only ones into target/test-classes), then
# links the app's resources and the AARs' with Debian's aapt: an R class for the app and for every AAR
# package, the resource apk, and the config by which Robolectric finds them.
set -euo pipefail
t=target
rm -rf $t/aar-x
mkdir -p $t/aar-x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
androidx=() others=() pkgs=()
for aar in $t/aar/*.aar $t/aar-test/*.aar; do
  name=$(basename "$aar" .aar) x=$t/aar-x/$name
  [ -d "$x" ] && continue
  mkdir -p "$x" && (cd "$x" && jar xf "$OLDPWD/$aar")
  dest=$t/classes
  [[ $aar == $t/aar-test/* ]] && dest=$t/test-classes
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd $dest && jar xf "$OLDPWD/$jar"); fi
  done
  [[ $aar == $t/aar-test/* ]] && continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  # AndroidX defines all that these two support libraries do; both side by side clash in aapt.
  [[ -d $x/res && $name != appcompat-v7-* && $name != support-compat-* ]] || continue
  if [[ $(sed -n 's/.*package="\(androidx\).*/\1/p' "$x/AndroidManifest.xml") ]]; then androidx+=(-S "$x/res"); else others+=(-S "$x/res"); fi
done
# With several -S folders the first that defines a resource wins.
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${androidx[@]}" "${others[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=eu.jalrevex.internetguard
PROPS
