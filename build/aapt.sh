#!/usr/bin/env bash
# Unpacks each AAR (its classes.jar and libs/*.jar into target/classes, which the compile and test
# class paths hold), then builds the app's resources with Debian's aapt: R.java for the app's
# package and for each AAR's package, and the resource apk that Robolectric loads.
set -euo pipefail
aars=$(realpath "$1"); target=$(realpath -m "$2"); framework=$3
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$target/aar" "$target/classes" "$target/test-classes/com/android/tools"
res=(-S src/main/res)
packages=(com.facebook com.appsflyer com.example.myapplication io.rong.imkit)
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$target/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$aar")
    # Debian's aapt predates <id> tags and android: attributes that restate their format.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    # It also wants a forward reference to an id in a layout written as @+id.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # A library still built against the support library gets the androidx names.
    if [ -f "$dir/classes.jar" ] && python3 build/jetify.py "$dir/classes.jar" "$dir/classes-androidx.jar"; then
      mv "$dir/classes-androidx.jar" "$dir/classes.jar"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF)
    done
  fi
  case $name in monitor|espresso-idling-resource) continue;; esac
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.iberrygo.android$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.iberrygo.android
PROPS
